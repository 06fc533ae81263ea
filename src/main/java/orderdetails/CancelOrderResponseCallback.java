package orderdetails;

import com.android.volley.Response;
import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.presentation.order.OrderDetailsFragment;

import app.popup.CancelOrderSheet;

/**
 * Answer of cancelOrder: closes the reason sheet and shows the order as the server returned it
 * (now cancelled), unless the screen is gone.
 */
public final class CancelOrderResponseCallback implements Response.Listener<PurchaseOrderObject> {
   public final CancelOrderSheet sheet;
   public final OrderDetailsFragment fragment;

   public CancelOrderResponseCallback(CancelOrderSheet sheet, OrderDetailsFragment fragment) {
      this.sheet = sheet;
      this.fragment = fragment;
   }

   @Override
   public void onResponse(PurchaseOrderObject order) {
      this.sheet.dismissDialog();
      if (order == null || this.fragment.isViewDestroyed()) {
         return;
      }
      this.fragment.setOrder(order);
      this.fragment.bindOrderStatus();
      this.fragment.buildSummaryItems();
   }
}
