/*
 * Refreshes the toolbar's wallet text each time the observed wallet value changes. The amount,
 * currency and decimal setting are read from the fragment's model, and the result is formatted
 * through AppUtils.
 */
package app.home;

import androidx.lifecycle.Observer;

import com.dravirel.module.databinding.HomeFragmentBinding;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class WalletValueObserver
implements Observer {
    public final HomeFragment fragment;

    @Override
    public final void onChanged(Object object) {
        HomeFragment homeFragment = this.fragment;
        Double amount = (Double)object;
        int n = HomeFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        HomeFragmentBinding homeFragmentBinding = homeFragment.binding;
        // A null binding throws, so this observer must only fire while the fragment's view binding
        // is set.
        if (homeFragmentBinding != null) {
            // The text comes from the model's amountInWallet, so the model must already hold the
            // new amount when this runs. The currency and hide-decimals setting also come from the
            // model.
            homeFragmentBinding.hToolbar.walletValue.setText(AppUtils.formatAmount(homeFragment.getContext(), Double.valueOf(homeFragment.getModel().amountInWallet), homeFragment.getModel().tenantCurrency, homeFragment.getModel().getTenantCurrencyHideDecimals()));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public WalletValueObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
