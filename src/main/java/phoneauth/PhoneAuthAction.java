/*
 * Defines the actions the phone authentication flow can be asked to perform, as nested subclasses
 * of one abstract base. The actions without data (Idle, Cancel, ResendCode, Activate) are reached
 * through shared static instances and keep identity equality. The actions with data (SendCode,
 * VerifyCode, UpdateUserData, VerifyPhoneNumber) build equals, hashCode and toString from all
 * their fields. Two of those with the same data are therefore equal and hash alike.
 */
package phoneauth;

import util.DataBindingInflater;

import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PhoneAuthAction{
    /**
     * Idle does not override equals, so matching against it means comparing with INSTANCE by
     * identity.
     */
    public final static class Idle extends PhoneAuthAction{    public final static Idle INSTANCE = new Idle();
    }
    /**
     * Like Idle, Cancel compares by identity against its INSTANCE.
     */
    public final static class Cancel extends PhoneAuthAction{
        public final static Cancel INSTANCE = new Cancel();
    }
    /**
     * Sends the code again (Firebase with the resend token first, then the OTP server). The field
     * of the same name is the one shared instance, so Kotlin reads PhoneAuthAction.ResendCode as a
     * value.
     */
    public final static class ResendCode extends PhoneAuthAction{
        private ResendCode() {
        }
    }
    public static final ResendCode ResendCode = new ResendCode();
    /**
     * Activates the verified user's account on the server; shared like ResendCode.
     */
    public final static class Activate extends PhoneAuthAction{
        private Activate() {
        }
    }
    public static final Activate Activate = new Activate();
    public final static class SendCode extends PhoneAuthAction{
        @NotNull public final String phoneNumber;
        public SendCode(@NotNull String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @NotNull
        public String toString() {
            return "SendCode(phoneNumber=" + this.phoneNumber + ")";
        }
        /**
         * An identical reference returns true at once. Otherwise the other object must be a
         * SendCode with an equal phoneNumber, and Intrinsics.areEqual counts two nulls as equal.
         */
        public boolean equals(@Nullable Object other) {
            if(this != other) {
                if(other instanceof SendCode) {
                    SendCode var2 = (SendCode)other;
                    if(Intrinsics.areEqual(this.phoneNumber, var2.phoneNumber)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
        public int hashCode() {
            // phoneNumber is dereferenced directly, so this relies on the @NotNull contract: a
            // null number throws NullPointerException here.
            return this.phoneNumber.hashCode();
        }
    }
    public final static class VerifyCode extends PhoneAuthAction{
        @NotNull public final String code;
        public final boolean isProvision;
        public VerifyCode(@NotNull String code,boolean isProvision) {
            this.code = code;
            this.isProvision= isProvision;
        }

        @NotNull public String toString() {
            return "VerifyCode(code=" + this.code + ", isProvision="+this.isProvision+")";
        }
        public boolean equals(@Nullable Object other) {
            if(this != other) {
                if(other instanceof VerifyCode) {
                    VerifyCode var2 = (VerifyCode)other;
                    // Both the code text and the provision flag must match. Two VerifyCode actions
                    // with the same code are different when only isProvision differs.
                    if(Intrinsics.areEqual(this.code, var2.code) && isProvision == var2.isProvision) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            // Mixes in both fields that equals compares. For code "1234" with isProvision true,
            // the result is "1234".hashCode() * 31 + 1.
            return (this.code.hashCode() * 31) + (isProvision ? 1 : 0);
        }
    }

    public final static class UpdateUserData extends PhoneAuthAction{
        public final UserDetailRequest userDetailRequest;
        public UpdateUserData(UserDetailRequest userDetailRequest) {
            this.userDetailRequest = userDetailRequest;
        }

        public boolean equals(@Nullable Object other) {
            if(this != other) {
                if(other instanceof UpdateUserData) {
                    UpdateUserData var2 = (UpdateUserData)other;
                    if(Intrinsics.areEqual(this.userDetailRequest, var2.userDetailRequest)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
        public int hashCode() {
            UserDetailRequest hashCode = this.userDetailRequest;
            // The request carries no @NotNull annotation, so a null request hashes to 0, which
            // matches equals treating two null requests as equal.
            return hashCode != null ? hashCode.hashCode() : 0;
        }

        @NotNull
        public String toString() {
            return "UpdateUserData(userDetailRequest=" + this.userDetailRequest + ")";
        }
    }
    public final static class VerifyPhoneNumber extends PhoneAuthAction{
        public final String name;
        public final String email;
        public final String phoneNumber;
        public final boolean doubleOptIn;
        public VerifyPhoneNumber(String name, String email, String phoneNumber, boolean doubleOptIn) {
            this.name = name;
            this.email = email;
            this.phoneNumber = phoneNumber;
            this.doubleOptIn = doubleOptIn;
        }

        public int hashCode() {
            // Folds the fields in declaration order with factor 31. The name hash times 31 seeds
            // the result, email and then phoneNumber are mixed in through combineHash, and the
            // flag adds 1 or 0. name must be non-null to be hashed.
            int result = this.name.hashCode() * 31;
            int emailHash = DataBindingInflater.combineHash(this.email, result, 31);
            int phoneHash = DataBindingInflater.combineHash(this.phoneNumber, emailHash, 31);
            return phoneHash + (this.doubleOptIn ? 1 : 0);
        }
        public boolean equals(@Nullable Object other) {
            if(this != other) {
                if(other instanceof VerifyPhoneNumber) {
                    VerifyPhoneNumber var2 = (VerifyPhoneNumber)other;
                    // Fields are compared in declaration order, and the first mismatch falls
                    // through to return false.
                    if(Intrinsics.areEqual(this.name, var2.name)) {
                        if(Intrinsics.areEqual(this.email, var2.email)) {
                            if(Intrinsics.areEqual(this.phoneNumber, var2.phoneNumber)) {
                                if(this.doubleOptIn == var2.doubleOptIn) {
                                    return true;
                                }
                            }
                        }
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @NotNull
        public String toString() {
            return "VerifyPhoneNumber(name=" + this.name + ", email=" + this.email + ", phoneNumber=" + this.phoneNumber + ", doubleOptIn=" + this.doubleOptIn + ")";
        }
    }


}
