package app.checkout.adapter;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

/**
 * Runnable wrapper that recalculates the checkout basket when it is run, for example when posted
 * to a handler.
 */
public final class RefreshRunnable implements Runnable {
    public final CheckoutFragment fragment;

    public RefreshRunnable(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.fragment.refreshBasket();
    }
}
