/*
 * Runs one of three UI actions on its target, chosen by taskId: 1 updates a ToggleState, 0 hides a
 * CreateDravirelFragment's animation layout, and any other id restores a
 * StripeCardPaymentGatewayActivity's pay button. The target must have the type its id expects, or
 * the cast throws ClassCastException.
 */
package app.address.create;

import com.dravirel.module.presentation.address.create.CreateDravirelFragment;

import databinding.StripeBinding;

import kotlin.jvm.internal.Intrinsics;

import ti.ToggleState;

import uk.co.dranora.StripeCardPaymentGatewayActivity;

public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final int taskId;
    
    @Override
    public final void run() {
        final int taskId = this.taskId;
        boolean b = true;
        switch (taskId) {
            case 1: {
                final ToggleState state = (ToggleState)this.target;
                final boolean flag = state.flag;
                // The net effect is flag = flag && !locked: flag true and locked true gives false,
                // flag true and locked false stays true, and flag false stays false.
                if (flag && state.locked) {
                    b = false;
                }
                state.flag = (flag && b);
                return;
            }
            case 0: {
                CreateDravirelFragment.hideAnimationLayout((CreateDravirelFragment)this.target);
                return;
            }
            default: {
                final StripeCardPaymentGatewayActivity activity = (StripeCardPaymentGatewayActivity)this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                StripeBinding binding;
                // binding is read again before each use; if it is null, Intrinsics throws an
                // UninitializedPropertyAccessException naming binding, so this task must run only
                // after the activity has set it.
                if ((binding = activity.binding) == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.payButton.setAlpha(1.0f);
                if ((binding = activity.binding) == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.payButton.setEnabled(true);
                return;
            }
        }
    }

    public CallbackRunnable(final Object target, final int taskId) {
        this.taskId = taskId;
        this.target = target;
    }
}
