package app.checkout.adapter;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

/**
 * Runnable that forgets the last basket-calculation parameters and then recalculates the basket.
 */
public final class ResetBasketRunnable implements Runnable {
    public final CheckoutFragment fragment;

    public ResetBasketRunnable(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CheckoutFragment fragment = this.fragment;
        // Clearing first means refreshBasket runs with no remembered previous parameter to compare
        // against.
        fragment.getCheckoutViewModel().setPreviousCalculateBasketParam(null);
        fragment.refreshBasket();
    }
}
