/*
 * Each read or write picks its file by key through prefs, falling back to the app context from
 * ServicesModel when no context is given. Writes go through Preferences.write, so type handling
 * matches the user store. All companion helpers and the instance and preferences properties route
 * to the one INSTANCE.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums

/**
 * App settings kept in SharedPreferences "dravirel_preferences" (current address, delivery mode,
 * operation, local URL, onboarding and first-run flags...); the chosen language and country go to
 * "dravirel_preferences_version", where the start-up code reads them.
 */
class AppPreferences private constructor() {

    /**
     * Language and country keys go to the version file, every other key to the main file. When
     * neither a context nor the app context is available this returns null, so writes are dropped
     * and reads give their defaults.
     */
    private fun prefs(context: Context? = null, key: String? = null): SharedPreferences? =
        (context ?: ServicesModel.instance().appContext)
            ?.getSharedPreferences(if (key in VERSION_KEYS) VERSION_FILE else FILE, Context.MODE_PRIVATE)

    /**
     * A null value removes the key, a Double is stored as a Float, and other non-primitive values
     * are stored as their toString.
     */
    fun putValue(context: Context?, key: String, value: Any?) {
        prefs(context, key)?.let { Preferences.write(it, key, value) }
    }

    fun setValue(key: String, value: Any?) = putValue(null, key, value)

    fun saveValue(key: String, value: Any?) = putValue(null, key, value)

    fun put(key: String, value: Any?) = putValue(null, key, value)

    fun save(context: Context?, key: String, value: Any?) = putValue(context, key, value)

    /**
     * A missing key, or no context at all, reads as false.
     */
    fun getBoolean(key: String): Boolean = prefs(null, key)?.getBoolean(key, false) ?: false

    /**
     * A missing key, or no context at all, reads as "".
     */
    fun getString(key: String): String = prefs(null, key)?.getString(key, "") ?: ""

    companion object {
        const val FILE = "dravirel_preferences"
        const val VERSION_FILE = "dravirel_preferences_version"
        /**
         * The keys routed to the version file; adding a key here moves its storage to that file.
         */
        private val VERSION_KEYS = setOf(PreferencesEnums.SAVED_LANGUAGE.key, PreferencesEnums.SAVED_COUNTRY.key)

        @JvmField
        val INSTANCE = AppPreferences()

        val instance: AppPreferences
            get() = INSTANCE

        val preferences: AppPreferences
            get() = INSTANCE

        fun put(key: String, value: Any?) = INSTANCE.putValue(null, key, value)

        fun put(context: Context?, key: String, value: Any?) = INSTANCE.putValue(context, key, value)

        fun save(context: Context?, key: String, value: Any?) = INSTANCE.putValue(context, key, value)

        fun putBool(key: String, value: Boolean) = INSTANCE.putValue(null, key, value)

        fun putBoolean(context: Context?, key: String, value: Boolean) = INSTANCE.putValue(context, key, value)

        /**
         * A null string removes the key, since write treats null as removal.
         */
        fun putString(key: String, value: String?) = INSTANCE.putValue(null, key, value)

        fun getString(key: String): String = INSTANCE.getString(key)

        fun getBoolean(key: String): Boolean = INSTANCE.getBoolean(key)
    }
}
