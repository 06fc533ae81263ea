/*
 * Handles two order-dialog buttons: kind 0 forwards to the image-button handler, and any other
 * kind opens the camera.
 */
package app.ui3;

import android.view.View;

import com.dravirel.module.components.OrderVoiceAndImageDialog;

public final class DialogToggleClickListener implements View.OnClickListener {

    public final int kind;
    public final OrderVoiceAndImageDialog dialog;

    public DialogToggleClickListener(OrderVoiceAndImageDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0:
                OrderVoiceAndImageDialog.onImageButtonClick(dialog);
                break;
            default:
                // Permission is checked on every click; when it is missing, only the request is
                // made and the camera is not opened on that click.
                if (this.dialog.hasCameraPermissions()) {
                    this.dialog.openCamera();
                } else {
                    this.dialog.requestCameraPermissions();
                }
                break;
        }
    }

}
