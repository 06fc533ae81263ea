package app.handlers;

import android.view.View;

import app.popup.BaseAlertDialog;

/**
 * Cancel button of a dialog: a tap dismisses the target dialog (through dismissDialog, so its
 * cancel callback runs).
 */
public final class CancelClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CancelClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((BaseAlertDialog<?>) target).dismissDialog();
    }
}
