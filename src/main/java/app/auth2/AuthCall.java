/*
 * Defines the authentication requests as value types: BusinessCall carries a non-null user id and
 * CheckCredibilityCall an optional sign-up flag. Each subclass compares, hashes and prints by its
 * single field, so two calls built with equal arguments are equal and can be matched by value.
 */
package app.auth2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthCall {

    public static final class BusinessCall extends AuthCall {
        @NonNull
        public final String userId;

        public BusinessCall(@NonNull String userId) {
            super();
            // Throws at once on a null user id, which lets hashCode below call userId.hashCode()
            // without a check.
            Intrinsics.checkNotNullParameter(userId, "userId");
            this.userId = userId;
        }

        @NonNull
        @Override
        public String toString() {
            return "CallBusiness(userId=" + this.userId + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof BusinessCall)) {
                    return false;
                } else {
                    BusinessCall outer = (BusinessCall)other;
                    return Intrinsics.areEqual(this.userId, outer.userId);
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return this.userId.hashCode();
        }
    }

    public static final class CheckCredibilityCall extends AuthCall {
        @Nullable
        public final Boolean isSignUp;

        public CheckCredibilityCall(@Nullable Boolean isSignUp) {
            this.isSignUp = isSignUp;
        }

        /**
         * The no-argument form sets isSignUp to FALSE, not null, so it is not equal to new
         * CheckCredibilityCall(null).
         */
        public CheckCredibilityCall() {
            this(Boolean.FALSE);
        }

        @NonNull
        @Override
        public String toString() {
            return "CallCheckCredibility(isSignUp=" + this.isSignUp + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof CheckCredibilityCall)) {
                    return false;
                } else {
                    CheckCredibilityCall outer = (CheckCredibilityCall)other;
                    return Intrinsics.areEqual(this.isSignUp, outer.isSignUp);
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // A null flag hashes to 0; TRUE and FALSE use Boolean.hashCode, giving 1231 and 1237.
            return this.isSignUp == null ? 0 : this.isSignUp.hashCode();
        }
    }
}
