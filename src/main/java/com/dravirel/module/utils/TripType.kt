package com.dravirel.module.utils

/**
 * Kind of pick and drop trip. key is the SKU of the store product that prices that trip.
 */
enum class TripType(val key: String) {
    SINGLE("single_trip"),
    ROUND("round_trip")
}
