/*
 * Turns a typed promo code into a server check and exposes the outcome as a WalletState flow.
 * redeem builds the request from the current address and active service, then collects the
 * repository flow in viewModelScope. Each emission goes to applyPromo, which maps Success, Failure
 * and Error to states. Success and Error are followed at once by Idle, while Failure stays until
 * the next state is set.
 */
package com.dravirel.module.presentation.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirel.module.pojos.services.PromoCodeParam
import kotlinx.coroutines.launch
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import wallet.WalletRepository
import resource.Resource
import state.WalletState

class WalletSharedViewModel(private val repository: WalletRepository, private val servicesModel: ServicesModel) : ViewModel() {

    /**
     * Starts as Idle, which the fragment's handler ignores.
     */
    private val mutableState = MutableStateFlow<WalletState>(WalletState.Idle)
    val state: StateFlow<WalletState> = mutableState

    val balance = MutableLiveData<Double>()

    /** Checks the typed voucher with the server and applies the answer. */
    fun redeem(code: String) {
        val address = servicesModel.currentAddress
        // With no current address, lat and lon are sent as null.
        val param = PromoCodeParam(address?.lat, address?.lon, code, servicesModel.activeService?.serviceProviderUid, true)
        // Runs until the repository flow completes and is cancelled when the view model is
        // cleared.
        viewModelScope.launch { repository.validatePromoCode(param).collect { applyPromo(it) } }
    }

    suspend fun applyPromo(promo: Resource<PromoResultBean?>) {
        when (promo) {
            is Resource.Success -> {
                // A Success with null data sets no state.
                promo.data?.let { result ->
                    mutableState.value = WalletState.PromoApplied(result)
                    mutableState.value = WalletState.Idle
                }
            }

            is Resource.Failure -> {
                mutableState.value = WalletState.Failure(promo.message)
            }

            is Resource.Loading -> {}

            is Resource.Error -> {
                // Clears the stored promo code in the services model before reporting the error.
                servicesModel.clearPromoCode()
                val result = promo.data
                // Analytics are sent only when the error carries a result with a uid.
                if (result?.uid != null) {
                    Segment.couponDenied("", result.uid!!, result.promoCode!!, result.description!!)
                }
                mutableState.value = WalletState.Error(promo.error, promo.code)
                mutableState.value = WalletState.Idle
            }
        }
    }
}
