package app.timepicker;

import android.content.DialogInterface;

import pr.x_2;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    public final void onClick(DialogInterface object, int n) {
        x_2.l(object, "dialog");
        object.dismiss();
    }
}
