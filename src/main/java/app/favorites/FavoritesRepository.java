/*
 * Declares an asynchronous favorites-add call whose Continuation receives a Number result.
 */
package app.favorites;

import com.dravirel.module.domain.model.request.AddToFavoritesParam;

import kotlin.coroutines.Continuation;

public interface FavoritesRepository {
    Object addToFavorites(AddToFavoritesParam addToFavoritesParam, Continuation<? super Number> continuation);
}
