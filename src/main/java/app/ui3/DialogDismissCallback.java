/*
 * Adapts an order voice and image dialog to its ActionCallback interface by forwarding run to
 * onTimerFinished; DialogCountdownTimer accepts such a callback.
 */
package app.ui3;

import com.dravirel.module.components.OrderVoiceAndImageDialog;

public final class DialogDismissCallback implements OrderVoiceAndImageDialog.ActionCallback {
    public final OrderVoiceAndImageDialog dialog;

    public DialogDismissCallback(OrderVoiceAndImageDialog orderVoiceAndImageDialog) {
        this.dialog = orderVoiceAndImageDialog;
    }

    @Override
    public final void run() {
        this.dialog.onTimerFinished();
    }
}
