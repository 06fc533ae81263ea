/*
 * Runs a 15-second countdown for an order voice and image dialog, ticking once a second. Each tick
 * posts an EventTask for the dialog to the UI thread of the dialog's activity. When time runs out,
 * the dialog's countdown is stopped and then the supplied callback runs.
 */
package app.ui3;

import android.app.Activity;
import android.os.Build;
import android.os.CountDownTimer;

import app.ui.actions.EventTask;

import com.dravirel.module.components.OrderVoiceAndImageDialog;

public final class DialogCountdownTimer extends CountDownTimer {
    public final OrderVoiceAndImageDialog.ActionCallback callback;
    public final OrderVoiceAndImageDialog dialog;

    @Override
    public final void onFinish() {
        OrderVoiceAndImageDialog.stopCountdown(this.dialog);
        this.callback.run();
    }

    public DialogCountdownTimer(OrderVoiceAndImageDialog orderVoiceAndImageDialog, OrderVoiceAndImageDialog.ActionCallback actionCallback) {
        // 15000 ms in total with 1000 ms intervals gives about fifteen ticks before onFinish.
        super(15000L, 1000L);
        this.dialog = orderVoiceAndImageDialog;
        this.callback = actionCallback;
    }

    @Override
    public final void onTick(long j) {
        OrderVoiceAndImageDialog orderVoiceAndImageDialog = this.dialog;
        // Both branches post the progress step to the UI thread. In both branches
        // nothing is posted when getActivity returns null.
        if (Build.VERSION.SDK_INT >= 24) {
            Activity activity = orderVoiceAndImageDialog.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new EventTask(orderVoiceAndImageDialog, 1));
                return;
            }
            return;
        }
        Activity activity2 = orderVoiceAndImageDialog.getActivity();
        if (activity2 != null) {
            activity2.runOnUiThread(new EventTask(orderVoiceAndImageDialog, 1));
        }
    }
}
