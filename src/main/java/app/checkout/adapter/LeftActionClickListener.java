package app.checkout.adapter;

import android.view.View;

import app.search.ViewClickListener;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a left action view that delegates to the checkout fragment's static
 * left-action handler.
 */
public final class LeftActionClickListener extends ViewClickListener {
    public final CheckoutFragment fragment;

    public LeftActionClickListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.search.ViewClickListener
    public final void onViewClick(View v) {
        // Throws before the fragment is touched if the view is null. The view is not used any
        // further.
        Intrinsics.checkNotNullParameter(v, "v");
        CheckoutFragment.onLeftActionClick(this.fragment);
    }
}
