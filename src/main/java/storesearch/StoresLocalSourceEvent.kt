package storesearch

/**
 * Events sent to the local store source from outside the search screen.
 */
object StoresLocalSourceEvent {
    /** Asks for the local store table to be refreshed from the loaded services. */
    val StoresSearchAction: StoresSearchAction
        get() = storesearch.StoresSearchAction.Update
}
