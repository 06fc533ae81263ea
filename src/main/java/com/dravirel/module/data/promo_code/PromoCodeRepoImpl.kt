/*
 * Awaiting validatePromoCode suspends the caller while the check runs on the IO thread pool.
 */
package com.dravirel.module.data.promo_code

import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.PromoResultBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import promo.PromoApi
import promo.PromoRepository

/** Validates promo codes through PromoApi on the IO dispatcher. */
internal class PromoCodeRepoImpl(private val promoApi: PromoApi) : PromoRepository {
    /**
     * The PromoResultBean is returned as the service gives it; exceptions pass through unchanged.
     */
    override suspend fun validatePromoCode(param: PromoCodeParam): PromoResultBean = withContext(Dispatchers.IO) {
        promoApi.validatePromoCode(param)
    }
}
