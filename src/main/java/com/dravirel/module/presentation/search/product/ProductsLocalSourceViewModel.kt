/*
 * Runs product search and update against a local source: onAction turns each ProductsSearchAction
 * into a flow from ProductsLocalSourceInteractor, and each Resource that flow emits updates one of
 * two StateFlows. Found items are stored on the current ProductsSearchState, while ProductsUiState
 * tells observers whether the last operation loaded, failed or went back to idle. Each flow is
 * collected in viewModelScope, so collection stops when the ViewModel is cleared.
 */
package com.dravirel.module.presentation.search.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirel.module.ui.model.ServicesModel
import interactors.ProductsLocalSourceInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import productsearch.ProductsSearchAction
import productsearch.ProductsSearchState
import productsearch.ProductsUiState
import resource.Resource

class ProductsLocalSourceViewModel(
    private val productsLocalSourceInteractor: ProductsLocalSourceInteractor, model: ServicesModel
) : ViewModel() {
    private val searchState = MutableStateFlow(ProductsSearchState())
    val searchStateFlow: StateFlow<ProductsSearchState> = searchState

    private val uiState = MutableStateFlow<ProductsUiState>(ProductsUiState.Idle)
    val uiStateFlow: StateFlow<ProductsUiState> = uiState

    /**
     * Each call starts its own collection: Search runs the query and Update runs the update use
     * case for the given id.
     */
    fun onAction(action: ProductsSearchAction) {
        when (action) {
            is ProductsSearchAction.Search -> searchProducts(action.query)
            is ProductsSearchAction.Update -> UpdateProducts(action.id)
        }
    }

    private fun searchProducts(query: String) {
        productsLocalSourceInteractor.searchProductsUseCase(query)
            .onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        // The items are set on the existing state object, so searchStateFlow emits
                        // nothing new and observers learn of the results through the switch to
                        // Loaded; the !! requires Success to carry non-null data.
                        searchState.value.items = result.data!!
                        uiState.value = ProductsUiState.Loaded
                    }

                    is Resource.Loading -> {}
                    is Resource.Error -> uiState.value =
                        ProductsUiState.Error(result.message, result.code)

                    is Resource.Failure -> uiState.value = ProductsUiState.Failure(result.throwable)
                }
            }
            .launchIn(viewModelScope)

    }

    private fun UpdateProducts(id: String) {
        productsLocalSourceInteractor.updateProductsUseCase(id)
            .onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        // A finished update puts the screen back to Idle, not Loaded; in both
                        // handlers a Loading result leaves uiState unchanged.
                        uiState.value = ProductsUiState.Idle
                    }

                    is Resource.Loading -> {}
                    is Resource.Error -> uiState.value =
                        ProductsUiState.Error(result.message, result.code)

                    is Resource.Failure -> uiState.value = ProductsUiState.Failure(result.throwable)
                }
            }
            .launchIn(viewModelScope)

    }
}
