/*
 * Turns each SettingsAction into a use-case call whose Flow of Resource values is collected in the
 * view-model scope, with Success, Failure and Error mapped to state updates and effects. Screen
 * data lives in the state flow and is replaced by copies, while the effect flow holds only the
 * latest signal. Because both are StateFlows, a collector first sees the current value, and
 * setting a value equal to the current one emits nothing. For that reason a repeated effect such
 * as ProfileLoaded does not reach the screen twice in a row.
 */
package com.dravirel.module.presentation.setting

import android.content.Context
import androidx.lifecycle.ViewModel
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.preference.PreferencesEnums
import app.events.StateFlowFactory
import navigation.NavigationHelper
import interactors.SettingsInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.Resource
import settings.SettingsAction
import settings.SettingsEffect
import settings.SettingsState

class SettingsViewModel(
    private val settingsInteractor: SettingsInteractor,
    private val servicesModel: ServicesModel,
) : ViewModel() {

    /**
     * Branches change it only through copy(), so fields a branch does not set keep their earlier
     * values.
     */
    val _state: MutableStateFlow<SettingsState> = StateFlowFactory.create(SettingsState())

    @JvmField
    val state: StateFlow<SettingsState> = _state

    /**
     * Starts as Idle and keeps the last effect until a later result replaces it.
     */
    private val _effect: MutableStateFlow<SettingsEffect> = StateFlowFactory.create(SettingsEffect.Idle)

    val effect: StateFlow<SettingsEffect> = _effect

    /**
     * Each call starts a new collection that is never cancelled here, so repeated actions run side
     * by side and write state and effects in whatever order their flows emit.
     */
    fun handleIntent(settingsAction: SettingsAction) {
        when (settingsAction) {
            is SettingsAction.Refresh -> {
                // The profile data is not stored. A successful load only raises ProfileLoaded, and
                // a Failure is dropped, unlike in the other branches.
                settingsInteractor.getProfileUseCase.invoke().onEach { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            // ProfileLoaded is compared with the current effect, so a second
                            // successful refresh with no other effect in between emits nothing
                            // new.
                            _effect.value = SettingsEffect.ProfileLoaded
                        }

                        is Resource.Failure -> {
                            // no need of error
                        }

                        is Resource.Loading -> {}
                        is Resource.Error -> {
                            _effect.value = SettingsEffect.SettingsEffectError(resource.message, resource.code)
                        }
                    }
                }.launchIn(NavigationHelper.viewModelScope(this@SettingsViewModel))
            }

            is SettingsAction.Back -> {
                // Nothing here reads the returned operations before choosing a destination. The
                // cart alone decides where the screen goes.
                settingsInteractor.getMarketAppSettingUseCase("")
                    .onEach { resource ->
                        when (resource) {
                            is Resource.Success -> {
                                // If data or operations is null, neither the state nor the effect
                                // changes, and the screen gets no signal.
                                if (resource.data != null) {
                                    if (resource.data.operations != null) {
                                        // if cart is not empty, open the cart instead of the operations
                                        if (servicesModel.cart.isNotEmpty()) {
                                            // With, say, two items in the cart, only marketAppData
                                            // is stored and OpenCart is raised. With an empty
                                            // cart, operations is stored and OpenOperations is
                                            // raised.
                                            _state.value = _state.value.copy(
                                                marketAppData = resource.data,
                                            )

                                            _effect.value = SettingsEffect.OpenCart
                                        } else {
                                            _state.value = _state.value.copy(
                                                operations = resource.data.operations,
                                            )

                                            _effect.value = SettingsEffect.OpenOperations
                                        }
                                    }
                                }
                            }

                            is Resource.Failure -> {
                                // Failure forwards its progressBarState rather than a message
                                // text.
                                _effect.value = SettingsEffect.SettingsEffectMessage(resource.progressBarState)
                            }

                            is Resource.Loading -> {}
                            is Resource.Error -> {
                                _effect.value = SettingsEffect.SettingsEffectError(resource.message, resource.code)
                            }

                        }
                    }.launchIn(NavigationHelper.viewModelScope(this@SettingsViewModel))
            }

            is SettingsAction.Submit -> {
                // onboarding is loaded for the stored operation
                val storagePref = ServicesModel.instance().appContext
                    .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
                // The stored uid is read again on every Submit, so a change between two submits
                // takes effect at once. A missing key yields the default.
                val marketAppUid = storagePref.getString(PreferencesEnums.OPERATION_UID.key, "")

                // The elvis only satisfies the non-null parameter, since getString with a non-null
                // default returns that default when the key is absent.
                settingsInteractor.getOnBoardingUseCase(marketAppUid ?: "")
                    .onEach { resource ->
                        when (resource) {
                            is Resource.Success -> {
                                // State is written before the effect, so an observer that reacts
                                // to OnBoardingLoaded already reads the new onBoarding.
                                _state.value = _state.value.copy(
                                    onBoarding = resource.data
                                )

                                _effect.value = SettingsEffect.OnBoardingLoaded
                            }

                            is Resource.Loading -> {}
                            is Resource.Error -> {
                                _effect.value = SettingsEffect.SettingsEffectError(resource.message, resource.code)
                            }

                            is Resource.Failure -> {
                                _effect.value = SettingsEffect.SettingsEffectMessage(resource.progressBarState)
                            }
                        }
                    }.launchIn(NavigationHelper.viewModelScope(this@SettingsViewModel))
            }

            is SettingsAction.CallUserDetails -> {
                // The request is passed on unchanged, and success raises only UserDetailsUpdated,
                // with no copy of the updated details kept in state.
                settingsInteractor.updateUserDetailUseCase(settingsAction.request)
                    .onEach { resource ->
                        when (resource) {
                            is Resource.Success -> {
                                _effect.value = SettingsEffect.UserDetailsUpdated
                            }

                            is Resource.Failure -> {
                                _effect.value = SettingsEffect.SettingsEffectMessage(resource.progressBarState)
                            }

                            is Resource.Loading -> {}
                            is Resource.Error -> {
                                _effect.value = SettingsEffect.SettingsEffectError(resource.message, resource.code)
                            }
                        }
                    }.launchIn(NavigationHelper.viewModelScope(this@SettingsViewModel))
            }

            is SettingsAction.TriggerRebirth -> {
                // This runs synchronously on the caller's thread with no flow, so no effect
                // reports whether it succeeded.
                AppUtils.rebirth(settingsAction.fragmentActivity)
            }
        }
    }

}
