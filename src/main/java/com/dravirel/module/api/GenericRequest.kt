/*
 * A Volley request that sends a string body and parses the response into the given Gson Type.
 * Either constructor logs the URL, AppUtils.requestInfo and the body; an object body is first
 * turned into JSON. configureRequest may set the retry policy before the request is queued. On
 * delivery, parseNetworkResponse decodes the bytes with the header charset, parses them with Gson
 * and attaches cache headers, and getHeaders sends the caller's map if one was given.
 */
package com.dravirel.module.api

import com.android.volley.AuthFailureError
import com.android.volley.ParseError
import com.android.volley.Response
import com.dravirel.module.utils.AppUtils
import com.google.gson.JsonSyntaxException
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonRequest
import com.google.gson.Gson
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import timber.log.Timber

class GenericRequest<T>  : JsonRequest<T> {
	private var muteRequest = false

	private val gson: Gson = Gson()
	/**
	 * Target Gson type, so a parameterized Type such as a list of some element class can be given,
	 * not only a Class.
	 */
	private val clazz: Type?
	private val headers: MutableMap<String, String>?

	constructor(method: Int, classtype: Type?, url: String, requestBody: String?, listener: Response.Listener<T>?, errorListener: Response.ErrorListener?, headers: MutableMap<String, String>?) : super(method, url, requestBody, listener, errorListener) {
		clazz = classtype
		this.headers = headers
		// Timber.tag applies only to the next log call, so it is set again before each of the
		// three log lines.
		Timber.tag(TAG)
		Timber.d("okhttp : %s", url)
		val message = AppUtils.requestInfo
		Timber.tag(TAG)
		Timber.d("okhttp : %s", message)
		Timber.tag(TAG)
		Timber.d("okhttp : %s", requestBody)
	}

	/**
	 * Converts requestBody with a fresh Gson, then delegates to the String constructor.
	 */
	constructor(method: Int, classtype: Type?, url: String, requestBody: Any?, listener: Response.Listener<T>?, errorListener: Response.ErrorListener?, headers: MutableMap<String, String>?) : this(method, classtype, url,
		Gson().toJson(requestBody), listener, errorListener, headers)

	/**
	 * Timeout is in seconds, and -1 is read as 1000 seconds. For example, 30 gives a 30000 ms
	 * socket timeout and -1 gives 1000000 ms. retries is passed on as Volley's retry count.
	 */
	fun configureRequest(timeoutSeconds: Int, retries: Int) {
		var timeout = timeoutSeconds
		if (timeout == -1) timeout = 1000
		val socketTimeout = TimeUnit.SECONDS.toMillis(timeout.toLong()).toInt()
		setRetryPolicy(DefaultRetryPolicy(socketTimeout, retries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
	}

	public override fun parseNetworkResponse(response: NetworkResponse): Response<T> {
		Timber.tag(TAG)
		Timber.d("okhttp : %s", response.statusCode.toString())
		// A muted request delivers no parsed body, whatever the status code
		return if (muteRequest) {
			if (response.statusCode >= 200
				&& response.statusCode < 300
			) {
				Response.success<T>(null, HttpHeaderParser.parseCacheHeaders(response))
			} else {
				Response.success<T>(null, HttpHeaderParser.parseCacheHeaders(response))
			}
		} else try {
			// ISO-8859-1 is the default passed to HttpHeaderParser.parseCharset.
			val json = String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "ISO-8859-1")))
			Timber.tag(TAG)
			Timber.d("okhttp : %s", json)
			// Malformed JSON raises JsonSyntaxException, which is caught below and becomes a
			// ParseError for the error listener.
			Response.success<T>(gson.fromJson<T>(json, clazz), HttpHeaderParser.parseCacheHeaders(response))
		} catch (e: UnsupportedEncodingException) {
			Response.error(ParseError(e))
		} catch (e: JsonSyntaxException) {
			Response.error(ParseError(e))
		}
	}

	@Throws(AuthFailureError::class)
	override fun getHeaders(): MutableMap<String, String> {
		// A given map replaces the default headers entirely; it is not merged with them.
		return if (headers != null) headers else super.getHeaders()
	}

	companion object {
		private const val TAG = "GenericRequest"
	}
}
