package com.dravirel.module.libs.alertdialog;

import android.app.Dialog;
import android.content.Context;

import app.callbacks.Callback0;

/**
 * An alert dialog whose buttons close it and then run their action.
 */
public class AppAlertDialog extends Dialog {
    public AppAlertDialog(Context context) {
        super(context);
    }

    /** A button tap: dismisses the dialog, then runs {@code action} (if any). */
    public static void onButtonClick(AppAlertDialog dialog, Callback0 action) {
        dialog.dismiss();
        if (action != null) action.invoke();
    }
}
