/*
 * Runs address save and delete requests from the edit screen and turns their results into screen
 * state, updates to the shared ServicesModel, and UI effects. handleAction starts the interactor's
 * flow for each action in viewModelScope. On Success it updates state and ServicesModel. Failure
 * results carry a progress value that is shown as ShowProgress, and Error shows the error and then
 * restores Enabled. Both success paths read mutableViewState.value.address, so that address and
 * its code must be set before a result arrives. Effects sit in a StateFlow, so only the latest
 * effect is kept, and setting an equal value again emits nothing.
 */
package com.dravirel.module.presentation.address.edit

import addressedit.EditAddressAction
import addressedit.EditAddressEffect
import addressedit.EditAddressState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.AddressResponse
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums
import interactors.AddressInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.yield
import resource.Resource
import prefs.Preferences

class EditAddressViewModel(
    private val addressInteractor: AddressInteractor,
    val servicesModel: ServicesModel
) : ViewModel() {

    private val mutableViewState = MutableStateFlow(EditAddressState())
    /**
     * Starting as Enabled means a new collector first receives Enabled, so the save and delete
     * buttons start usable.
     */
    private val mutableEffects = MutableStateFlow<EditAddressEffect>(EditAddressEffect.Enabled)

    val viewState: StateFlow<EditAddressState> = mutableViewState
    val effects: StateFlow<EditAddressEffect> = mutableEffects


    /**
     * Each call launches a separate collection in viewModelScope, and the collection is cancelled
     * when the view model is cleared. Actions other than Save and Delete are ignored.
     */
    fun handleAction(action: EditAddressAction) {
        when (action) {
            is EditAddressAction.Save -> {
                addressInteractor.saveAddressUseCase(action.param)
                    .onEach { result ->
                        when (result) {

                            is Resource.Success<*> -> {
                                // The data is cast to AddressResponse. If the response is null or
                                // holds no address, state and effects are left unchanged and no
                                // Saved is sent.
                                result.data.apply {
                                    (this as AddressResponse?)?.let {
                                        it.address?.let { address ->
                                            mutableViewState.value =
                                                mutableViewState.value.copy(
                                                    updatedAddress = address
                                                )
                                            val addressBook =
                                                AddressObject(address)
                                            // The cached entry is looked up by the code of the
                                            // address being edited, not by the code in the
                                            // response. If no entry is found, the update is
                                            // skipped.
                                            servicesModel.findAddress(
                                                mutableViewState.value.address!!.code!!
                                            )?.update(
                                                addressBook
                                            )

                                            // If the edited address is the current one, the
                                            // current address is replaced with the saved version.
                                            // When the codes differ, the current address is left
                                            // as it is.
                                            if (servicesModel.getCurrentAddress() != null) {
                                                if (servicesModel.getCurrentAddress()!!.code == addressBook.code) {
                                                    servicesModel.setSetAsCurrentAddress(
                                                        addressBook
                                                    )
                                                }
                                            }

                                            mutableEffects.value =
                                                EditAddressEffect.Saved
                                        }
                                    }

                                }
                            }

                            is Resource.Failure -> {
                                // Here a Failure carries a progress value, and it goes to the
                                // progress bar rather than being handled as an error.
                                mutableEffects.value =
                                    EditAddressEffect.ShowProgress(result.progress)
                            }

                            is Resource.Error -> {
                                mutableEffects.value =
                                    EditAddressEffect.ShowError(result.error, result.type)
                                // StateFlow keeps only its latest value. Suspending here lets a
                                // collector on the same dispatcher receive ShowError before
                                // Enabled overwrites it.
                                yield()
                                // The collector turns Enabled into re-enabled save and delete
                                // buttons, so the user can try again.
                                mutableEffects.value =
                                    EditAddressEffect.Enabled
                            }

                            else -> {

                            }
                        }
                    }.launchIn(viewModelScope)
            }

            is EditAddressAction.Delete -> {
                addressInteractor.deleteAddressUseCase(action.param)
                    .onEach { result ->
                        when (result) {

                            is Resource.Success<*> -> {
                                mutableViewState.value =
                                    mutableViewState.value.copy()
                                servicesModel.setServicesInitialized(false)
                                // The deleted address must still be present in ServicesModel. If
                                // findAddress returns null, the non-null assertion throws inside
                                // the flow.
                                servicesModel.removeLocation(
                                    servicesModel.findAddress(
                                        mutableViewState.value.address!!.code!!
                                    )!!
                                )
                                // If the deleted address was the current one, the current address
                                // is cleared and setSetDeleteCurrentAddress(true) is recorded.
                                if (mutableViewState.value.address?.code != null) {
                                    if (mutableViewState.value.address?.code == servicesModel.getCurrentAddress()?.code) {
                                        servicesModel.setServicesInitialized(false)
                                        servicesModel.setCurrentAddress(null)
                                        servicesModel.setSetDeleteCurrentAddress(true)
                                    }
                                }

                                // Stores CONTINUE_FINISH as true in the preferences singleton
                                // before the screen is dismissed.
                                Preferences.instance.put(
                                    PreferencesEnums.CONTINUE_FINISH.key,
                                    true
                                )

                                // The effect handler turns Dismiss into a pop of the navigation
                                // back stack.
                                mutableEffects.value = EditAddressEffect.Dismiss
                            }

                            is Resource.Failure -> {
                                mutableEffects.value =
                                    EditAddressEffect.ShowProgress(result.progress)
                            }

                            is Resource.Error -> {
                                mutableEffects.value =
                                    EditAddressEffect.ShowError(result.error, result.type)
                                yield()
                                mutableEffects.value =
                                    EditAddressEffect.Enabled
                            }

                            else -> {

                            }
                        }

                    }.launchIn(viewModelScope)
            }

            else -> {

            }
        }
    }

}
