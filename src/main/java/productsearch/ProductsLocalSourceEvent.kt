package productsearch

/**
 * Events sent to the local product source from outside the search screen.
 */
object ProductsLocalSourceEvent {
    /** Asks for the local product table of the store [storeId] to be refreshed. */
    fun ProductsSearchAction(storeId: String): ProductsSearchAction = ProductsSearchAction.Update(storeId)
}
