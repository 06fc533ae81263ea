/*
 * A Volley JSON POST to baseUrl plus "api/market/app/" plus the given path; the Volley success and
 * error listeners hand the result to the two lambdas, and each request sends an Accept header for
 * JSON, a bearer token and the language.
 */
package com.dravirel.module.api

import android.content.Context
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import org.json.JSONObject

/**
 * A signed-in JSON POST to one of the market's user endpoints (such as "updateGender"), queued by
 * the caller on RestClient.
 */
class DravirelRequest(
    context: Context?,
    path: String,
    body: JSONObject,
    onResponse: (JSONObject) -> Unit,
    onError: (VolleyError) -> Unit
) : JsonObjectRequest(
    Request.Method.POST,
    AppUtils.baseUrl + "api/market/app/" + path,
    body,
    Response.Listener<JSONObject> { onResponse(it) },
    Response.ErrorListener { onError(it) }
) {
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Accept"] = "application/json"
        // The Authorization header is left out when no token is stored or the token is empty, so a
        // signed-out call goes without one.
        AppUtils.jwtToken?.takeIf { it.isNotEmpty() }?.let { headers["Authorization"] = "Bearer $it" }
        headers["language"] = ServicesModel.instance().defaultLocale.language
        return headers
    }
}
