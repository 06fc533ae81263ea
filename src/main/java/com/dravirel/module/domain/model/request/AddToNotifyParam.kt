package com.dravirel.module.domain.model.request

/**
 * Asks (or with addItem false stops asking) to be told when a product is back in stock.
 */
data class AddToNotifyParam(val productId: String?, val addItem: Boolean)
