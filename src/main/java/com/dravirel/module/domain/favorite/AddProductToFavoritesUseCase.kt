/*
 * Sends one add or remove request for a favourite and emits the server's count unchanged. The call
 * is framed by Loading before it and Idle after it, and any exception becomes an emitted error
 * through NetworkExceptionHandling.
 */
package com.dravirel.module.domain.favorite

import app.favorites.FavoritesRepository
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.AddToFavoritesParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import progress.ProgressBarState
import resource.Resource

/** Adds a product to, or removes it from, the favourites; the server answers with a count. */
class AddProductToFavoritesUseCase(
    private val favoritesRepository: FavoritesRepository,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(param: AddToFavoritesParam): Flow<Resource<Number>> = flow {
        try {
            emit(Resource.Failure(ProgressBarState.Loading))
            emit(Resource.Success(favoritesRepository.addToFavorites(param)))
        } catch (e: Exception) {
            emit(networkExceptionHandling.handle(e))
        } finally {
            // This runs after a success and after a handled exception alike, so the progress state
            // goes back to Idle in both cases.
            emit(Resource.Failure(ProgressBarState.Idle))
        }
    }
}
