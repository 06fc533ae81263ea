/*
 * Models the load status of a screen as a small closed set of states: success, loading with a
 * progress bar state, error with a dialog and error type, empty and idle. The argument-free states
 * are singletons compared by identity, while Loading and Error compare and hash by their fields,
 * so equal contents count as the same state.
 */
package ui;

import com.dravirel.module.core.domain.ErrorType;

import app.logging.DialogState;

import kotlin.jvm.internal.Intrinsics;

import progress.ProgressBarState;

public abstract class LoadState {

    public static final class Success extends LoadState {
        public static final Success INSTANCE = new Success();
    }

    public static final class Loading extends LoadState {
        public final ProgressBarState progressBarState;

        public Loading(ProgressBarState progressBarState) {
            super();
            this.progressBarState = progressBarState;
        }

        /**
         * Without an argument Loading defaults to the hidden progress bar, so new Loading() equals
         * new Loading(ProgressBarState.Hidden.INSTANCE).
         */
        public Loading() {
            super();
            ProgressBarState.Hidden hidden = ProgressBarState.Hidden.INSTANCE;
            this.progressBarState = hidden;
        }

        @Override
        public String toString() {
            return "Loading(progressBarState=" + progressBarState + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Loading)) {
                return false;
            }
            final Loading loading = (Loading) o;
            if (!Intrinsics.areEqual(progressBarState, loading.progressBarState)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // progressBarState must be non-null here.
            return progressBarState.hashCode();
        }
    }

    public static final class Error extends LoadState {
        public final DialogState uiComponent;
        public final ErrorType errorType;

        public Error(DialogState uiComponent, ErrorType type) {
            super();
            this.uiComponent = uiComponent;
            this.errorType = type;
        }

        @Override
        public String toString() {
            return "Error(uiComponent=" + uiComponent + ", type=" + errorType + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Error)) {
                return false;
            }
            final Error error = (Error) o;
            if (!Intrinsics.areEqual(uiComponent, error.uiComponent)) {
                return false;
            }
            // errorType is compared by reference with !=, unlike uiComponent, which goes through
            // the null-tolerant Intrinsics.areEqual.
            if (errorType != error.errorType) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two field hashes: with hashes 5 and 7 the result is 31 * 5 + 7 = 162;
            // both fields must be non-null here.
            int result = uiComponent.hashCode();
            result = 31 * result + errorType.hashCode();
            return result;
        }
    }

    public static final class Empty extends LoadState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Idle extends LoadState {
        public static final Idle INSTANCE = new Idle();
    }
}
