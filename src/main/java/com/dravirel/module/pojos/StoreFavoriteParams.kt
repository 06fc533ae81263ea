package com.dravirel.module.pojos

/**
 * The body of `public/addStoreToFavorite`: the store and whether it is now a favourite.
 */
data class StoreFavoriteParams(val storeId: String?, val isFavourite: Boolean)
