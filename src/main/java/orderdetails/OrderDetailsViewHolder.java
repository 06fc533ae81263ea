/*
 * Keeps the order-details item binding alongside the row holder, using the binding root as the
 * item view, so an adapter can reach the row's views without looking them up.
 */
package orderdetails;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.databinding.OrderDetailsItemBinding;

public final class OrderDetailsViewHolder extends RecyclerView.ViewHolder {
   public final OrderDetailsItemBinding binding;

   public OrderDetailsViewHolder(OrderDetailsItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
