/*
 * View states: Done, Empty, Idle and Retry carry no data and each exposes a shared INSTANCE, while
 * Error holds a DialogState with an ErrorType and Loading holds a ProgressBarState. Error and
 * Loading compare, hash and print by their fields.
 */
package app.product;

import com.dravirel.module.core.domain.ErrorType;

import app.logging.DialogState;

import progress.ProgressBarState;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewState {

    public static final class Done extends ViewState {
        /**
         * Done, Empty, Idle and Retry do not override equals, so they compare by identity; checks
         * must use INSTANCE, because new Done() never equals Done.INSTANCE.
         */
        public static final Done INSTANCE = new Done();

        public Done() {
            super();
        }
    }

    public static final class Empty extends ViewState {
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super();
        }
    }

    /**
     * Two errors are equal when their uiComponents match under Intrinsics.areEqual and their types are the same
     * reference.
     */
    public static final class Error extends ViewState {
        public final DialogState uiComponent;
        public final ErrorType type;

        public Error(DialogState dialogState, ErrorType errorType) {
            super();
            this.uiComponent = dialogState;
            this.type = errorType;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Error)) {
                return false;
            }
            Error other = (Error) o;
            if (!Intrinsics.areEqual(this.uiComponent, other.uiComponent)) {
                return false;
            }
            return this.type == other.type;
        }

        @Override
        public final int hashCode() {
            // Computes the uiComponent hash times 31 plus the type hash; unlike equals, this needs
            // both fields to be non-null, or it throws NullPointerException.
            int result = this.uiComponent.hashCode() * 31;
            return this.type.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "Error(uiComponent=" + this.uiComponent + ", type=" + this.type + ")";
        }
    }

    public static final class Idle extends ViewState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super();
        }
    }

    public static final class Loading extends ViewState {
        public final ProgressBarState progressBarState;

        public Loading(ProgressBarState progressBarState2) {
            super();
            this.progressBarState = progressBarState2;
        }

        /**
         * Defaults to ProgressBarState.Idle.INSTANCE, so new Loading() equals another Loading
         * exactly when that one's state equals this Idle value.
         */
        public Loading() {
            this(ProgressBarState.Idle.INSTANCE);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Loading)) {
                return false;
            }
            Loading other = (Loading) o;
            if (!Intrinsics.areEqual(this.progressBarState, other.progressBarState)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hashes only the one field that equals compares, so equal states get equal hashes; a
            // null progressBarState throws here.
            return this.progressBarState.hashCode();
        }

        @Override
        public final String toString() {
            return "Loading(progressBarState=" + this.progressBarState + ")";
        }
    }

    public static final class Retry extends ViewState {
        public static final Retry INSTANCE = new Retry();

        public Retry() {
            super();
        }
    }

}
