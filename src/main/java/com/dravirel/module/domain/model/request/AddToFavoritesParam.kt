package com.dravirel.module.domain.model.request

/**
 * Adds a product to (or with addItem false removes it from) the user's favourites.
 */
data class AddToFavoritesParam(val productId: String?, val addItem: Boolean)
