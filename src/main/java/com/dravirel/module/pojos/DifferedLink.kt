package com.dravirel.module.pojos

import org.json.JSONObject
import java.io.Serializable

/**
 * A deep link or notification kept until the main screen can act on it.
 */
class DifferedLink(var type: DifferedLinkType? = null) : Serializable {
    var id: String? = null
    /**
     * Raw payload (for BRANCH links the referring params). Params naming a known "type" (and an
     * "id") turn a BRANCH link into a link of that kind.
     */
    @Transient
    var data: Any? = null
        set(value) {
            field = value
            val params = value as? JSONObject
            val kind = params?.optString("type")?.uppercase()?.replace('-', '_')
            if (type == DifferedLinkType.BRANCH && DifferedLinkType.values().any { it.name == kind }) {
                type = DifferedLinkType.valueOf(kind!!)
                id = params!!.optString("id").takeIf { it.isNotEmpty() }
            }
        }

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
