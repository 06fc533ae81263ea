package http

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.dravirel.module.utils.AppUtils
import java.nio.charset.Charset

/**
 * GET of a Google geocoding URL; the listener receives the body as a String. A failure only
 * dismisses the progress the caller showed.
 */
class GeocodeRequest(url: String, private val listener: Response.Listener<Any?>) :
    Request<Any?>(Method.GET, url, Response.ErrorListener { AppUtils.hideProgress() }) {

    override fun parseNetworkResponse(response: NetworkResponse): Response<Any?> {
        val body = String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")))
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response))
    }

    override fun deliverResponse(response: Any?) {
        listener.onResponse(response)
    }
}
