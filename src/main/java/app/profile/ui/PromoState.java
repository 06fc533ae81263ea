/*
 * States of the promo code flow as subtypes of PromoState. Idle and Empty are singletons compared
 * by identity, while Loading, Validated and Error are value types whose equals, hashCode and
 * toString depend only on their fields. Two states built from equal fields are therefore
 * interchangeable.
 */
package app.profile.ui;

import com.dravirel.module.core.domain.ErrorType;
import com.dravirel.module.pojos.services.PromoResultBean;

import app.logging.DialogState;

import progress.ProgressBarState;

import kotlin.jvm.internal.Intrinsics;

public abstract class PromoState {

    public final static class Idle extends PromoState {
        public static final Idle INSTANCE = new Idle();
    }

    public final static class Empty extends PromoState {
        public static final Empty INSTANCE = new Empty();
    }

    public final static class Loading extends PromoState {
        /**
         * Progress indicator state shown while loading; the constructor rejects null.
         */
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

    public final static class Validated extends PromoState {
        public final PromoResultBean result;

        /**
         * hashCode dereferences result, so a non-null result is needed for hashing, while equals
         * accepts null through areEqual.
         */
        public Validated(PromoResultBean result) {
            this.result = result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof Validated) {
                Validated validated = (Validated) other;
                return Intrinsics.areEqual(result, validated.result);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return result.hashCode();
        }

        @Override
        public String toString() {
            return "PromoCodeValidated(result=" + result + ")";
        }
    }

    public final static class Error extends PromoState {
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
                // uiComponent is compared with equals and error by reference, and both must match
                // for two errors to be equal.
                return Intrinsics.areEqual(uiComponent, error.uiComponent) && this.error == error.error;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Combines the two field hashes as 31 times the uiComponent hash plus the error hash;
            // for hashes 2 and 5 that gives 31*2+5 = 67.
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
