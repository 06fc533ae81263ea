/*
 * Banner data that lists diff by id. It is filled either through the no-arg constructor and
 * property setters, or from a DifferedLink's JSON payload.
 */
package com.dravirel.module.pojos

import com.dravirel.module.components.IDiffItem
import org.json.JSONObject
import java.io.Serializable

/**
 * A banner (market `banners[]` and `bannerDetails/{id}`): texts, image, promo code, action and
 * the products it shows.
 */
class BannerDto() : IDiffItem, Serializable {
    var id: String? = null
    var title: String? = null
    var subtitle: String? = null
    var text: String? = null
    var imageUrl: String? = null
    var promoCode: String? = null
    var actionLabel: String? = null
    var actionUrl: String? = null
    var thirdPartyUid: String? = null
    var items: List<String>? = null

    /** A banner shown for a deep link or notification; its texts come from the link's data. */
    constructor(link: DifferedLink) : this() {
        id = link.id
        // Data that is null or not a JSONObject leaves every text null. optString gives "" for
        // missing keys, and takeIf turns that "" into null.
        val data = link.data as? JSONObject
        if (data != null) {
            title = data.optString("title").takeIf { it.isNotEmpty() }
            subtitle = data.optString("subtitle").takeIf { it.isNotEmpty() }
            // Falls back to "message" when "text" is empty; if both are empty, text is null.
            text = (data.optString("text").takeIf { it.isNotEmpty() } ?: data.optString("message")).takeIf { it.isNotEmpty() }
            imageUrl = data.optString("imageUrl").takeIf { it.isNotEmpty() }
            promoCode = data.optString("promoCode").takeIf { it.isNotEmpty() }
            actionLabel = data.optString("actionLabel").takeIf { it.isNotEmpty() }
            actionUrl = data.optString("actionUrl").takeIf { it.isNotEmpty() }
        }
        // A promo quick link whose payload has no promoCode uses the link id as the code.
        if (promoCode == null && link.type == DifferedLink.DifferedLinkType.PROMO_QUICK_LINK) promoCode = link.id
    }

    /**
     * A missing id gives "", so all banners without an id share one identity.
     */
    override fun getIdentifier(): String = id ?: ""

    /**
     * Only id, title and image are compared; a change in the other texts still counts as the same
     * content.
     */
    override fun isSameContent(`object`: IDiffItem): Boolean =
        `object` is BannerDto && `object`.id == id && `object`.title == title && `object`.imageUrl == imageUrl

    override fun areItemsTheSame(`object`: IDiffItem): Boolean = haveSameIdentifier(`object`)
}
