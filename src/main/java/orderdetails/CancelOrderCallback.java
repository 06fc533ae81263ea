/*
 * Takes the reason chosen in the cancel-order sheet and posts a cancel request for the fragment's
 * current order, showing a cancelling message while it runs. The reply, parsed as a
 * PurchaseOrderObject, goes to a response callback that receives both the sheet and the fragment.
 */
package orderdetails;

import com.dravirel.module.api.Rest;
import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.presentation.order.OrderDetailsFragment;

import app.popup.CancelOrderSheet;

import json.RequestParams;

import uk.co.dranora.R;

public final class CancelOrderCallback implements CancelOrderSheet.ReasonCallback {
   public final CancelOrderSheet callback;
   public final OrderDetailsFragment fragment;

   public CancelOrderCallback(OrderDetailsFragment fragment, CancelOrderSheet callback) {
      this.fragment = fragment;
      this.callback = callback;
   }

   @Override
   public final void onReasonSubmitted(String reason) {
      RequestParams params = new RequestParams();
      params.put("cancelationReason", reason);
      params.put("orderUid ", this.fragment.getOrder().getUid());
      // The order uid goes both into the request path and into the body parameters.
      Rest.Companion.request().uri("cancelOrder" + '/' + this.fragment.getOrder().getUid()).showLoader(this.fragment.getString(R.string.cancelling_order)).params(params).response(PurchaseOrderObject.class, new CancelOrderResponseCallback(this.callback, this.fragment)).post();
   }
}
