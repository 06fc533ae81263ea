/*
 * Stores the signed-in user's values in a single private SharedPreferences file. Methods without a
 * context go through prefs and do nothing when ServicesModel has no app context. Methods with a
 * context go through getPreferences, which falls back to that app context. Typed writes share
 * write.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.dravirel.module.ui.model.ServicesModel

/**
 * The signed-in user's stored data (uid, name, e-mail, phone, tokens...), in SharedPreferences
 * "dravirel_user"; cleared on logout.
 */
object Preferences {
    private const val FILE = "dravirel_user"

    /** This store, for callers that go through an instance. */
    val instance: Preferences
        get() = this

    @JvmStatic
    fun getPreferences(context: Context?): SharedPreferences =
        (context ?: ServicesModel.instance().appContext).getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /**
     * Null when there is no app context; callers then skip the write or return their default.
     */
    private fun prefs(): SharedPreferences? = ServicesModel.instance().appContext?.let { getPreferences(it) }

    /** The stored text, or "" when absent. */
    @JvmStatic
    fun getString(key: String): String = prefs()?.getString(key, "") ?: ""

    /** The stored text, or null when absent. */
    @JvmStatic
    fun getPreference(key: String): String? = prefs()?.getString(key, null)

    @JvmStatic
    fun getInt(context: Context?, key: String, defaultValue: Int): Int = getPreferences(context).getInt(key, defaultValue)

    @JvmStatic
    fun putString(key: String, value: String?) {
        // Passing null as the value removes the key, as SharedPreferences defines.
        prefs()?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun putString(context: Context?, key: String, value: String?) {
        getPreferences(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun put(key: String, value: Any?) {
        prefs()?.let { write(it, key, value) }
    }

    @JvmStatic
    fun save(context: Context?, key: String, value: Any?) {
        write(getPreferences(context), key, value)
    }

    @JvmStatic
    fun putValue(context: Context?, key: String, value: Any?) {
        write(getPreferences(context), key, value)
    }

    /** Removes every stored value (logout). */
    @JvmStatic
    fun clear(context: Context?) {
        // commit, unlike the apply used elsewhere, writes to disk before returning and blocks the
        // calling thread until done.
        getPreferences(context).edit().clear().commit()
    }

    /**
     * Picks the typed put by the value's runtime type. Values must be read back with the matching
     * getter: an Int read through getLong throws ClassCastException. A Double is narrowed to a
     * Float, so 0.1 comes back as 0.1f and must be read with getFloat.
     */
    internal fun write(prefs: SharedPreferences, key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            else -> editor.putString(key, value.toString())
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply()
    }
}
