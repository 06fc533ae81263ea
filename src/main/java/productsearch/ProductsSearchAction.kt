package productsearch

/**
 * What the product search view model is asked to do.
 */
sealed class ProductsSearchAction {
    /** Searches the local product table of the open store. */
    data class Search(val query: String) : ProductsSearchAction()

    /** Refreshes the local product table from the store with this id. */
    data class Update(val id: String) : ProductsSearchAction()
}
