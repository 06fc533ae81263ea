package com.dravirel.module.api

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.dravirel.module.pojos.response.ErrorResource
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import json.JsonBody
import jsonbuilder.JsonBodyBuilder
import uk.co.dranora.R
import java.nio.charset.Charset

/**
 * Builder of the app's JSON calls made with Volley: path, body, optional loader, the class the
 * answer is parsed into, callbacks, timeout and retries. [request] calls go under "v1/app/",
 * [api] calls under "api/market/app/", both on [AppUtils.baseUrl]; the session token and
 * language are sent as headers.
 */
class Rest private constructor(private val host: Any?) {

    /** Receives a failed call's error. */
    interface GenericResponse {
        fun onError(errorResource: ErrorResource?)
    }

    private var base: String = LEGACY_BASE
    private var path: String = ""
    private var body: Any? = null
    private var loaderText: String? = null
    private var loader: Boolean = false
    private var clazz: Class<*>? = null
    private var callback: ((Any?) -> Unit)? = null
    private var errorHandler: GenericResponse? = null
    private var timeoutSeconds: Int = 30
    private var retryCount: Int = 0

    fun uri(uri: String): Rest = apply { path = uri }

    fun baseUrl(baseUrl: String): Rest = apply { base = baseUrl }

    fun params(params: Any?): Rest = apply { body = params }

    /** Shows the blocking loader while the call runs. */
    @JvmOverloads
    fun showLoader(text: String? = null): Rest = apply {
        loader = true
        loaderText = text
    }

    /** Parses the answer into the class and hands it to the callback (null when empty). */
    @Suppress("UNCHECKED_CAST")
    fun <T> response(type: Class<T>, onResult: (T?) -> Unit): Rest = apply {
        clazz = type
        callback = { onResult(it as T?) }
    }

    /** Parses the answer into the class and hands it to the Volley listener. */
    @Suppress("UNCHECKED_CAST")
    fun <T> response(type: Class<T>, listener: Response.Listener<in T>): Rest = apply {
        clazz = type
        callback = { listener.onResponse(it as T) }
    }

    fun error(handler: GenericResponse?): Rest = apply { errorHandler = handler }

    fun timeOut(seconds: Int): Rest = apply { timeoutSeconds = seconds }

    fun retries(count: Int): Rest = apply { retryCount = count }

    fun post() = send(Request.Method.POST)

    fun get() = send(Request.Method.GET)

    private fun url(): String = AppUtils.baseUrl + base + path

    private fun bodyJson(): String? {
        val value = body ?: return "{}"
        val element: JsonElement = when (value) {
            is JsonElement -> value
            is JsonBody -> value.toJsonElement()
            is JsonBodyBuilder -> JsonParser.parseString(value.toString())
            is String -> return value
            else -> gson.toJsonTree(value)
        }
        return element.toString()
    }

    private fun headers(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Accept"] = "application/json"
        val token = AppUtils.jwtToken
        if (!token.isNullOrEmpty()) headers["Authorization"] = "Bearer $token"
        headers["language"] = ServicesModel.instance().defaultLocale.language
        return headers
    }

    private fun context(): Context? = when (host) {
        is Context -> host
        is Fragment -> host.context
        else -> null
    } ?: ServicesModel.instance().appContext

    private fun send(method: Int) {
        val context = context() ?: return
        if (loader) AppUtils.showLoader()
        val payload = if (method == Request.Method.GET) null else bodyJson()
        AppUtils.requestInfo = "${if (method == Request.Method.GET) "GET" else "POST"} ${url()}"
        val request = GenericRequest<Any>(
            method, clazz ?: Any::class.java, url(), payload,
            Response.Listener { result -> handleResponse(this, result) },
            Response.ErrorListener { error -> onFailure(error) },
            headers()
        )
        request.configureRequest(timeoutSeconds, retryCount)
        queue(context).add(request)
    }

    /** Success: loader off, then the callback. */
    internal fun onSuccess(result: Any?) {
        if (loader) AppUtils.hideLoader()
        if (host is Activity && host.isFinishing) return
        callback?.invoke(result)
    }

    private fun onFailure(error: VolleyError?) {
        if (loader) AppUtils.hideLoader()
        val resource = parseError(error?.networkResponse)
        val handler = errorHandler
        if (handler != null) {
            handler.onError(resource)
            return
        }
        showError(resource)
    }

    /** The default failure report: an error dialog with the server's title and description. */
    fun showError(resource: ErrorResource?) {
        if (host is Activity && host.isFinishing) return
        val context = context()
        val generic = context?.getString(R.string.something_went_wrong) ?: "Something went wrong"
        val description = resource?.description
        ViewRouter.getInstance().error(
            resource?.title ?: generic,
            if (description.isNullOrBlank() || description.length >= 300) generic else description
        )
    }

    private fun parseError(response: NetworkResponse?): ErrorResource? {
        val data = response?.data ?: return null
        return try {
            val text = String(data, Charset.forName("UTF-8"))
            val resource = gson.fromJson(text, ErrorResource::class.java)
            // data comes in the shape of the call's answer (e.g. the refused promo code)
            val data = JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject?.get("data")
            if (resource != null && clazz != null && data != null && data.isJsonObject) resource.data = gson.fromJson(data, clazz)
            if (resource != null && resource.description.isNullOrBlank()) {
                val json = JsonParser.parseString(text).asJsonObject
                for (key in arrayOf("description", "message", "error")) {
                    val element = json.get(key)
                    if (element != null && element.isJsonPrimitive) {
                        resource.description = element.asString
                        break
                    }
                }
            }
            resource
        } catch (e: RuntimeException) {
            null
        }
    }

    companion object {
        private const val LEGACY_BASE = "v1/app/"
        private const val MARKET_BASE = "api/market/app/"
        private val gson = Gson()
        private var requestQueue: RequestQueue? = null

        @Synchronized
        private fun queue(context: Context): RequestQueue =
            requestQueue ?: Volley.newRequestQueue(context.applicationContext).also { requestQueue = it }

        /** A call under "v1/app/"; the host (activity or fragment) gets the loader and results. */
        @JvmStatic
        @JvmOverloads
        fun request(host: Any? = null): Rest = Rest(host)

        /** A call to the market API ("api/market/app/<uri>"). */
        @JvmStatic
        fun api(uri: String): Rest = Rest(null).baseUrl(MARKET_BASE).uri(uri)

        /** Delivers a successful answer to the call that asked for it. */
        @JvmStatic
        fun handleResponse(rest: Rest, response: Any?) = rest.onSuccess(response)
    }
}
