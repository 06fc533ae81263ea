/*
 * Runs store search and update against a local source: onAction turns each StoresSearchAction into
 * a flow from StoresLocalSourceInteractor, and each Resource it emits updates StoresSearchState or
 * StoresUiState. Both collections run in viewModelScope and end when the ViewModel is cleared.
 */
package com.dravirel.module.presentation.search.stores

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirel.module.ui.model.ServicesModel
import interactors.StoresLocalSourceInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.Resource
import storesearch.StoresSearchAction
import storesearch.StoresSearchState
import storesearch.StoresUiState

class StoresLocalSourceViewModel(
    private val storesLocalSourceInteractor: StoresLocalSourceInteractor, model: ServicesModel
) : ViewModel() {
    private val searchState = MutableStateFlow(StoresSearchState())
    val searchStateFlow: StateFlow<StoresSearchState> = searchState

    private val uiState = MutableStateFlow<StoresUiState>(StoresUiState.Idle)
    val uiStateFlow: StateFlow<StoresUiState> = uiState

    /**
     * Update carries no id here, so the update use case is called without arguments.
     */
    fun onAction(action: StoresSearchAction) {
        when (action) {
            is StoresSearchAction.Search -> searchStores(action.query)
            is StoresSearchAction.Update -> UpdateProducts()
        }
    }

    private fun searchStores(query: String) {
        storesLocalSourceInteractor.searchStoresUseCase(query)
            .onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        // The results are written onto the current StoresSearchState in place, so
                        // searchStateFlow does not emit; the switch to Loaded is what signals that
                        // the items changed, and a Success with null data would throw at the !!.
                        searchState.value.items = result.data!!
                        uiState.value = StoresUiState.Loaded
                    }

                    is Resource.Loading -> {}
                    is Resource.Error -> uiState.value =
                        StoresUiState.Error(result.message, result.code)

                    is Resource.Failure -> uiState.value =
                        StoresUiState.Failure(result.throwable)
                }
            }
            .launchIn(viewModelScope)

    }

    /**
     * Runs the store update flow: on success uiState goes back to Idle, Error keeps its message
     * and code, Failure carries the throwable, and Loading changes nothing.
     */
    private fun UpdateProducts() {
        storesLocalSourceInteractor.updateStoresUseCase()
            .onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        uiState.value = StoresUiState.Idle
                    }

                    is Resource.Loading -> {}
                    is Resource.Error -> uiState.value =
                        StoresUiState.Error(result.message, result.code)

                    is Resource.Failure -> uiState.value =
                        StoresUiState.Failure(result.throwable)
                }
            }
            .launchIn(viewModelScope)

    }

}
