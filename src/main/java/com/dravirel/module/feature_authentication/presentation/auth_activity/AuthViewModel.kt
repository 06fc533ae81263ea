/*
 * Turns authentication events into one observable credibility state for the UI. handleEvent picks
 * a use case by event type and collects its Resource flow in viewModelScope. It maps each emission
 * onto the shared state flow, so the most recent write from any running collection wins. A
 * business lookup reports success only when both its id and its name are present. Collections stop
 * when the ViewModel's scope is cancelled.
 */
package com.dravirel.module.feature_authentication.presentation.auth_activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthCall
import app.auth2.CredibilityState
import app.logging.DialogState
import resource.Resource
import com.dravirel.module.domain.business.GetBusinessUseCase
import com.dravirel.module.domain.credibility.CheckCredibilityUseCase
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * ViewModel for Authentication UI
 *
 * @property checkCredibilityUseCase = use case for user credibility
 * @property getBusinessUseCase = business information
 * @param model = services model (not used)
 */
class AuthViewModel(
    private val checkCredibilityUseCase: CheckCredibilityUseCase,
    private val getBusinessUseCase: GetBusinessUseCase,
    model: ServicesModel
) : ViewModel() {

    /**
     * Starts as Idle, and in this class only the collectors in handleEvent write to it.
     */
    val state = MutableStateFlow<CredibilityState>(CredibilityState.Idle.INSTANCE)
    /**
     * Read-only view for observers, backed by the same flow, so every write to state shows up here
     * at once.
     */
    val uiState: StateFlow<CredibilityState> = state

    //Handle credibility and business info calls
    fun handleEvent(event: AuthCall) {
        when(event) {
            is AuthCall.CheckCredibilityCall -> {
                // Each call starts a new collection in viewModelScope without cancelling earlier
                // ones, so repeated calls can interleave their writes to state.
                checkCredibilityUseCase.invoke().onEach { response ->
                    when(response) {
                        is Resource.Failure -> {
                            state.value = CredibilityState.Loading(response.progressBarState)
                        }
                        is Resource.Loading -> {
                            state.value = CredibilityState.Loading(response.progressBarState)
                        }
                        is Resource.Error -> {
                            // Uses a default ResourceDialog when the error carries no UI
                            // component, so ErrorState always has a dialog to show.
                            state.value = CredibilityState.ErrorState(response.uiComponent ?: DialogState.ResourceDialog(), response.type)
                        }
                        is Resource.Success -> {
                            // The sign-up flag comes from the triggering event, not the response,
                            // so the UI can tell sign-in from sign-up.
                            state.value = CredibilityState.CredibilitySuccess(response.data!!,event.isSignUp)
                        }
                    }
                }.launchIn(viewModelScope)
            }
            is AuthCall.BusinessCall -> {
                getBusinessUseCase.invoke(event.userId).onEach { response ->
                    when(response) {
                        is Resource.Failure -> {
                            state.value = CredibilityState.Loading(response.progressBarState)
                        }
                        is Resource.Loading -> {
                            state.value = CredibilityState.Loading(response.progressBarState)
                        }
                        is Resource.Error -> {
                            state.value = CredibilityState.ErrorState(response.uiComponent ?: DialogState.ResourceDialog(), response.type)
                        }
                        is Resource.Success -> {
                            val information = response.data!!
                            // For example, an id of 42 with a null name gives Dismissed, while a
                            // non-empty id and name give BusinessInfoSuccess.
                            when(information.businessId.isNullOrEmpty() ||
                                    information.businessName.isNullOrEmpty()){
                                true -> {
                                    state.value = CredibilityState.Dismissed.INSTANCE
                                }
                                else -> {
                                    state.value = CredibilityState.BusinessInfoSuccess(information)
                                }
                            }
                        }
                    }
                }.launchIn(viewModelScope)
            }
        }
    }
}
