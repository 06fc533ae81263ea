/*
 * Each method is one DAO call with no extra logic, so results and exceptions are the DAO's own.
 */
package com.dravirel.module.data.product

import com.dravirel.module.core.data.AppDatabase
import com.dravirel.module.core.data.ProductInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import productsource.ProductsLocalSource

/** ProductsLocalSource on the Room database; every query runs on the IO dispatcher. */
internal class ProductsLocalSourceImpl(private val appDatabase: AppDatabase) : ProductsLocalSource {
    override suspend fun clear(): Int = withContext(Dispatchers.IO) {
        appDatabase.productsDao().deleteAll()
    }

    override suspend fun insertAll(products: List<ProductInfo>) = withContext(Dispatchers.IO) {
        appDatabase.productsDao().insertAll(products)
    }

    /**
     * Substring match on label, brand, keywords or category; % and _ in the query act as
     * wildcards, and an empty query matches any row with one of those columns non-null.
     */
    override suspend fun search(query: String): List<ProductInfo> = withContext(Dispatchers.IO) {
        appDatabase.productsDao().search(query)
    }
}
