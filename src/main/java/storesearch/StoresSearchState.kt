package storesearch

import com.dravirel.module.pojos.services.ServiceObject

/**
 * Stores found by the last local search.
 */
data class StoresSearchState(var items: List<ServiceObject> = emptyList())
