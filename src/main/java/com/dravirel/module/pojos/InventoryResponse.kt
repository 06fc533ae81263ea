package com.dravirel.module.pojos

/**
 * Units in stock per product id of the requested stores (`inventory`).
 */
class InventoryResponse {
    var inventory: Map<String, Int>? = null
}
