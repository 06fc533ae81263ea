/*
 * Searches the local product table with the trimmed query and maps each hit back to the full
 * MenuItemObject held by the ServicesModel singleton. It emits only the result or the handled
 * error, with no progress states.
 */
package com.dravirel.module.domain.product

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import productsource.ProductsLocalSource
import resource.Resource

/** Finds the loaded products whose label, brand, keywords or category contain the query. */
class SearchProductsUseCase(
    private val productsLocalSource: ProductsLocalSource,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(query: String): Flow<Resource<List<MenuItemObject>>> = flow {
        try {
            val model = ServicesModel.instance()
            val items = productsLocalSource.search(query.trim())
                .mapNotNull { model.findMenuItemById(it.productId) }
            emit(Resource.Success(items))
        } catch (e: Exception) {
            emit(networkExceptionHandling.handle(e))
        }
    }
}
