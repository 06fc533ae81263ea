package locale

import android.content.Context
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums
import prefs.AppPreferences
import java.util.Locale

/** The app's language: the languages the market offers, the one chosen, and applying it. */
object LocaleUtils {
    /** Language codes the market offers (at least the device language). */
    @JvmStatic
    fun getSupportedLanguages(context: Context): List<String> {
        val languages = ServicesModel.instance(context).languages
        return if (languages.isNullOrEmpty()) listOf(Locale.getDefault().language) else languages
    }

    /** Tag of the chosen language, or of the device language when none was chosen. */
    @JvmStatic
    fun getLanguage(context: Context): String {
        val saved = context.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
            .getString(PreferencesEnums.SAVED_LANGUAGE.key, "") ?: ""
        return saved.ifBlank { Locale.getDefault().toLanguageTag() }
    }

    /**
     * Applies the chosen language to the process and the context's resources; with a single
     * supported language that one is chosen.
     */
    @JvmStatic
    fun resetLanguage(context: Context) {
        val supported = getSupportedLanguages(context)
        val tag = if (supported.size == 1) supported[0] else getLanguage(context)
        if (supported.size == 1) {
            AppPreferences.put(PreferencesEnums.SAVED_LANGUAGE.key, tag)
        }
        val locale = Locale.forLanguageTag(tag)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
