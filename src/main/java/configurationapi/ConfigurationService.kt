package configurationapi

import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.domain.model.response.MarketAppSettingResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Retrofit service (baseUrl host) for the market app settings. */
interface ConfigurationService {
    @POST("api/market/app/public/marketPlaceAppData")
    suspend fun getMarketAppSetting(@Body param: MarketAppConfigParam): MarketAppSettingResponse
}
