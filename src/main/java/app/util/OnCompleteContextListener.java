package app.util;

import androidx.fragment.app.q_2;

import pr.x_2;

import com.dravirel.module.utils.AppUtils;

/**
 * The finished task's result is never read; only context is passed on to AppUtils.
 */
public final class OnCompleteContextListener implements me.e_2 {
    public final q_2 context;

    public OnCompleteContextListener(final q_2 context) {
        this.context = context;
    }

    @Override
    public final void onComplete(final me.j task) {
        final q_2 context = this.context;
        x_2.l(context, "$context");
        x_2.l(task, "it");
        AppUtils.INSTANCE.handleTaskComplete(context);
    }
}
