package userdata

import prefs.Preferences

/**
 * Read access to the signed-in user's stored data (name, e-mail, phone...).
 */
object UserStore {
    @JvmStatic
    fun getString(key: String): String = Preferences.getString(key)
}
