/*
 * Describes what a screen should display as a closed set of states. There are six payload-free
 * singletons for idle, dismissed, done, empty, content and initial, plus Error and Loading, which
 * carry data and compare by value. The private constructor keeps all subtypes nested here. The
 * singletons have no equals override, so each matches only itself.
 */
package app.address.create;

import com.dravirel.module.core.domain.ErrorType;

import app.logging.DialogState;

import kotlin.jvm.internal.Intrinsics;

import progress.ProgressBarState;

/**
 * View states, including a loading and an error state.
 */
public abstract class ViewState {
    private ViewState() {
    }

    public static final class Idle extends ViewState {
        public static final ViewState.Idle INSTANCE = new ViewState.Idle();
    }

    public static final class Dismissed extends ViewState {
        public static final ViewState.Dismissed INSTANCE = new ViewState.Dismissed();
    }

    /**
     * Error with the UI component that shows it and its type.
     */
    public static final class Error extends ViewState {
        public final DialogState uiComponent;

        public final ErrorType type;

        public String toString() {
            DialogState uiComponent = this.uiComponent;
            ErrorType type = this.type;
            return "Error(uiComponent=" + uiComponent + ", type=" + type + ")";
        }

        public int hashCode() {
            DialogState uiComponent = this.uiComponent;
            // Combines both fields as 31 times the uiComponent hash plus the type hash; e.g.
            // hashes 2 and 5 give 67. Both fields must be non-null here.
            int result = uiComponent.hashCode() * 31;
            return result + this.type.hashCode();
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ViewState.Error) {
                    ViewState.Error other = (ViewState.Error) o;
                    if (Intrinsics.areEqual(this.uiComponent, other.uiComponent)
                            && this.type == other.type) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public Error(DialogState uiComponent, ErrorType type) {
            super();

            this.uiComponent = uiComponent;
            this.type = type;
        }
    }

    /**
     * Data Loading with progress bar.
     */
    public static final class Loading extends ViewState {
        public final ProgressBarState progressBarState;

        public String toString() {
            return "Loading(progressBarState=" + this.progressBarState + ")";
        }

        public int hashCode() {
            // Equal Loading states share the progress bar state's hash; a null state fails here.
            return this.progressBarState.hashCode();
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ViewState.Loading) {
                    ViewState.Loading other = (ViewState.Loading) o;
                    if (Intrinsics.areEqual(this.progressBarState, other.progressBarState)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public Loading(ProgressBarState progressBarState) {
            super();
            this.progressBarState = progressBarState;
        }

        public Loading() {
            // The no-argument form defaults to the shared ProgressBarState.Loading instance, so
            // two such Loading states are equal.
            this(ProgressBarState.Loading.INSTANCE);

        }

    }

    public static final class Done extends ViewState {
        public static final ViewState.Done INSTANCE = new ViewState.Done();
    }

    public static final class Empty extends ViewState {
        public static final ViewState.Empty INSTANCE = new ViewState.Empty();
    }

    public static final class Content extends ViewState {
        public static final ViewState.Content INSTANCE = new ViewState.Content();
    }

    public static final class Initial extends ViewState {
        public static final ViewState.Initial INSTANCE = new ViewState.Initial();
    }
}
