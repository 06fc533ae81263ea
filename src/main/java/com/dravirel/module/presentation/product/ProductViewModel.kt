/*
 * Every action works on the product held in dataState. Each toggle runs an interactor flow in
 * viewModelScope and turns each Resource it emits into a viewState. On success it also updates
 * favoriteIds or notifyProductsIds on the shared ServicesModel, so other screens see the change.
 * The related-row methods search the model's productsMap and keep only products from the same
 * store.
 */
package com.dravirel.module.presentation.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.product.NotifyAction
import app.product.ProductDataState
import app.product.ViewState
import com.dravirel.module.domain.model.request.AddToFavoritesParam
import com.dravirel.module.domain.model.request.AddToNotifyParam
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ServicesModel
import interactors.ProductInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.Resource

/**
 * Product page: holds the product shown, toggles its favourite (NotifyAction.Dismiss) and its
 * back-in-stock notice (NotifyAction.AddToNotify), and picks the related product rows.
 * viewState: Idle after a favourite change, Done then Empty after a notice change, Loading for
 * progress, Error for failures.
 */
class ProductViewModel(
    private val interactor: ProductInteractor,
    private val servicesModel: ServicesModel
) : ViewModel() {

    /**
     * Until a product is set here, onAction does nothing and every row method returns an empty
     * list.
     */
    private val mutableDataState = MutableStateFlow(ProductDataState())
    val dataState: StateFlow<ProductDataState> = mutableDataState

    /**
     * viewState starts as Loading.
     */
    private val mutableViewState = MutableStateFlow<ViewState>(ViewState.Loading())
    val viewState: StateFlow<ViewState> = mutableViewState

    fun onAction(action: NotifyAction) {
        // An action that arrives while there is no product is dropped.
        val product = dataState.value.product ?: return
        when (action) {
            is NotifyAction.Dismiss -> toggleFavorite(product)
            is NotifyAction.AddToNotify -> toggleNotify(product, action.addItem)
        }
    }

    private fun toggleFavorite(product: MenuItemObject) {
        // The new state is the opposite of the flag as it is now. The flag itself changes only on
        // Success, so a failed request leaves the product as it was.
        val add = !product.isFavorite
        interactor.addProductToFavoritesUseCase(AddToFavoritesParam(product.id, add)).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    product.isFavorite = add
                    if (add) {
                        // The contains check keeps each id in favoriteIds at most once.
                        if (!servicesModel.favoriteIds.contains(product.id)) servicesModel.favoriteIds.add(product.id)
                    } else {
                        servicesModel.favoriteIds.remove(product.id)
                    }
                    // Idle tells the page the favourite request is finished.
                    mutableViewState.value = ViewState.Idle.INSTANCE
                }
                is Resource.Error -> mutableViewState.value = ViewState.Error(result.dialog, result.errorType)
                is Resource.Failure -> mutableViewState.value = ViewState.Loading(result.progressBarState)
                is Resource.Loading -> mutableViewState.value = ViewState.Loading(result.progressBarState)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * addItem comes from the action and says whether the user subscribed or unsubscribed.
     */
    private fun toggleNotify(product: MenuItemObject, addItem: Boolean) {
        interactor.addToNotifyProductUseCase(AddToNotifyParam(product.id, addItem)).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // Anything but 0 means the notify list changed.
                    if (result.data.toInt() != 0) {
                        if (addItem) {
                            if (!servicesModel.notifyProductsIds.contains(product.id)) servicesModel.notifyProductsIds.add(product.id)
                            // Only a successful add sets Done. A removal goes straight to Empty.
                            mutableViewState.value = ViewState.Done.INSTANCE
                        } else {
                            servicesModel.notifyProductsIds.remove(product.id)
                        }
                    }
                    // Empty is set on every Success, even when the data is 0 and nothing changed.
                    mutableViewState.value = ViewState.Empty.INSTANCE
                }
                is Resource.Error -> mutableViewState.value = ViewState.Error(result.dialog, result.errorType)
                is Resource.Failure -> mutableViewState.value = ViewState.Loading(result.progressBarState)
                is Resource.Loading -> mutableViewState.value = ViewState.Loading(result.progressBarState)
            }
        }.launchIn(viewModelScope)
    }

    /** The product's alternatives, or else other products of its category in its store. */
    fun getRelatedProducts(): ArrayList<MenuItemObject> {
        val product = dataState.value.product ?: return ArrayList()
        // Alternative ids that match no known product are dropped. If none match, the category
        // fallback below is used.
        val alternatives = product.alternativeItems?.mapNotNull { servicesModel.findMenuItemById(it) }
        if (!alternatives.isNullOrEmpty()) return ArrayList(alternatives)
        // Products with a null category never match. A product without a category therefore gets
        // an empty row here.
        return ArrayList(otherProducts(product) { it.category != null && it.category == product.category }.take(MAX_ITEMS))
    }

    /** Other products of the same category (the category is the finest level known here). */
    fun getSameCategoryProducts(sameSubCategory: Boolean): ArrayList<MenuItemObject> {
        val product = dataState.value.product ?: return ArrayList()
        // The related row is built again here so its products can be left out. For example, with
        // no alternatives the related row is the first 20 products of the category, so with
        // sameSubCategory true this row shows the next ones.
        val related = getRelatedProducts().map { it.id }.toSet()
        return ArrayList(otherProducts(product) {
            it.category != null && it.category == product.category && (!sameSubCategory || it.id !in related)
        }.take(MAX_ITEMS))
    }

    /** Other products of the same brand (a shared product collection). */
    fun getSameBrandProducts(): ArrayList<MenuItemObject> {
        val product = dataState.value.product ?: return ArrayList()
        // The brand ids are the ids of the product's collections, with nulls dropped. If there are
        // none, the row is empty.
        val brands = product.productCollections?.mapNotNull { it.id }?.toSet().orEmpty()
        if (brands.isEmpty()) return ArrayList()
        return ArrayList(otherProducts(product) { other ->
            other.productCollections?.any { it.id in brands } == true
        }.take(MAX_ITEMS))
    }

    /**
     * This excludes the product itself. When the product has no storeId, products from every store
     * are kept. Results follow the iteration order of productsMap.values, and only MenuItemObject
     * values are considered.
     */
    private fun otherProducts(product: MenuItemObject, match: (MenuItemObject) -> Boolean): List<MenuItemObject> =
        servicesModel.productsMap.values
            .filterIsInstance<MenuItemObject>()
            .filter { it.id != product.id && (product.storeId == null || it.storeId == product.storeId) && match(it) }

    private companion object {
        /**
         * Each row shows at most 20 products.
         */
        const val MAX_ITEMS = 20
    }
}
