package com.dravirel.module.pojos

import java.io.Serializable

/**
 * A deep link or notification kept until the main screen can act on it.
 */
class DifferedLink(var type: DifferedLinkType? = null) : Serializable {
    var id: String? = null
    /** Raw payload (for BRANCH links the referring params). */
    @Transient
    var data: Any? = null

    enum class DifferedLinkType {
        BANNER,
        BRANCH,
        COLLECTION,
        NOTIFICATION,
        ORDER,
        PRODUCT,
        PRODUCT_STOCK,
        PROMO_QUICK_LINK,
        REFERRAL,
        REFER_FRIEND,
        STORE,
        SUPPORT
    }
}
