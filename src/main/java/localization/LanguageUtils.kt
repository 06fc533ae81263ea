package localization

import android.app.Activity
import android.content.Context
import com.dravirel.module.pojos.LanguageOption
import com.dravirel.module.ui.model.ServicesModel
import java.util.Locale

/**
 * The languages the app offers: those of the market's configuration, else Arabic and English
 * (English, the second, being the default).
 */
object LanguageUtils {
    private val DEFAULT_CODES = listOf("ar", "en")

    @JvmStatic
    fun getLanguageCodes(context: Context?): List<String> {
        val configured = ServicesModel.instance().languages.filter { it.isNotBlank() }
        return if (configured.isNotEmpty()) configured else DEFAULT_CODES
    }

    @JvmStatic
    fun getLanguageOptions(activity: Activity): List<LanguageOption> =
        getLanguageCodes(activity).map { LanguageOption(Locale(it.trim())) }
}
