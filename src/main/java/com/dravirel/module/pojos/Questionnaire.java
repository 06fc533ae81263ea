/*
 * Holds one feedback question and the user's answer as plain bean properties; the rating is kept
 * as text, and getItemLabel turns a null question into an empty string.
 */
package com.dravirel.module.pojos;

import java.io.Serializable;

/**
 * A question of an order's feedback questionnaire with the user's answer (rating and comments).
 */
public class Questionnaire implements Serializable {
    private String id;
    private String question;
    /**
     * Which RatingType the answer was given with; may be null, as nothing here sets a default.
     */
    private RatingType questionnaireRatingType;
    private String rating;
    private String comments;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getQuestion() { return question; }
    public void setQuestion(String question) { this.question = question; }
    public RatingType getQuestionnaireRatingType() { return questionnaireRatingType; }
    public void setQuestionnaireRatingType(RatingType questionnaireRatingType) { this.questionnaireRatingType = questionnaireRatingType; }
    public String getRating() { return rating; }
    public void setRating(String rating) { this.rating = rating; }
    public String getComments() { return comments; }
    public void setComments(String comments) { this.comments = comments; }

    /** The question text. */
    public String getItemLabel() { return question == null ? "" : question; }
}
