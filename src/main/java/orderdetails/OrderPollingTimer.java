/*
 * Polls the order details at a fixed interval by posting a details request on each countdown tick.
 * The parsed order goes to a shared callback built for the fragment, and finishing does nothing.
 */
package orderdetails;

import android.os.CountDownTimer;

import com.dravirel.module.api.Rest;
import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.presentation.order.OrderDetailsFragment;

import app.callbacks.MultiCallback;

import json.RequestParams;

public final class OrderPollingTimer extends CountDownTimer {
   public static final int ZERO = 0;
   public final OrderDetailsFragment fragment;

   public OrderPollingTimer(OrderDetailsFragment fragment, long refresh) {
      // The total span is 216,000,000 ms, which is 60 hours, and refresh is the tick interval in
      // ms. For example, a 10,000 ms refresh gives up to 21,600 requests.
      super(216000000L, refresh);
      this.fragment = fragment;
   }

   @Override
   public final void onFinish() {
   }

   // Reloads the order details on every tick.
   @Override
   public final void onTick(long millisUntilFinished) {
      Rest.Companion.request().uri("getOrderDetails" + '/' + this.fragment.getOrder().getUid()).params(new RequestParams()).response(PurchaseOrderObject.class, new MultiCallback(this.fragment, 2)).post();
   }
}
