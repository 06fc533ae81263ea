package app.checkout.adapter;

import android.content.DialogInterface;

/**
 * Stateless, shared button handler that cancels whichever dialog it is attached to, whatever
 * button was pressed.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // cancel() also runs the dialog's cancel listener, if one is set, before dismissing it.
        dialog.cancel();
    }
}
