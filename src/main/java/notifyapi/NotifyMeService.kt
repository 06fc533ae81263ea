package notifyapi

import com.dravirel.module.domain.model.request.AddToNotifyParam
import retrofit2.http.Body
import retrofit2.http.POST

/** Retrofit service (baseUrl host) for the "notify me when in stock" list. */
interface NotifyMeService {
    @POST("api/market/app/addToNotifyProducts")
    suspend fun addToNotify(@Body param: AddToNotifyParam): Number
}
