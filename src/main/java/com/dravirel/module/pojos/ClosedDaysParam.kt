package com.dravirel.module.pojos

/**
 * The query of `orders/check/dailyLimit`: store, date range (ISO) and delivery position.
 */
data class ClosedDaysParam(
    val store: String?,
    val start: String?,
    val end: String?,
    val lat: Double,
    val lon: Double
)
