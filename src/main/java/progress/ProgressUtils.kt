package progress

import androidx.fragment.app.Fragment
import com.dravirel.module.utils.AppUtils

/**
 * Shows the app's shared loader on behalf of a screen; it is dismissed when the screen's request
 * ends.
 */
object ProgressUtils {
    @JvmStatic
    fun showProgress(fragment: Fragment, message: String?) {
        if (fragment.isAdded) AppUtils.showLoader()
    }
}
