/*
 * Dialog on cancel_order_popup that collects a cancellation reason. Its cancel button only
 * dismisses the dialog. The confirm button and reasonText are exposed so that a
 * ReasonSubmitListener can read the reason and report it through a ReasonCallback.
 */
package app.popup;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.search.ViewClickListener;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class CancelOrderSheet extends BaseAlertDialog<CancelOrderSheet> {
    public View confirmButton;
    public EditText reasonText;

    /**
     * Receives the reason text, which ReasonSubmitListener passes on only when it is non-empty.
     */
    public interface ReasonCallback {
        void onReasonSubmitted(String str);
    }

    public CancelOrderSheet(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.reasonText = (EditText) findViewById(R.id.reasonText);
        this.confirmButton = findViewById(R.id.confirmButton);
        // The layout must contain cancelButton; if that view is absent, this line throws
        // NullPointerException.
        findViewById(R.id.cancelButton).setOnClickListener(new ViewClickListener() {
            @Override
            public final void onViewClick(View view) {
                Intrinsics.checkNotNullParameter(view, "v");
                CancelOrderSheet.this.dismissDialog();
            }
        });
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.cancel_order_popup;
    }
}
