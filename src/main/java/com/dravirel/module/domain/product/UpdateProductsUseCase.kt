/*
 * Rebuilds the local product search table from the products held in the ServicesModel singleton.
 * It keeps the MenuItemObject entries of the given store that have an id, turns each into a
 * ProductInfo row, and replaces the table's contents. It emits true once done and no progress
 * states.
 */
package com.dravirel.module.domain.product

import com.dravirel.module.core.data.ProductInfo
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import productsource.ProductsLocalSource
import resource.Resource

/**
 * Refills the local product search table with the loaded products of a store (all loaded products
 * when the id is blank). The tags of a product serve as its keywords.
 */
class UpdateProductsUseCase(
    private val productsLocalSource: ProductsLocalSource,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(storeId: String): Flow<Resource<Boolean>> = flow {
        try {
            val products = ServicesModel.instance().productsMap.values
                .filterIsInstance<MenuItemObject>()
                .filter { storeId.isBlank() || it.storeId == null || it.storeId == storeId }
                .filter { it.id != null }
                .map { item ->
                    ProductInfo().apply {
                        productId = item.id
                        this.storeId = item.storeId
                        label = item.label
                        category = item.category
                        // Tags are joined with the default ", " separator, so ["vegan", "spicy"]
                        // gives "vegan, spicy"; a null tag list leaves keywords null.
                        keywords = item.tags?.joinToString()
                    }
                }
            // The row list is built before clear(), so an exception while mapping leaves the old
            // table in place.
            productsLocalSource.clear()
            productsLocalSource.insertAll(products)
            emit(Resource.Success(true))
        } catch (e: Exception) {
            emit(networkExceptionHandling.handle(e))
        }
    }
}
