package com.dravirel.module.pojos.services

import com.dravirel.module.pojos.ResponseBean
import java.io.Serializable

/**
 * A validated promo code (`validatePromoCode`, `checkPermanentPromo`); message "invalid" means none.
 */
class PromoResultBean : ResponseBean(), Serializable {
    var uid: String? = null
    var promoCode: String? = null
    var serviceUid: String? = null
    var description: String? = null
    var isPermanent: Boolean = false
}
