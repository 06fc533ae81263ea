package profileapi

import com.dravirel.module.domain.model.response.ProfileResponse
import retrofit2.http.GET

/** Retrofit service (baseUrl host) for the signed-in user's profile. */
interface ProfileService {
    @GET("api/market/app/public/users")
    suspend fun getProfile(): ProfileResponse
}
