/*
 * Adapts a list of IListItem into provider cells for a RecyclerView, and each item must be a
 * ServiceObject when it is bound. createItemViewHolder inflates a data-bound cell and wraps it in
 * a ProviderViewHolder. onBindViewHolder then fills the ETA or closed state, name, store tags, a
 * rounded image loaded with Glide, the favourite icon, the pre-order label and the rating. Each
 * optional view's visibility is set in both directions on every bind, so a recycled holder never
 * keeps the previous item's state. Because getItemViewType returns the position, each position has
 * its own view type, and RecyclerView only reuses a holder for the same position.
 */
package app.home;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dravirel.module.databinding.ProviderCellViewBinding;
import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.pojos.services.ServiceScheduleBean;
import com.dravirel.module.ui.model.IListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.search.BaseListAdapter;

import request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import uk.co.dranora.R;

public final class ProviderListAdapter
extends BaseListAdapter<IListItem> {
    /**
     * Holds only the most recently inflated cell. Binding always goes through the holder's own
     * binding instead.
     */
    public ProviderCellViewBinding binding;

    public ProviderListAdapter(FragmentActivity fragmentActivity, ArrayList<IListItem> arrayList) {
        super(fragmentActivity, arrayList, false, false);
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView attaches the row itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.provider_cell_view, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(inflater, R.layo\u2026cell_view, parent, false)");
        this.binding = (ProviderCellViewBinding)viewDataBinding;
        ProviderCellViewBinding providerCellViewBinding = this.binding;
        if (providerCellViewBinding != null) {
            return new ProviderViewHolder(providerCellViewBinding);
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final ArrayList<IListItem> getVisibleItems() {
        return this.visibleItems;
    }

    @Override
    public final int getItemViewType(int n) {
        // Using the position as the view type gives each position a separate recycling pool.
        return n;
    }

    @Override
    public final void setItems(ArrayList<IListItem> arrayList) {
        super.setItems(arrayList);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ProviderViewHolder providerViewHolder = (ProviderViewHolder)viewHolder;
        // The cast throws if the item is not a ServiceObject, and checkNotNull throws if it is
        // null.
        ServiceObject serviceObject = (ServiceObject)this.getItem(n);
        // The ETA label is always visible. It shows either the ETA text or the closed string.
        providerViewHolder.binding.etaLabel.setVisibility(View.VISIBLE);
        Intrinsics.checkNotNull(serviceObject);
        if (!serviceObject.isClosed1()) {
            providerViewHolder.binding.etaLabel.setText(serviceObject.getEtaText(this.context));
            providerViewHolder.binding.closedStoreView.setVisibility(View.GONE);
        } else {
            providerViewHolder.binding.etaLabel.setText(this.context.getString(R.string.closed));
            providerViewHolder.binding.closedStoreView.setVisibility(View.VISIBLE);
            providerViewHolder.binding.textViewOpeningText.setText(serviceObject.getOpeningTime(this.context));
        }
        providerViewHolder.binding.etaImageView.setVisibility(View.VISIBLE);
        providerViewHolder.binding.providerNameTextView.setText(serviceObject.getItemLabel());
        Collection storeTags = serviceObject.getStoreTags();
        // Null or empty tags hide the row. Otherwise tags are joined with a bare comma, so
        // ["Pizza","Pasta"] becomes "Pizza,Pasta".
        if (storeTags == null || storeTags.isEmpty()) {
            providerViewHolder.binding.storeTagsTextView.setVisibility(View.GONE);
        } else {
            TextView storeTagsTextView = providerViewHolder.binding.storeTagsTextView;
            List<String> storeTagList = serviceObject.getStoreTags();
            Intrinsics.checkNotNull(storeTagList);
            storeTagsTextView.setText(TextUtils.join(",", storeTagList));
            providerViewHolder.binding.storeTagsTextView.setVisibility(View.VISIBLE);
        }
        // Glide is given the application context, so the request follows the application's
        // lifecycle rather than the activity's. The corner radius is the cornerRadius dimension
        // truncated to whole pixels, and the placeholder shows until the image loads.
        RequestBuilder<Drawable> requestBuilder = (RequestBuilder)Glide.with(this.context.getApplicationContext()).load(serviceObject.backgroundImageUrl).apply(new RequestOptions().t(new RoundedCorners((int)this.context.getResources().getDimension(R.dimen.cornerRadius)), true)).placeholder(R.drawable.provider_placeholder);
        requestBuilder.into(providerViewHolder.binding.serviceImage);
        // Set in both directions so a recycled cell never keeps another store's favourite icon.
        if (serviceObject.isFavoriteStore) {
            providerViewHolder.binding.favoriteStoreIcon.setVisibility(View.VISIBLE);
        } else {
            providerViewHolder.binding.favoriteStoreIcon.setVisibility(View.GONE);
        }
        // The label is hidden for open stores and for closed stores without a time schedule.
        if (serviceObject.isClosed1() && serviceObject.getHasTimeSchedule()) {
            // A closed store can be pre-ordered when any schedule entry is active
            boolean bl = false;
            // A null or empty schedule leaves bl false, so the label stays hidden.
            if (serviceObject.getSchedule() != null) {
                List<ServiceScheduleBean> schedule = serviceObject.getSchedule();
                Intrinsics.checkNotNull(schedule);
                if (!schedule.isEmpty()) {
                    List<ServiceScheduleBean> schedule1 = serviceObject.getSchedule();
                    Intrinsics.checkNotNull(schedule1);
                    Iterator<ServiceScheduleBean> iterator = schedule1.iterator();
                    // Scans entries in order and stops at the first active one.
                    do {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        if (iterator.next().isActive) {
                            bl = true;
                            break;
                        }
                    } while (true);
                }
            }
            if (bl) {
                providerViewHolder.binding.textViewPreOrder.setVisibility(View.VISIBLE);
            } else {
                providerViewHolder.binding.textViewPreOrder.setVisibility(View.GONE);
            }
        } else {
            providerViewHolder.binding.textViewPreOrder.setVisibility(View.GONE);
        }
        // The double rating is converted to float through its string form. For example, 4.5
        // becomes "4.5" and then 4.5f.
        providerViewHolder.binding.ratingBar.setRating(Float.parseFloat("" + serviceObject.getRating()));
        // Only a positive rating shows the rating layout. A rating of 0.0 or below hides it.
        if (serviceObject.getRating() > 0.0) {
            TextView textViewReviews = providerViewHolder.binding.textViewReviews;
            String string2 = this.context.getString(R.string.store_reviews);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.store_reviews)");
            // The rating and review count are passed in that order. For example, 4.5 and 120 fill
            // the resource format's first and second placeholders.
            String string3 = String.format(string2, Arrays.copyOf(new Object[]{Double.valueOf(serviceObject.getRating()), Integer.valueOf(serviceObject.getReviews())}, 2));
            Intrinsics.checkNotNullExpressionValue(string3, "format(format, *args)");
            textViewReviews.setText(string3);
            providerViewHolder.binding.layoutRating.setVisibility(View.VISIBLE);
            return;
        }
        providerViewHolder.binding.layoutRating.setVisibility(View.GONE);
    }

    /**
     * Each holder keeps its own cell binding, so a bind writes into that row's views and not the
     * adapter's last-inflated one.
     */
    public final class ProviderViewHolder
    extends BaseListAdapter<IListItem>.ClickViewHolder {
        public final ProviderCellViewBinding binding;

        public ProviderViewHolder(ProviderCellViewBinding providerCellViewBinding) {
            super(providerCellViewBinding.getRoot());
            this.binding = providerCellViewBinding;
        }
    }

}
