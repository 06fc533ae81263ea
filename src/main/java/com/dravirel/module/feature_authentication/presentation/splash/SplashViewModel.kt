/*
 * Loads market app settings through the interactor and maps each Resource result onto two
 * StateFlows. state holds screen data such as isLoading and cached operations, and event holds a
 * LoadState for the view to react to. handleEvent, or dispatch, is the entry point: Start and Stop
 * trigger a fetch, with Stop reusing cached operations when present, and Reset sets the event back
 * to Empty.
 */
package com.dravirel.module.feature_authentication.presentation.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import session.SessionStore
import resource.Resource
import interactors.SplashInteractor
import ui.LoadState
import ui.SplashUiState
import ui.UiAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SplashViewModel(
    private val interactor: SplashInteractor
) : ViewModel() {

    private val _state: MutableStateFlow<SplashUiState> = MutableStateFlow(SplashUiState())
    val state: StateFlow<SplashUiState> = _state

    /** The same state, under the name the splash layout's click handlers read it by. */
    @JvmField
    val uiState: StateFlow<SplashUiState> = _state
    private val _event: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.Idle.INSTANCE)
    val event: StateFlow<LoadState> = _event

    /**
     * Each call starts its own collection of the use case's flow in viewModelScope, which runs
     * until the ViewModel is cleared.
     */
    private fun getMarketAppSetting(marketId: String) {
        interactor.getMarketAppSettingUseCase(marketId).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _state.value = state.value.copy(isLoading = true)
                    // Order matters here. When data carries both marketAppSettings and operations,
                    // the first branch wins and the operations are not stored, so only a result
                    // without marketAppSettings reaches the operations branch.
                    when {
                        (result.data != null && result.data.marketAppSettings != null) -> {
                            _event.value = LoadState.Empty.INSTANCE
                        }

                        result.data?.operations != null -> {
                            _state.value =
                                state.value.copy(operations = result.data.operations)
                            _event.value = LoadState.Success.INSTANCE
                        }

                        else -> {
                            _event.value = LoadState.Empty.INSTANCE
                        }
                    }
                }

                is Resource.Error -> {
                    _state.value = state.value.copy(isLoading = true)
                    _event.value = LoadState.Error(
                        result.uiComponent,
                        result.errorType
                    )
                    _event.value = LoadState.Empty.INSTANCE
                }

                is Resource.Failure -> {
                    // A Failure is reported as loading, with its value passed as the progress
                    // state.
                    _event.value = LoadState.Loading(result.value)
                }

                is Resource.Loading -> {
                    _event.value = LoadState.Loading(result.progressBarState)
                }
            }
        }.launchIn(viewModelScope)
    }

    /** Same as handleEvent, as the splash screen's click handlers call it. */
    fun dispatch(uiAction: UiAction) = handleEvent(uiAction)

    fun handleEvent(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.Start -> {
                getMarketAppSetting(
                    marketId = if (SessionStore.getMarketKey().isBlank()) "" else SessionStore.getMarketId()
                )
            }

            is UiAction.Stop ->
                if (!state.value.operations.isNullOrEmpty()) {
                    _event.value = LoadState.Success.INSTANCE
                } else {
                    getMarketAppSetting(marketId = "")
                }

            is UiAction.Reset -> {
                _state.value = state.value.copy(isLoading = true)
                _event.value = LoadState.Empty.INSTANCE
            }
        }
    }
}
