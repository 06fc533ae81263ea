package app.checkout.adapter;

import android.view.View;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

/**
 * Forwards a click on any view it is attached to to the checkout fragment's handleViewClick.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final CheckoutFragment fragment;

    public FragmentClickListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is not passed on, so the fragment cannot tell which view was tapped.
        this.fragment.handleViewClick();
    }
}
