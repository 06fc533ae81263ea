/*
 * On dialog show, queues a DialogRunnable for the held dialog rather than running work inside the
 * show callback itself.
 */
package app.address.create;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;
import u1.DialogRunnable;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final Dialog dialog;

    public DialogShowListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // A Handler built with no arguments binds to the calling thread's looper, so the runnable
        // runs only after onShow has returned.
        new Handler().post(new DialogRunnable(dialog, 1));
    }
}
