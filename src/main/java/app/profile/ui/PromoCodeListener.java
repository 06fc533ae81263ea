/*
 * Confirm handler for the promo code sheet. A non-blank code is sent to the profile view model as
 * a ValidatePromoCode intent, and the open promo dialog is then dismissed.
 */
package app.profile.ui;

import app.popup.BaseAlertDialog;
import app.popup.PromoCodeSheet;

import com.dravirel.module.presentation.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PromoCodeListener implements PromoCodeSheet.PromoCodeListener {
    public final ProfileFragment fragment;
    public PromoCodeListener(ProfileFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPromoCodeEntered(String promoCode) {

        Intrinsics.checkNotNullParameter(promoCode, "promoCode");
        // Blank input such as "   " returns early, so the sheet stays open and nothing is sent.
        if (StringsKt.isBlank(promoCode)) {
            return;
        }
        int initialValue = ProfileFragment.INITIAL_VALUE;
        this.fragment.getProfileViewModel().onIntent(new PromoIntent.ValidatePromoCode(promoCode));
        BaseAlertDialog baseAlertDialog = this.fragment.promoCodeDialog;
        if (baseAlertDialog != null) {
            baseAlertDialog.getDialog().dismiss();
        }

    }

}
