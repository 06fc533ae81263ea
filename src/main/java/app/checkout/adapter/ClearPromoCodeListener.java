package app.checkout.adapter;

import android.content.DialogInterface;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

/**
 * Dialog button handler that drops the applied promo code and then recalculates the checkout
 * basket.
 */
public final class ClearPromoCodeListener implements DialogInterface.OnClickListener {
    public final CheckoutFragment fragment;

    public ClearPromoCodeListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        CheckoutFragment fragment = this.fragment;
        fragment.getCheckoutViewModel().clearPromoCode();
        // Runs after clearPromoCode so the refreshed basket is built without the code; reversing
        // the two calls would refresh with the old one.
        fragment.refreshBasket();
    }
}
