/*
 * Confirm-click handler for CancelOrderSheet. A non-empty reason goes to the ReasonCallback, and
 * an empty one shows a toast asking for it. The sheet is not dismissed in either case.
 */
package app.popup;

import android.view.View;
import android.widget.EditText;

import app.search.ViewClickListener;

import com.dravirel.module.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class ReasonSubmitListener extends ViewClickListener {
    public final CancelOrderSheet.ReasonCallback callback;
    public final CancelOrderSheet sheet;

    public ReasonSubmitListener(CancelOrderSheet cancelOrderSheet, CancelOrderSheet.ReasonCallback reasonCallback) {
        this.sheet = cancelOrderSheet;
        this.callback = reasonCallback;
    }

    @Override
    public final void onViewClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        EditText editText = this.sheet.reasonText;
        Intrinsics.checkNotNull(editText);
        // Length counts whitespace, so a reason of three spaces has length 3 and is passed to the
        // callback unchanged.
        if (editText.getText().toString().length() > 0) {
            CancelOrderSheet.ReasonCallback reasonCallback = this.callback;
            EditText editText2 = this.sheet.reasonText;
            Intrinsics.checkNotNull(editText2);
            reasonCallback.onReasonSubmitted(editText2.getText().toString());
            return;
        }
        // The prompt string is resolved through the sheet's activity.
        AppUtils.showToast(this.sheet.getContext().getString(R.string.hint_enter_reason));
    }
}
