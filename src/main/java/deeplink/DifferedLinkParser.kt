package deeplink

import android.net.Uri
import com.dravirel.module.pojos.DifferedLink
import com.dravirel.module.pojos.DifferedLink.DifferedLinkType

/**
 * Reads a deep link URL into the DifferedLink the main screen acts on. The kind comes from the
 * "type" query parameter or the first path segment (product, store, banner, collection, order,
 * promo, referral, support), the id from the "id" parameter or the next segment. Null when the
 * URL names no known kind.
 */
fun parseDifferedLink(url: String): DifferedLink? {
    val uri = Uri.parse(url)
    val segments = uri.pathSegments ?: emptyList()
    val kind = (uri.getQueryParameter("type") ?: segments.firstOrNull())?.lowercase() ?: return null
    val type = when (kind) {
        "product", "products", "item" -> DifferedLinkType.PRODUCT
        "stock", "product_in_stock" -> DifferedLinkType.PRODUCT_STOCK
        "store", "stores", "shop" -> DifferedLinkType.STORE
        "banner", "banners" -> DifferedLinkType.BANNER
        "collection", "collections" -> DifferedLinkType.COLLECTION
        "order", "orders" -> DifferedLinkType.ORDER
        "promo", "promocode" -> DifferedLinkType.PROMO_QUICK_LINK
        "referral", "refer" -> DifferedLinkType.REFERRAL
        "refer_friend" -> DifferedLinkType.REFER_FRIEND
        "support" -> DifferedLinkType.SUPPORT
        "notification" -> DifferedLinkType.NOTIFICATION
        else -> return null
    }
    return DifferedLink(type).apply {
        id = uri.getQueryParameter("id") ?: segments.getOrNull(1)
        data = url
    }
}
