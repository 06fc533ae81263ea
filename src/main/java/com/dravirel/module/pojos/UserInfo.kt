package com.dravirel.module.pojos

import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.preference.PreferencesEnums
import prefs.AppPreferences
import prefs.Preferences

/**
 * The signed-in user as stored on the device (values read from the user preferences each time).
 */
object UserInfo {
    val uid: String
        get() = Preferences.getString(UserKeys.UID.key)

    val name: String
        get() = Preferences.getString(UserKeys.NAME.key)

    val email: String
        get() = Preferences.getString(UserKeys.EMAIL.key)

    val phone: String
        get() = Preferences.getString(UserKeys.PHONE.key)

    val jwtToken: String
        get() = Preferences.getString(UserKeys.JWT_TOKEN.key)

    val pushToken: String
        get() = Preferences.getString(UserKeys.PUSH_TOKEN.key)

    /** How the user signed in ("phone", "email", "google"...). */
    var authProvider: String
        get() = Preferences.getString(UserKeys.AUTH_PROVIDER.key)
        set(value) = Preferences.putString(UserKeys.AUTH_PROVIDER.key, value)

    val doubleOptIn: Boolean
        get() = AppPreferences.getBoolean(PreferencesEnums.DOUBLE_OPT_IN.key)

    /** Two-letter code of the language the app runs in. */
    val language: String
        get() = ServicesModel.instance().defaultLocale.language
}
