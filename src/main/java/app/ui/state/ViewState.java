/*
 * General screen states as subtypes of ViewState. Idle and Empty are shared singletons compared by
 * identity, while Loading and Error are value types whose equals, hashCode and toString use only
 * their fields. The constructors of the value types reject null fields, so their hashCode methods
 * can dereference those fields without checks.
 */
package app.ui.state;

import com.dravirel.module.core.domain.ErrorType;

import app.logging.DialogState;

import progress.ProgressBarState;

import kotlin.jvm.internal.Intrinsics;

/**  Common ViewState */
public abstract class ViewState {

    public final static class Idle extends ViewState {
        public static final Idle INSTANCE = new Idle();
    }

    public final static class Empty extends ViewState {
        public static final Empty INSTANCE = new Empty();
    }

    /**
     * Wraps the progress bar state; two Loading values are equal exactly when their progress
     * states are equal.
     */
    public final static class Loading extends ViewState {
        public final ProgressBarState progressBarState;

        public Loading(ProgressBarState progressBarState) {
            Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
            this.progressBarState = progressBarState;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (other instanceof Loading) {
                Loading loading = (Loading) other;
                return Intrinsics.areEqual(progressBarState, loading.progressBarState);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return progressBarState.hashCode();
        }

        @Override
        public String toString() {
            return "Loading(progressBarState=" + progressBarState + ")";
        }
    }

    /**
     * Carries the uiComponent dialog state together with the error type.
     */
    public final static class Error extends ViewState {
        public final DialogState uiComponent;

        public final ErrorType error;

        public Error(DialogState uiComponent, ErrorType error) {
            Intrinsics.checkNotNullParameter(uiComponent, "uiComponent");
            Intrinsics.checkNotNullParameter(error, "error");
            this.uiComponent = uiComponent;
            this.error = error;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof Error) {
                Error error = (Error) other;
                // uiComponent uses equals while error is compared by reference.
                return Intrinsics.areEqual(uiComponent, error.uiComponent) && this.error == error.error;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Uses a 31-based combination: a uiComponent hash of 10 and an error hash of 4 give
            // 31*10+4 = 314.
            int result = uiComponent.hashCode();
            result = 31 * result + error.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Error(uiComponent=" + uiComponent + ", error=" + error + ")";
        }
    }
}
