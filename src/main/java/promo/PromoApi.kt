/*
 * Retrofit service that posts a promo code body to validatePromoCode and suspends until the result
 * bean is parsed.
 */
package promo

import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.PromoResultBean
import retrofit2.http.Body
import retrofit2.http.POST

interface PromoApi {

    @POST("validatePromoCode")
    suspend fun validatePromoCode(@Body params: PromoCodeParam): PromoResultBean
}
