package promo

import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.PromoResultBean

/** Checks a promo code with the server. */
interface PromoRepository {
    suspend fun validatePromoCode(param: PromoCodeParam): PromoResultBean
}
