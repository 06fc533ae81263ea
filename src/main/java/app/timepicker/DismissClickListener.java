/*
 * Singleton dialog click handler that dismisses the dialog for any button.
 */
package app.timepicker;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    public final void onClick(DialogInterface object, int n) {
        // A null dialog throws here before dismiss is called.
        Intrinsics.checkNotNullParameter(object, "dialog");
        object.dismiss();
    }
}
