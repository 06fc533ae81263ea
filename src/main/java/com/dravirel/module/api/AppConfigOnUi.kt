/*
 * Applies a market app settings response on the UI thread. When its message equals "valid"
 * ignoring case, it copies the languages and config into api.model, stores the operation and
 * tenant identifiers and an operations flag in AppPreferences, and then passes the response data
 * to onResult. A null response or any other message gives onResult a freshly constructed
 * MarketAppData.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.domain.model.response.MarketAppData
import com.dravirel.module.domain.model.response.MarketAppSettingResponse
import com.dravirel.module.utils.preference.PreferencesEnums
import prefs.AppPreferences

internal class AppConfigOnUi(val response: MarketAppSettingResponse?, val onResult: (MarketAppData?) -> Unit, val api : Api) :
    (Context) -> Unit {
    override fun invoke(p1: Context) {
        if(response?.message.equals("valid", true)) {
            response?.data?.marketAppSettings?.run {
                api.model.languages = resLanguages as ArrayList<String>

                val s = AppPreferences.getString(PreferencesEnums.SAVED_LANGUAGE.key)
                // With exactly one language offered, a saved language that is non-empty and
                // different is replaced by it. For example, saved "b" with languages ["a"] becomes
                // "a", and an empty saved value stays empty.
                if ((api.model.languages.size == 1) && s.isNotEmpty() && s != api.model.languages[0]) {
                    AppPreferences.putString(PreferencesEnums.SAVED_LANGUAGE.key, api.model.languages[0])
                }
                api.model.config = config

                AppPreferences.put(PreferencesEnums.OPERATION_UID.key, operationUid)
                AppPreferences.put(PreferencesEnums.TENANT_UID.key, tenantUid)
            }

            response?.data?.operations?.let { operations ->
                AppPreferences.put(PreferencesEnums.IS_OPERATIONS.key, operations.size > 1)
            }

            onResult(response?.data)
        } else {
            onResult(MarketAppData())
        }
    }
}
