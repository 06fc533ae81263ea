package prefs

/**
 * Saves small flags (such as "chat popup already shown") in the app's preferences file.
 */
class PreferenceStore private constructor() {
    fun save(key: String, value: Any?) {
        AppPreferences.put(key, value)
    }

    companion object {
        @JvmStatic
        val instance = PreferenceStore()
    }
}
