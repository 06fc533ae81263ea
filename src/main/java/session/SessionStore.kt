package session

import android.content.SharedPreferences
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.utils.preference.PreferencesEnums
import prefs.AppPreferences

/**
 * The session's market choices kept in the app preferences: the selected country (market) and
 * the operation; also writes single values to a given preferences file.
 */
object SessionStore {
    private const val COUNTRY_NAME = "countryName"
    private const val MARKET_KEY = "marketKey"

    /** Remembers the country (market) picked from the country list. */
    @JvmStatic
    fun setCountry(item: IListItem?) {
        item ?: return
        AppPreferences.put(PreferencesEnums.SAVED_COUNTRY.key, item.getIdentifier())
        AppPreferences.put(COUNTRY_NAME, item.itemLabel)
        AppPreferences.put(MARKET_KEY, item.itemTag ?: item.getIdentifier())
    }

    @JvmStatic
    fun countryId(): String = AppPreferences.getString(PreferencesEnums.SAVED_COUNTRY.key)

    @JvmStatic
    fun countryName(): String = AppPreferences.getString(COUNTRY_NAME)

    @JvmStatic
    fun isCountrySelected(): Boolean = countryId().isNotEmpty()

    @JvmStatic
    fun getMarketId(): String = countryId()

    @JvmStatic
    fun getMarketKey(): String = AppPreferences.getString(MARKET_KEY)

    @JvmStatic
    fun operationUid(): String = AppPreferences.getString(PreferencesEnums.OPERATION_UID.key)

    @JvmStatic
    fun getOperationUid(): String = operationUid()

    /** Writes one value (text, flag or number; null removes it). */
    @JvmStatic
    fun putValue(preferences: SharedPreferences, key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
