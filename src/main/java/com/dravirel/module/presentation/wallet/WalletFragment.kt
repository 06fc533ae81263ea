/*
 * Shows the wallet screen and lets the user redeem a promo code. It inflates a data-bound layout,
 * binds this fragment as the callback and the shared ServicesModel as the model, and listens to
 * the activity-scoped WalletSharedViewModel. The redeem button opens a PromoCodeSheet. A confirmed
 * code goes to the view model's redeem, and the outcome comes back through its state flow. That
 * flow is collected only while the view exists and becomes either an applied promo, a message or a
 * network error.
 */
package com.dravirel.module.presentation.wallet

import com.dravirel.module.presentation.setting.BaseSettingsFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.databinding.FragmentWalletBinding
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.popup.PromoCodeSheet
import state.WalletState
import uk.co.dranora.R

class WalletFragment constructor() : BaseSettingsFragment(FragmentTypes.WALLET) {

    /**
     * Set in onCreateView, so any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentWalletBinding
    /**
     * Keeps the open sheet so its confirm listener can dismiss it; each redeemVoucher call
     * replaces it.
     */
    var extraHelper: PromoCodeSheet? = null

    companion object {
        /** Id of the screen's default callbacks. */
        const val DEFAULT_ID = 0
    }

    init {
        setShowBackButton(true)
        setSoftInputMode(2)
    }

    /**
     * Activity-scoped, so the same instance and its state outlive this fragment's view.
     */
    private val sharedViewModel: WalletSharedViewModel by activityViewModels()

    override val screenName: String
        get() = "Wallet"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false for attach because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.callback = this
        binding.model = ServicesModel.instance()
        // Binds at once so the first frame already shows the model's values.
        binding.executePendingBindings()
        // The balance value is not read; any change just makes the layout re-evaluate its
        // expressions.
        sharedViewModel.balance.observe(viewLifecycleOwner) { binding.executePendingBindings() }

        if (resources.getBoolean(R.bool.showCustomHeaderInWalletFragment)) {
            binding.header.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE

            // Mirror the navigation icon for right-to-left Arabic layouts
            if (model.defaultLocale.language == "ar") {
                binding.toolbar.navigationIcon?.isAutoMirrored = true
            }
        }


        // Collects in the view lifecycle scope, which is cancelled when the view is destroyed. A
        // recreated view first receives the flow's current value, which the else branch ignores
        // when it is Idle.
        sharedViewModel.state.onEach { state ->
            when (state) {
                is WalletState.PromoApplied -> {
                    val promo = state.result
                    ViewRouter.instance.applyPromo(mainActivity, promo) {
                        // Falls back to the code as the id, so a promo with uid null and code
                        // "ABC" reports "ABC" for both.
                        if (promo.uid == null) {
                            promo.uid = promo.promoCode
                        }
                        Segment.couponEntered(null, promo.uid!!, promo.promoCode!!)
                        // The callback may run after the view is gone; the snack is shown only
                        // while it exists.
                        if (this@WalletFragment.view != null) {
                            viewRouter.showSnack(mainActivity, R.string.promo_code_redeemed)
                        }
                        // Sets the flag, then rebinds so the layout reflects the redemption.
                        model.hasPromoCodeRedeemed = true
                        binding.executePendingBindings()
                    }
                }

                is WalletState.Failure -> {
                    mainActivity.showMessage(state.message)
                }

                is WalletState.Error -> {
                    showError(state.error, ErrorType.NETWORK)
                }

                else -> Unit
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** The redeem button: asks for a voucher or promo code and applies it to the wallet. */
    fun redeemVoucher() {
        extraHelper = PromoCodeSheet(requireActivity()).setOnConfirmListener { code ->
            if (code.isNotBlank()) {
                // Only non-blank input is sent; a code of spaces leaves the sheet open with
                // nothing sent.
                sharedViewModel.redeem(code)
                extraHelper?.dismissDialog()
            }
        }
        extraHelper?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
