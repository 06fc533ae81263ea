package request

import json.RequestParams

/**
 * Request body built from [params]; it reads as the map of those params, so Gson sends them as
 * the top-level JSON object.
 */
class RequestBuilder : java.util.AbstractMap<String, Any?>() {
    var params: RequestParams? = null

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>>
        get() = params?.entries ?: mutableSetOf()
}
