package storesearch

/**
 * What the store search view model is asked to do.
 */
sealed class StoresSearchAction {
    /** Searches the local store table. */
    data class Search(val query: String) : StoresSearchAction()

    /** Refreshes the local store table from the loaded services. */
    object Update : StoresSearchAction()
}
