/*
 * Awaiting addToFavorites suspends the caller while the favourite request runs on the IO pool.
 */
package com.dravirel.module.data.favorite

import app.favorites.FavoritesRepository
import com.dravirel.module.domain.model.request.AddToFavoritesParam
import favoriteapi.FavoriteService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Toggles product favourites through FavoriteService on the IO dispatcher. */
internal class FavoriteRepoImpl(private val favoriteApi: FavoriteService) : FavoritesRepository {
    /**
     * The Number is passed back exactly as the service returns it; no check or conversion happens
     * here.
     */
    override suspend fun addToFavorites(addToFavoritesParam: AddToFavoritesParam): Number = withContext(Dispatchers.IO) {
        favoriteApi.addToFavorites(addToFavoritesParam)
    }
}
