/*
 * Intents the profile view model accepts for promo codes: ValidatePromoCode carries a code to
 * check, and Reset is a single shared instance with no data.
 */
package app.profile.ui;

import kotlin.jvm.internal.Intrinsics;

public abstract class PromoIntent {

    public final static class ValidatePromoCode extends PromoIntent {

        public final String promoCode;

        public ValidatePromoCode(String promoCode) {
            Intrinsics.checkNotNullParameter(promoCode, "promoCode");
            this.promoCode = promoCode;
        }

        @Override
        public String toString() {
            return "ValidatePromoCode(promoCode=" + promoCode + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof ValidatePromoCode) {
                ValidatePromoCode that = (ValidatePromoCode) other;
                return Intrinsics.areEqual(promoCode, that.promoCode);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return promoCode.hashCode();
        }
    }

    public final static class Reset extends PromoIntent {

        /**
         * Reset keeps Object identity equality, so every use compares against this one instance.
         */
        public static final Reset INSTANCE = new Reset();
    }
}
