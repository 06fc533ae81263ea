package permission

import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * Asks the system for runtime permissions; the answer comes back to the activity's
 * onRequestPermissionsResult with the request code.
 */
object PermissionRequester {
    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
