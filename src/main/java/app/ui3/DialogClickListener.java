/*
 * Forwards a click to one of two static handlers of the given order dialog: kind 0 calls the
 * primary-button handler, and any other value calls the secondary-button handler.
 */
package app.ui3;

import android.view.View;

import com.dravirel.module.components.OrderVoiceAndImageDialog;

public final class DialogClickListener implements View.OnClickListener {

    public final int kind;
    public final OrderVoiceAndImageDialog dialog;

    public DialogClickListener(OrderVoiceAndImageDialog dialog1, int kind) {
        this.kind = kind;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View it) {
        switch(kind) {
            case 0:
                OrderVoiceAndImageDialog.onPrimaryButtonClick(dialog);
                break;
            default:
                OrderVoiceAndImageDialog.onSecondaryButtonClick(dialog);
                break;
        }
    }

}
