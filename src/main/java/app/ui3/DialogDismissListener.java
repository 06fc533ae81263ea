/*
 * Forwards the dismissal of a dialog to the static dismiss handler of the order dialog captured at
 * construction; the DialogInterface argument is ignored.
 */
package app.ui3;

import android.content.DialogInterface;

import com.dravirel.module.components.OrderVoiceAndImageDialog;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final OrderVoiceAndImageDialog dialog;

    public DialogDismissListener(OrderVoiceAndImageDialog dialog1) {
        dialog = dialog1;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        OrderVoiceAndImageDialog.onDialogDismiss(dialog);
    }

}
