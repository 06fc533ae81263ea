/*
 * Bundles four use cases, covering auth activation, phone code generation and verification, and
 * user detail updates, into one immutable holder so they travel as a single value. The constructor
 * sets each field once, and the fields are then read directly. Equality, hashing and the text form
 * are all derived from the four fields in declaration order, so holders built from equal use cases
 * compare equal and hash alike.
 */
package auth;

import com.dravirel.module.domain.profile.UpdateUserDetailUseCase;
import com.dravirel.module.feature_authentication.domain.use_case.ActivateAuthUseCase;
import com.dravirel.module.feature_authentication.domain.use_case.PhoneGenerateCodeUseCase;
import com.dravirel.module.feature_authentication.domain.use_case.PhoneVerifyCodeUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class AuthInteractors {
   public final ActivateAuthUseCase activateAuthUseCase;

   public final PhoneGenerateCodeUseCase phoneGenerateCodeUseCase;

   public final PhoneVerifyCodeUseCase phoneVerifyCodeUseCase;

   public final UpdateUserDetailUseCase updateUserDetailUseCase;

   /**
    * Arguments are stored as given with no null check. equals tolerates null fields through
    * areEqual, but hashCode calls hashCode on every field.
    */
   public AuthInteractors(ActivateAuthUseCase activateAuthUseCase, PhoneGenerateCodeUseCase phoneGenerateCodeUseCase, PhoneVerifyCodeUseCase phoneVerifyCodeUseCase, UpdateUserDetailUseCase updateUserDetailUseCase) {
      this.activateAuthUseCase = activateAuthUseCase;
      this.phoneGenerateCodeUseCase = phoneGenerateCodeUseCase;
      this.phoneVerifyCodeUseCase = phoneVerifyCodeUseCase;
      this.updateUserDetailUseCase = updateUserDetailUseCase;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AuthInteractors)) {
         return false;
      } else {
         AuthInteractors that = (AuthInteractors)other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         // areEqual treats two nulls as equal and otherwise defers to the field's own equals.
         if (!Intrinsics.areEqual(this.activateAuthUseCase, that.activateAuthUseCase)) {
            return false;
         } else if (!Intrinsics.areEqual(this.phoneGenerateCodeUseCase, that.phoneGenerateCodeUseCase)) {
            return false;
         } else if (!Intrinsics.areEqual(this.phoneVerifyCodeUseCase, that.phoneVerifyCodeUseCase)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.updateUserDetailUseCase, that.updateUserDetailUseCase);
         }
      }
   }

   @Override
   public final int hashCode() {
      // This is a 31-multiplier fold that wraps on int overflow. For example, with field hashes 1,
      // 2, 3 and 4 it gives ((1*31+2)*31+3)*31+4 = (1026*31)+4 = 31810.
      return ((this.activateAuthUseCase.hashCode() * 31 + this.phoneGenerateCodeUseCase.hashCode()) * 31 + this.phoneVerifyCodeUseCase.hashCode()) * 31 + this.updateUserDetailUseCase.hashCode();
   }

   @Override
   public final String toString() {
      ActivateAuthUseCase activateAuth = this.activateAuthUseCase;
      PhoneGenerateCodeUseCase phoneGenerateCode = this.phoneGenerateCodeUseCase;
      PhoneVerifyCodeUseCase phoneVerifyCode = this.phoneVerifyCodeUseCase;
      UpdateUserDetailUseCase updateUserDetail = this.updateUserDetailUseCase;
      // Each use case is rendered through its own toString, so a null field prints as the text
      // null.
      return "AuthInteractors(activateAuthUseCase=" + activateAuth + ", phoneGenerateCodeUseCase=" + phoneGenerateCode + ", phoneVerifyCodeUseCase=" + phoneVerifyCode + ", updateUserDetailUseCase=" + updateUserDetail + ")";
   }
}
