/*
 * Merges changed questionnaire answers into the sheet's list by id. The first entry whose id
 * matches by Objects.equals, where two null ids count as equal, is replaced by the incoming
 * object; with no match, the item is appended. As long as only this path adds items, the list
 * keeps at most one entry per id.
 */
package app.feedback.ui;

import com.dravirel.module.pojos.Questionnaire;
import com.dravirel.module.presentation.feedback.FeedbackSheet;

import java.util.Objects;

public final class QuestionnaireUpdateListener implements QuestionnaireRatingListener {
    public final FeedbackSheet sheet;

    @Override
    public final void onRatingChanged(Questionnaire item) {
        Questionnaire existing = null;
        for (Questionnaire questionnaire: FeedbackSheet.getQuestionnaireFeedbackList(sheet)) {
            if (Objects.equals(questionnaire.getId(), item.getId())) {
                existing = questionnaire;
                break;
            }
        }

        if (existing != null) {
            // indexOf locates the matched entry by equals before it is replaced in place.
            int position = FeedbackSheet.getQuestionnaireFeedbackList(sheet).indexOf(existing);
            FeedbackSheet.getQuestionnaireFeedbackList(sheet).set(position, item);
        } else {
            FeedbackSheet.getQuestionnaireFeedbackList(sheet).add(item);
        }
    }
    public QuestionnaireUpdateListener(FeedbackSheet sheet) {
        this.sheet = sheet;
    }

}
