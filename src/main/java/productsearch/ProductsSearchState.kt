package productsearch

import com.dravirel.module.pojos.services.MenuItemObject

/**
 * Products found by the last local search.
 */
data class ProductsSearchState(var items: List<MenuItemObject> = emptyList())
