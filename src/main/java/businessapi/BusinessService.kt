package businessapi

import com.dravirel.module.pojos.OnBusinessInformationResponse
import retrofit2.http.GET
import retrofit2.http.Path

/** Retrofit service (baseUrl host) for the business information of a user. */
interface BusinessService {
    @GET("api/market/app/businessInfo/{uid}")
    suspend fun getBusinessInfo(@Path("uid") userId: String): OnBusinessInformationResponse
}
