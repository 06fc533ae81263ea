/*
 * Runnable that finishes account confirmation for a UserDetailsSheet. It reports the completion to
 * analytics, marks credibility as true on the shared EventManager instance, and then pops the
 * sheet's navigation back stack.
 */
package app.profile.ui;

import androidx.navigation.NavController;

import com.dravirel.module.core.analytics.Segment;
import com.dravirel.module.presentation.profile.UserDetailsSheet;
import com.dravirel.module.ui.model.EventManager;

import kotlin.jvm.internal.Intrinsics;

public final class AccountConfirmationRunnable implements Runnable {
    public final UserDetailsSheet sheet;
    public AccountConfirmationRunnable(UserDetailsSheet sheet){
        this.sheet = sheet;
    }

    @Override
    public void run() {
        UserDetailsSheet userDetailsSheet = this.sheet;
        Intrinsics.checkNotNullParameter(userDetailsSheet, "this$0");
        Segment.INSTANCE.accountConfirmationComplete();
        EventManager.Companion.getInstance().checkCredibility(Boolean.TRUE);
        NavController controller = UserDetailsSheet.getController(userDetailsSheet);
        // The sheet may have no NavController; then the sheet stays open and only the analytics
        // and credibility steps take effect.
        if (controller != null) {
            controller.popBackStack();
        }
    }
}
