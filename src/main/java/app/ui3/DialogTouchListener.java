/*
 * Forwards every touch event on a view to the order dialog's button-touch handler and returns
 * true, consuming the event so the view's own touch handling is skipped.
 */
package app.ui3;

import android.view.MotionEvent;
import android.view.View;

import com.dravirel.module.components.OrderVoiceAndImageDialog;

public final class DialogTouchListener implements View.OnTouchListener {

    public final OrderVoiceAndImageDialog dialog;

    public DialogTouchListener(OrderVoiceAndImageDialog dialog1) {
        dialog = dialog1;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        OrderVoiceAndImageDialog.onButtonTouch(dialog, event);
        return true;
    }

}
