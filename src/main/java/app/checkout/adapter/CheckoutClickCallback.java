/*
 * Adapts the search item-click interface to the checkout screen, so any item click starts the
 * fragment's checkout action.
 */
package app.checkout.adapter;

import app.search.ItemClickListener;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

public final class CheckoutClickCallback implements ItemClickListener<Object> {
    public final CheckoutFragment fragment;

    public CheckoutClickCallback(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.search.ItemClickListener
    public final void click(Object view) {
        // The clicked object is ignored, so every item triggers the same action.
        this.fragment.onCheckoutClicked();
    }
}
