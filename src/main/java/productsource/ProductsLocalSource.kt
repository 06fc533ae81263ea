package productsource

import com.dravirel.module.core.data.ProductInfo

/** The local product search table. */
interface ProductsLocalSource {
    /** Empties the table and returns the number of rows removed. */
    suspend fun clear(): Int
    suspend fun insertAll(products: List<ProductInfo>)
    suspend fun search(query: String): List<ProductInfo>
}
