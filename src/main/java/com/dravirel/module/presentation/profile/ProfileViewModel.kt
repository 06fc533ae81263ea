/*
 * Turns promo dialog intents into a single PromoState flow that the screen observes through state.
 * onIntent, also reached through sendIntent, sends a validate intent to validate and writes Idle
 * straight away on a reset. validate builds the request from the shared services model's current
 * address and active store. It then collects the use case's Resource flow in viewModelScope,
 * turning Success, Error, Failure and Loading emissions into states.
 */
package com.dravirel.module.presentation.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.ui.PromoIntent
import app.profile.ui.PromoState
import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.ui.model.ServicesModel
import interactors.ProfileInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.Resource

/**
 * Profile screen: redeems a promo code typed in the promo dialog. state is Loading while the code
 * is checked, Validated with the promo, Error when refused, Idle after a reset.
 */
class ProfileViewModel(
    private val profileInteractors: ProfileInteractors,
    private val servicesModel: ServicesModel
) : ViewModel() {

    /**
     * Starts as Idle, so a collector that subscribes before any intent sees Idle.
     */
    private val mutableState = MutableStateFlow<PromoState>(PromoState.Idle.INSTANCE)
    /**
     * Exposed as the read-only type, so screens can observe the state but not set it.
     */
    val state: StateFlow<PromoState> = mutableState

    fun sendIntent(intent: PromoIntent) = onIntent(intent)

    fun onIntent(intent: PromoIntent) {
        when (intent) {
            is PromoIntent.ValidatePromoCode -> validate(intent.promoCode)
            is PromoIntent.Reset -> mutableState.value = PromoState.Idle.INSTANCE
        }
    }

    /**
     * Each call launches a new collection whose Job is not kept, so two codes sent quickly both
     * write to state as their results arrive.
     */
    private fun validate(promoCode: String) {
        val address = servicesModel.currentAddress
        val service = servicesModel.activeService
        // With no current address, lat and lon are sent as null; with no active store, the
        // provider uid is null.
        val param = PromoCodeParam(address?.lat, address?.lon, promoCode, service?.serviceProviderUid, true)
        profileInteractors.validatePromoCodeUseCase(param).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    val promo = result.data
                    // The promo the server returns is given the code as the user typed it before
                    // it is published in Validated.
                    promo.promoCode = promoCode
                    mutableState.value = PromoState.Validated(promo)
                }
                is Resource.Error -> mutableState.value = PromoState.Error(result.dialog, result.errorType)
                is Resource.Failure -> mutableState.value = PromoState.Loading(result.progressBarState)
                is Resource.Loading -> mutableState.value = PromoState.Loading(result.progressBarState)
            }
        }.launchIn(viewModelScope)
    }
}
