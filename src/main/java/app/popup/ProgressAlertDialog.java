/*
 * Dialog on nok_alert_progress_layout that is made non-cancelable, so back presses and outside
 * taps leave it up until dismissDialog is called.
 */
package app.popup;

import androidx.fragment.app.FragmentActivity;

import uk.co.dranora.R;

public final class ProgressAlertDialog extends BaseAlertDialog<ProgressAlertDialog> {
    public ProgressAlertDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        setCancelable(false);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.nok_alert_progress_layout;
    }
}
