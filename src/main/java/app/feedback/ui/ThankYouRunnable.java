/*
 * Shows the thank-you-for-feedback message through AppUtils; the sheet must be attached, because
 * Fragment.getString needs its resources.
 */
package app.feedback.ui;

import com.dravirel.module.presentation.feedback.FeedbackSheet;
import com.dravirel.module.utils.AppUtils;

import uk.co.dranora.R;

public final class ThankYouRunnable implements Runnable {
    public final FeedbackSheet sheet;

    @Override
    public final void run() {
        AppUtils.showMessage(sheet.getString(R.string.thank_you_for_feedback));
    }

    public ThankYouRunnable(FeedbackSheet sheet) {
        this.sheet = sheet;
    }
}
