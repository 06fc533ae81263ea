/*
 * Recycler adapter for the recent orders list. It passes the lifecycle owner and LiveData list to
 * its base adapter, and creates RecentOrderViewHolder rows that inflate recent_order_list_item.
 * Each holder fills its image, status, date, ETA, merchant and description views from a
 * RecentOrdersDto, and a row click opens that order's details through ViewRouter with the
 * adapter's activity.
 */
package app.profile.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dravirel.module.components.AppRecyclerViewAdapter;
import com.dravirel.module.components.AppViewHolder;
import com.dravirel.module.components.IDiffItem;
import com.dravirel.module.pojos.RecentOrdersDto;
import com.dravirel.module.ui.model.ViewRouter;
import com.dravirel.module.utils.AppUtils;

import java.util.List;

import uk.co.dranora.R;

public final class RecentOrdersAdapter extends AppRecyclerViewAdapter<RecentOrdersDto> {

	public final FragmentActivity activity;

	public static final class RecentOrderViewHolder extends AppViewHolder<RecentOrdersDto>{

		public final FragmentActivity activity;

		public final ImageView image;

		public final TextView status;

		public final TextView description;

		public final TextView eta;

		public final TextView merchantName;

		public final TextView date;

		public RecentOrderViewHolder(FragmentActivity activity, ViewGroup parent) {
			super(R.layout.recent_order_list_item,parent);
			this.activity = activity;
			image = itemView.findViewById(R.id.image);
			status = itemView.findViewById(R.id.status);
			description = itemView.findViewById(R.id.description);
			eta = itemView.findViewById(R.id.eta);
			merchantName = itemView.findViewById(R.id.merchantName);
			date = itemView.findViewById(R.id.date);
		}

		@Override
		public void bind(IDiffItem diffItem) { RecentOrdersDto item = (RecentOrdersDto) diffItem;
			// Active orders load the vehicle image with Glide on the application context, showing
			// the motorcycle drawable as placeholder and on error; other orders get a static icon.
			if (item.isActive()) {
				((RequestBuilder) ((RequestBuilder) Glide.with(image.getContext().getApplicationContext()).load(item.getVehicleImageUrl()).placeholder(R.drawable.motorcycle)).error(R.drawable.motorcycle)).into(this.image);
			} else {
				// Cancelled or not-done orders get the cart icon; only an order that is done and
				// not cancelled gets the check mark.
				image.setImageDrawable(ContextCompat.getDrawable(
						getContext(), item.isCancelled() || !item.isDone() ? R.drawable.cart_icon : R.drawable.check_mark));
			}

			// In single-store mode the title is the address name, otherwise the merchant name.
			merchantName.setText(servicesModel.getSingleStore() ? item.getAddressName() : item.getMerchantName());


			eta.setText(item.getEta());

			// getStatus supplies a string resource id, which is resolved to text here.
			status.setText(getContext().getString(item.getStatus()));

			status.setTextColor(ContextCompat.getColor(getContext(), item.isCancelled() ? R.color.cancelOrderTextColor : R.color.orderStatusTextColor));

			date.setText(item.getCreatedOnLabel());

			// Single-store rows show the item count and the items string, then, only when a
			// currency ISO is present, the for string and the subtotal formatted in that currency.
			// For example, 3 items with a null currency show just the count and the items string.
			// Other rows show the address name.
			description.setText(servicesModel.getSingleStore() ? item.getNumberOfItems() + " " + getContext().getString(R.string.items) + (item.getCurrencyIso() != null ? (" " + getContext().getString(R.string._for) +" " + AppUtils.getCurrencyFormat(getContext(), item.getCurrencyIso(), item.getCurrencyHideDecimals(), false).format(item.getSubtotal())) : "") : item.getAddressName());

		}

		@Override
		public void onItemClick(IDiffItem item) {
			ViewRouter.Companion.getInstance().openOrderDetails(activity, ((RecentOrdersDto) item).getOrderUid());

		}
	}

	public RecentOrdersAdapter(FragmentActivity activity, LifecycleOwner owner, LiveData<List<RecentOrdersDto>> data) {
		super(owner, data);
		this.activity = activity;
	}

	@Override
	public final AppViewHolder createViewHolder(ViewGroup parent) {
		return new RecentOrderViewHolder(activity, parent);
	}

}
