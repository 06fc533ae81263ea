package com.dravirel.module.core.analytics

import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.preference.PreferencesEnums
import prefs.AppPreferences
import prefs.Preferences
import java.util.UUID

/**
 * The analytics recorder's contract; [getUniqueId] names this user (or this install) to the push
 * and analytics services.
 */
interface IAnalytics {
    fun track(event: String, properties: Map<String, Any?> = emptyMap())

    fun screen(name: String)

    companion object {
        /** The signed-in user's uid, else an id made once for this install. */
        fun getUniqueId(): String? {
            if (ServicesModel.instance().appContext == null) return null
            if (AppUtils.isLoggedIn()) {
                val uid = Preferences.getString(UserKeys.UID.key)
                if (uid.isNotEmpty()) return uid
            }
            var id = AppPreferences.getString(PreferencesEnums.ANONYMOUS_ID.key)
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString()
                AppPreferences.putString(PreferencesEnums.ANONYMOUS_ID.key, id)
            }
            return id
        }
    }
}
