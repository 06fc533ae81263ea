/*
 * Lists the workflow states of an order, one data-bound row per state, taken from the base
 * adapter's visible items. Each bind writes title, subtitle and elapsed time, substituting empty
 * text for null. It then picks the status icon and its tint from the state, so every field of a
 * recycled row is overwritten.
 */
package orderdetails;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.search.BaseListAdapter;

import com.dravirel.module.databinding.OrderDetailsItemBinding;
import com.dravirel.module.pojos.services.WorkFlowStateDetail;

import java.util.ArrayList;

import uk.co.dranora.R;

public final class WorkFlowStateAdapter extends BaseListAdapter<WorkFlowStateDetail> {
   public WorkFlowStateAdapter(FragmentActivity activity, ArrayList<WorkFlowStateDetail> data) {
      super(activity, data, false, false);
   }

   @Override
   public final RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
      // Every view type gets the same order-details item layout. The null last argument means no
      // data-binding component is supplied.
      OrderDetailsItemBinding binding = (OrderDetailsItemBinding)DataBindingUtil.inflate(inflater, R.layout.order_details_item, parent, false, null);
      return new OrderDetailsViewHolder(binding);
   }

   @Override
   public final int getItemCount() {
      // The count comes from visibleItems, the same list onBindViewHolder reads from, so positions
      // and rows stay in step.
      return this.visibleItems.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      OrderDetailsViewHolder orderDetailsViewHolder = (OrderDetailsViewHolder)holder;
      Object value = this.visibleItems.get(position);
      WorkFlowStateDetail detail = (WorkFlowStateDetail)value;
      TextView titleText = orderDetailsViewHolder.binding.titleText;
      value = detail.getTitle();
      CharSequence title;
      // A null title, like a null subtitle below, becomes empty text so a reused row does not keep
      // the previous state's text.
      if (value == null) {
         title = "";
      } else {
         title = (CharSequence)value;
      }

      titleText.setText(title);
      TextView subtitleText = orderDetailsViewHolder.binding.subtitleText;
      value = detail.getSubtitle();
      if (value == null) {
         value = "";
      }

      subtitleText.setText((CharSequence)value);
      // A null elapsed time is written as empty text.
      if (detail.getElapsedTime() != null) {
         orderDetailsViewHolder.binding.elapsedText.setText(detail.getElapsedTime());
      } else {
         orderDetailsViewHolder.binding.elapsedText.setText("");
      }

      Boolean canceled = detail.isCanceled();
      // Only an explicit true shows the error drawable; null and false show the plain circle, so a
      // reused row drops an earlier canceled state's icon.
      if (canceled != null && canceled) {
         orderDetailsViewHolder.binding.startIcon.setImageResource(R.drawable.error);
      } else {
         orderDetailsViewHolder.binding.startIcon.setImageResource(R.drawable.circle_grey);
      }

      // Color.parseColor throws IllegalArgumentException for text it cannot read as a colour. A
      // null colour clears any tint left from an earlier bind.
      if (detail.getColor() != null) {
         orderDetailsViewHolder.binding.startIcon.setColorFilter(Color.parseColor(detail.getColor()));
      } else {
         orderDetailsViewHolder.binding.startIcon.clearColorFilter();
      }

   }
}
