/*
 * Keeps the sheet's predefined-feedback list in step with selection: a selected entry is appended
 * and a deselected one removed. Selecting twice adds two copies, and List.remove drops only the
 * first equal entry.
 */
package app.feedback.ui;

import com.dravirel.module.pojos.PredefinedFeedback;
import com.dravirel.module.presentation.feedback.FeedbackSheet;

public final class PredefinedFeedbackListener implements PredefinedFeedbackAdapter.SelectionListener {
    public final FeedbackSheet sheet;

    @Override
    public final void onSelectionChanged(PredefinedFeedback predefinedFeedback) {
        if (predefinedFeedback.isSelected()) {
            FeedbackSheet.getPredefinedFeedbackList(sheet).add(predefinedFeedback);
        } else {
            FeedbackSheet.getPredefinedFeedbackList(sheet).remove(predefinedFeedback);
        }
    }
    public PredefinedFeedbackListener(FeedbackSheet sheet) {
        this.sheet = sheet;
    }

}
