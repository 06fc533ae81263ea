/*
 * On the UI thread, hides progress. A response whose message equals "valid" ignoring case has its
 * languages stored in api.model and passed to onResult; otherwise onResult gets an empty list.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.pojos.response.LanguagesResponse
import com.dravirel.module.utils.AppUtils

internal class AppLanguagesOnUi(val response: LanguagesResponse?, val api : Api, val onResult: (List<String>) -> Unit) :
    (Context) -> Unit {
    override fun invoke(p1: Context) {
        AppUtils.hideProgress()

        if(response?.message.equals("valid", true)){
            api.model.languages = response!!.languages as ArrayList<String>
            onResult(response.languages)
            return
        }

        onResult(emptyList())
    }
}
