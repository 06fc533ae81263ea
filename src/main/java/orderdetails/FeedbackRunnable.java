/*
 * Decides, when run, whether the feedback screen may open for an order. It either opens that
 * screen from the fragment's activity or shows a rating-disabled error and stops. Only the flags
 * and collections of the feedback object are inspected.
 */
package orderdetails;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravirel.module.pojos.FeedbackDto;
import com.dravirel.module.presentation.order.OrderDetailsFragment;
import com.dravirel.module.ui.model.ViewRouter;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class FeedbackRunnable implements Runnable {
   public final FeedbackDto feedback;
   public final OrderDetailsFragment fragment;

   public FeedbackRunnable(FeedbackDto feedback, OrderDetailsFragment fragment) {
      this.feedback = feedback;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      FeedbackDto it = this.feedback;
      Fragment fragment = this.fragment;
      // A null rating flag counts as disabled, because only Boolean.TRUE skips the checks below. A
      // questionnaire counts only when getShowQuestionnaire is also true.
      if (!Intrinsics.areEqual(it.getRatingEnabled(), Boolean.TRUE)) {
         // With rating disabled, feedback still opens for a non-empty questionnaire or a non-empty item list.
         boolean hasQuestionnaire;
         if (it.getShowQuestionnaire()) {
            Collection questionnaire = it.getQuestionnaire();
            hasQuestionnaire = questionnaire != null && !questionnaire.isEmpty();
         } else {
            hasQuestionnaire = false;
         }

         if (!hasQuestionnaire) {
            Collection items = it.getItems();
            if (items == null || items.isEmpty()) {
               // The error is shown with an empty title, and the early return keeps navigation
               // from happening.
               ViewRouter.Companion.getInstance().error("", fragment.getResources().getString(R.string.rating_disabled));
               return;
            }
         }
      }

      ViewRouter router = ViewRouter.Companion.getInstance();
      // requireActivity throws IllegalStateException if the fragment is no longer attached when
      // this runs.
      FragmentActivity activity = fragment.requireActivity();
      router.openFeedback(activity, it);
   }
}
