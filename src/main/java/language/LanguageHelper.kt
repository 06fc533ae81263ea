package language

import android.app.Activity
import com.dravirel.module.pojos.LanguageOption
import localization.LanguageUtils

/**
 * The languages the user can switch the app to, as shown by the language pickers.
 */
object LanguageHelper {
    @JvmStatic
    fun getLanguages(activity: Activity): List<LanguageOption> = LanguageUtils.getLanguageOptions(activity)
}
