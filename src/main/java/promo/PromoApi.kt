package promo

import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.PromoResultBean
import qx.a_2
import qx.o_2

interface PromoApi {

    /**
     * Suspending call; the caller's coroutine waits for the PromoResultBean.
     */
    @o_2("validatePromoCode")
    suspend fun validatePromoCode(@a_2 params: PromoCodeParam): PromoResultBean
}
