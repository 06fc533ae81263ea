package com.dravirel.module.api

import com.android.volley.AuthFailureError
import com.android.volley.ParseError
import com.android.volley.Response
import com.dravirel.module.utils.AppUtils
import com.google.gson.JsonSyntaxException
import e3.b_2
import e3.f_2
import f3.e_2
import f3.k_2
import ij.i_2
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import rx.a_2

/**
 * Parses each response body into clazz, or delivers a null result when muted; custom headers
 * replace the defaults.
 */
class GenericRequest<T>  : k_2<T> {
	private var muteRequest = false

	private val gson: i_2 = i_2()
	private val clazz: Type?
	private val headers: MutableMap<String, String>?

	constructor(method: Int, classtype: Type?, url: String, requestBody: String?, listener: Response.Listener<T>?, errorListener: Response.ErrorListener?, headers: MutableMap<String, String>?) : super(method, url, requestBody, listener, errorListener) {
		clazz = classtype
		this.headers = headers
		a_2.a.n(TAG)
		a_2.a.a("okhttp : %s", url)
		val message = AppUtils.requestInfo
		a_2.a.n(TAG)
		a_2.a.a("okhttp : %s", message)
		a_2.a.n(TAG)
		a_2.a.a("okhttp : %s", requestBody)
	}

	/**
	 * Converts requestBody with a fresh i_2, then delegates to the String constructor.
	 */
	constructor(method: Int, classtype: Type?, url: String, requestBody: Any?, listener: Response.Listener<T>?, errorListener: Response.ErrorListener?, headers: MutableMap<String, String>?) : this(method, classtype, url,
		i_2().h(requestBody), listener, errorListener, headers)

	fun configureRequest(timeoutSeconds: Int, retries: Int) {
		var timeout = timeoutSeconds
		// -1 becomes 1000 seconds; e.g. 30 gives 30000 ms, and inputs above about 2147483 seconds
		// overflow the Int.
		if (timeout == -1) timeout = 1000
		val socketTimeout = TimeUnit.SECONDS.toMillis(timeout.toLong()).toInt()
		setRetryPolicy(b_2(socketTimeout, retries, 2500f))
	}

	public override fun parseNetworkResponse(response: f_2): Response<T> {
		a_2.a.n(TAG)
		a_2.a.a("okhttp : %s", response.a.toString())
		// A muted request delivers no parsed body, whatever the status code
		return if (muteRequest) {
			if (response.a >= 200
				&& response.a < 300
			) {
				Response.success<T>(null, e_2.b(response))
			} else {
				Response.success<T>(null, e_2.b(response))
			}
		} else try {
			// ISO-8859-1 is the default passed to e_2.c.
			val json = String(response.b, Charset.forName(e_2.c(response.c, "ISO-8859-1")))
			a_2.a.n(TAG)
			a_2.a.a("okhttp : %s", json)
			// Only encoding and JSON syntax errors become ParseError; other exceptions from
			// parsing propagate.
			Response.success<T>(gson.c(json, clazz), e_2.b(response))
		} catch (e: UnsupportedEncodingException) {
			Response.error(ParseError(e))
		} catch (e: JsonSyntaxException) {
			Response.error(ParseError(e))
		}
	}

	@Throws(AuthFailureError::class)
	override fun getHeaders(): MutableMap<String, String> {
		// Given headers replace the defaults entirely rather than being merged.
		return if (headers != null) headers else super.getHeaders()
	}

	companion object {
		private const val TAG = "GenericRequest"
	}
}
