/*
 * Completion listener for a Google Play services Task that, whatever the task's outcome, passes
 * the stored activity to AppUtils.INSTANCE.handleTaskComplete; the task's result is never read.
 */
package app.util;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import com.dravirel.module.utils.AppUtils;

public final class OnCompleteContextListener implements OnCompleteListener {
    public final FragmentActivity context;

    public OnCompleteContextListener(final FragmentActivity context) {
        this.context = context;
    }

    @Override
    public final void onComplete(final Task task) {
        final FragmentActivity context = this.context;
        // These checks throw before the handler runs if the stored context or the task is null.
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(task, "it");
        AppUtils.INSTANCE.handleTaskComplete(context);
    }
}
