package app.checkout.adapter;

import android.view.View;

import app.search.ViewClickListener;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a right action view that delegates to the checkout fragment's static
 * right-action handler.
 */
public final class RightActionClickListener extends ViewClickListener {
    public final CheckoutFragment fragment;

    public RightActionClickListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.search.ViewClickListener
    public final void onViewClick(View v) {
        // Throws before the fragment is reached if the view is null. The view itself is not passed
        // on.
        Intrinsics.checkNotNullParameter(v, "v");
        CheckoutFragment.onRightActionClick(this.fragment);
    }
}
