/*
 * Models the UI states of a credibility check as value objects: a credibility response with its
 * sign-up flag, loaded business information, loading with a progress bar state, and an error with
 * its dialog and error type, plus the Dismissed and Idle singletons. The data-carrying states
 * compare, hash and print by their fields, so two states built from equal values are equal.
 * Dismissed and Idle keep Object identity equality, so each object equals only itself.
 * BusinessInfoSuccess, Loading and ErrorState reject null constructor arguments, while
 * CredibilitySuccess accepts nulls in both fields.
 */
package app.auth2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravirel.module.core.domain.ErrorType;
import com.dravirel.module.pojos.BusinessInformation;
import com.dravirel.module.pojos.CredibilityResponseBean;

import kotlin.jvm.internal.Intrinsics;

import progress.ProgressBarState;

import app.logging.DialogState;

public abstract class CredibilityState {

    public static final class CredibilitySuccess extends CredibilityState {
        public final CredibilityResponseBean responseBean;
        @Nullable
        public final Boolean isSignUp;

        /**
         * Neither argument is checked, so equals and hashCode below treat a null responseBean or
         * isSignUp as an ordinary value.
         */
        public CredibilitySuccess(CredibilityResponseBean responseBean, @Nullable Boolean isSignUp) {
            this.responseBean = responseBean;
            this.isSignUp = isSignUp;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof CredibilitySuccess)) {
                    return false;
                } else {
                    CredibilitySuccess outer = (CredibilitySuccess)other;
                    return Intrinsics.areEqual(this.responseBean, outer.responseBean)
                            && Intrinsics.areEqual(this.isSignUp, outer.isSignUp);
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int responseHash = this.responseBean == null ? 0 : this.responseBean.hashCode();

            int signUpHash;
            if (this.isSignUp != null) {
                signUpHash = this.isSignUp.hashCode();
            } else {
                signUpHash = 0;
            }

            // Combines the two field hashes with the usual 31 multiplier; for example, a null bean
            // with TRUE gives 0 * 31 + 1231 = 1231.
            return responseHash * 31 + signUpHash;
        }

        @NonNull
        @Override
        public String toString() {
            return "CredibilitySuccess(responseBean=" + this.responseBean + ", isSignUp=" + this.isSignUp + ")";
        }
    }

    public static final class BusinessInfoSuccess extends CredibilityState {
        public final BusinessInformation businessInformation;

        public BusinessInfoSuccess(BusinessInformation businessInformation) {
            super();
            Intrinsics.checkNotNullParameter(businessInformation, "businessInformation");
            this.businessInformation = businessInformation;
        }

        @NonNull
        @Override
        public String toString() {
            return "BusinessInfoSuccess(businessInformation=" + this.businessInformation + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof BusinessInfoSuccess)) {
                    return false;
                } else {
                    BusinessInfoSuccess outer = (BusinessInfoSuccess)other;
                    return Intrinsics.areEqual(this.businessInformation, outer.businessInformation);
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // No null check is needed here because the constructor rejects a null
            // businessInformation.
            return this.businessInformation.hashCode();
        }
    }

    public static final class Loading extends CredibilityState {
        public final ProgressBarState progressBarState;

        public Loading(ProgressBarState progressBarState) {
            super();
            Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
            this.progressBarState = progressBarState;
        }

        /**
         * Defaults to the idle progress state, so new Loading() equals new
         * Loading(ProgressBarState.Idle.INSTANCE).
         */
        public Loading() {
            this(ProgressBarState.Idle.INSTANCE);
        }

        @NonNull
        @Override
        public String toString() {
            return "Loading(progressBarState=" + this.progressBarState + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof Loading)) {
                    return false;
                } else {
                    Loading outer = (Loading)other;
                    return Intrinsics.areEqual(this.progressBarState, outer.progressBarState);
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return this.progressBarState.hashCode();
        }
    }

    public static final class Dismissed extends CredibilityState {
        /**
         * Dismissed has no fields and does not override equals, so a state matches it only when it
         * is this same INSTANCE.
         */
        public static final CredibilityState.Dismissed INSTANCE = new CredibilityState.Dismissed();
    }

    public static final class ErrorState extends CredibilityState {
        @NonNull
        public final DialogState uiComponent;
        /**
         * Compared by reference in equals below, unlike uiComponent, which goes through
         * Intrinsics.areEqual.
         */
        public final ErrorType type;

        public ErrorState(@NonNull DialogState uiComponent, ErrorType type) {
            super();
            Intrinsics.checkNotNullParameter(uiComponent, "uiComponent");
            Intrinsics.checkNotNullParameter(type, "type");
            this.uiComponent = uiComponent;
            this.type = type;
        }

        @NonNull
        public String toString() {
            // The printed name is Error, not ErrorState, so searches in logs need to use the
            // Error( prefix.
            return "Error(uiComponent=" + this.uiComponent + ", type=" + this.type + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof ErrorState)) {
                    return false;
                } else {
                    ErrorState outer = (ErrorState)other;
                    return Intrinsics.areEqual(this.uiComponent, outer.uiComponent)
                            && this.type == outer.type;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Both fields are non-null from the constructor, so their hashes combine directly as
            // the uiComponent hash times 31 plus the type hash.
            return this.uiComponent.hashCode() * 31 + this.type.hashCode();
        }
    }

    public static final class Idle extends CredibilityState {
        /**
         * Like Dismissed, Idle carries no state and uses identity equality, with INSTANCE as the
         * shared value.
         */
        public static final CredibilityState.Idle INSTANCE = new CredibilityState.Idle();
    }
}
