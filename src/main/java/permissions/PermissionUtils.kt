package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks.
 */
object PermissionUtils {
    @JvmStatic
    fun isPermissionGranted(permission: String, context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun isGranted(permission: String, context: Context): Boolean = isPermissionGranted(permission, context)

    /** Not granted (yet, or refused). */
    @JvmStatic
    fun isPermissionDenied(permission: String, context: Context): Boolean = !isPermissionGranted(permission, context)

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, context) ||
            isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION, context)
}
