package app.deeplink

import android.net.Uri
import com.dravirel.module.pojos.DifferedLink

/**
 * Reads an app link such as https://host/link?type=product&id=123 (or https://host/product/123)
 * into a DifferedLink. An unknown type throws IllegalArgumentException.
 */
object DeepLinkParser {
    @JvmStatic
    fun parse(url: String): DifferedLink {
        val uri = Uri.parse(url)
        val segments = uri.pathSegments
        val type = uri.getQueryParameter("type") ?: segments.getOrNull(segments.size - 2)
            ?: throw IllegalArgumentException("No link type in $url")
        val link = DifferedLink(DifferedLink.DifferedLinkType.valueOf(type.uppercase().replace('-', '_')))
        link.id = uri.getQueryParameter("id") ?: segments.lastOrNull()
        link.data = url
        return link
    }
}
