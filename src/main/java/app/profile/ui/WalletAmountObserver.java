/*
 * Observer that refreshes the profile's wallet amount text whenever the observed value changes. It
 * formats the price from the services model's wallet amount, tenant currency and hide-decimals
 * flag.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;

import com.dravirel.module.databinding.ProfileFragmentBinding;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class WalletAmountObserver implements Observer {
    public final ProfileFragment fragment;
    public WalletAmountObserver(ProfileFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onChanged(Object obj) {
        int initialValue = ProfileFragment.INITIAL_VALUE;
        ProfileFragment fragment = this.fragment;
        Double amount = (Double) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ProfileFragmentBinding profileFragmentBinding = fragment.binding;
        if (profileFragmentBinding != null) {
            // The figure shown is read from servicesModel.amountInWallet at the moment of the
            // update, with the fragment's context given to the formatter.
            profileFragmentBinding.walletAmount.setText(
                    AppUtils.formatPrice(fragment.getContext(), Double.valueOf(fragment.getServicesModel().amountInWallet), fragment.getServicesModel().tenantCurrency, fragment.getServicesModel().getTenantCurrencyHideDecimals()));
        } else {
            // Throws if the binding was never set, so the observer must only fire while the
            // fragment holds its view binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
