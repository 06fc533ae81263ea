/*
 * Receives a code typed into the promo code sheet and hands it to the checkout fragment to apply.
 */
package app.checkout.adapter;

import app.popup.PromoCodeSheet;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeCallback implements PromoCodeSheet.PromoCodeListener {
    public final CheckoutFragment fragment;

    public PromoCodeCallback(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.popup.PromoCodeSheet.PromoCodeListener
    public final void onPromoCodeEntered(String promoCode) {
        // Rejects a null code before the fragment sees it. An empty string is still passed
        // through.
        Intrinsics.checkNotNullParameter(promoCode, "promoCode");
        this.fragment.applyPromoCode(promoCode);
    }
}
