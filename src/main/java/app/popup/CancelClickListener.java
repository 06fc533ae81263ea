/*
 * Cancel-button listener for AlertDialogBuilder: each click passes the dialog to the caller's
 * function and then dismisses it.
 */
package app.popup;

import android.view.View;

import app.search.ViewClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener extends ViewClickListener {
    public final AlertDialogBuilder dialog;
    public final Function1<AlertDialogBuilder, Unit> onResult;

    public CancelClickListener(Function1<? super AlertDialogBuilder, Unit> function1, AlertDialogBuilder alertDialogBuilder) {
        this.onResult = (Function1<AlertDialogBuilder, Unit>) function1;
        this.dialog = alertDialogBuilder;
    }

    @Override
    public final void onViewClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // If the function throws, dismissDialog is never reached and the dialog stays open.
        this.onResult.invoke(this.dialog);
        this.dialog.dismissDialog();
    }
}
