package helpers

import android.app.Activity
import com.dravirel.module.pojos.LanguageOption
import localization.LanguageUtils

/**
 * Language choices for the language picker (see [LanguageUtils]).
 */
object SensorListener {
    @JvmStatic
    fun getLanguageOptions(activity: Activity): List<LanguageOption> = LanguageUtils.getLanguageOptions(activity)
}
