/*
 * Forwards a click on the bound view to the fragment's map expansion, without looking at which
 * view was clicked.
 */
package orderdetails;

import android.view.View;

import com.dravirel.module.presentation.order.OrderDetailsFragment;

import app.search.ViewClickListener;

public final class OrderDetailsClickListener extends ViewClickListener {
   public final OrderDetailsFragment fragment;

   public OrderDetailsClickListener(OrderDetailsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onViewClicked(View v) {
      OrderDetailsFragment.expandMap(this.fragment);
   }
}
