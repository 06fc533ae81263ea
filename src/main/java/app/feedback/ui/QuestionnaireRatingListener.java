package app.feedback.ui;

import com.dravirel.module.pojos.Questionnaire;

/**
 * Told when the user rates (or comments on) a questionnaire row; the row's questionnaire carries
 * the new answer.
 */
public interface QuestionnaireRatingListener {
    void onRatingChanged(Questionnaire questionnaire);
}
