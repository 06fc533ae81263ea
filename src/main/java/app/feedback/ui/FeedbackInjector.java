/*
 * The one injection method the feedback sheet calls on its component during its first attach.
 */
package app.feedback.ui;

public interface FeedbackInjector {
    void injectFeedbackSheet();
}
