/*
 * Handles a dialog button press by opening the share flow for the order's service phone number
 * from the fragment's activity. It then records a support-contacted analytics event with the order
 * uid and service object. The dialog and button index are passed along but never read.
 */
package orderdetails;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.dravirel.module.core.analytics.Segment;
import com.dravirel.module.presentation.order.OrderDetailsFragment;
import com.dravirel.module.utils.ShareIntentHelper;

public final class ShareContactClickListener implements DialogInterface.OnClickListener {
   public final OrderDetailsFragment fragment;

   public ShareContactClickListener(OrderDetailsFragment fragment) {
      this.fragment = fragment;
   }

   private static void contactSupport(OrderDetailsFragment fragment, DialogInterface dialog, int which) {
      ShareIntentHelper helper = ShareIntentHelper.INSTANCE;
      // requireActivity throws if the fragment is detached, in which case neither the share nor
      // the analytics event happens.
      FragmentActivity activity = fragment.requireActivity();
      helper.shareContact(activity, fragment.getOrder().getServicePhoneNumber());
      Segment.INSTANCE.supportContacted(fragment.getOrderUid(), fragment.getServiceObject());
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      contactSupport(this.fragment, dialog, which);
   }
}
