package com.dravirel.module.pojos

/**
 * The body of `services/store`: the store to load and the delivery position.
 */
data class GetMarketStoreParam(val storeId: String?, val lat: Double, val lon: Double)
