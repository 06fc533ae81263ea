package app.checkout.adapter;

import android.view.View;

import app.search.ViewClickListener;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a review action view that calls the checkout fragment's review handler.
 */
public final class ReviewActionClickListener extends ViewClickListener {
    public final CheckoutFragment fragment;

    public ReviewActionClickListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.search.ViewClickListener
    public final void onViewClick(View v) {
        // Throws if the view is null. Otherwise the view is ignored and only the fragment call
        // matters.
        Intrinsics.checkNotNullParameter(v, "v");
        this.fragment.onReviewActionClick();
    }
}
