package favoriteapi

import com.dravirel.module.domain.model.request.AddToFavoritesParam
import retrofit2.http.Body
import retrofit2.http.POST

/** Retrofit service (baseUrl host) that adds a product to, or removes it from, the favourites. */
interface FavoriteService {
    @POST("api/market/app/addToFavorites")
    suspend fun addToFavorites(@Body param: AddToFavoritesParam): Number
}
