/*
 * Runs a runtime permission request on behalf of a Fragment and reports the outcome to
 * permissionListener together with a caller code. The result launchers are registered in the
 * constructor, so the helper must be built before the fragment starts, as
 * registerForActivityResult requires. checkForPermissions reports at once when the permission is
 * already granted. It shows an explanation dialog first when Android advises a rationale, and
 * otherwise launches the system prompt. Because the launcher result carries no code,
 * requestPermission stores the code in requestCode and the launcher callback reads it back.
 */
package com.dravirel.module.utils.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import callbacks.PermissionListener
import app.popup.AlertDialogBuilder
import uk.co.dranora.R

class PermissionHelper (
    private val context: Fragment,
    @JvmField val permissionListener: PermissionListener
) {
    /**
     * The reported code is whatever requestCode holds when the result arrives, not when the
     * request was launched.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = context.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        permissionListener.onResult(isGranted, requestCode)
    }

    // Registered together with the single-permission launcher but not launched from here
    private val multiplePermissionsLauncher = context.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissions.entries.forEach {
            // Each permission in the map is reported separately, and all of them carry the same
            // requestCode.
            permissionListener.onResult(it.value, requestCode)
        }
    }

    /**
     * If a second request starts before the first result arrives, this value is overwritten. Both
     * results are then reported with the second code.
     */
    @JvmField var requestCode: Int = 0
    /** Asks for the permission (reporting at once when already granted). */
    fun request(permission: String, code: Int) = checkForPermissions(permission, code)

    fun checkForPermissions(permission: String, code: Int) {
        // Notification permission is skipped below Tiramisu. The listener is never called in that
        // case.
        if (permission == Manifest.permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }
        val isGranted =
            ContextCompat.checkSelfPermission(context.requireActivity(), permission) == PackageManager.PERMISSION_GRANTED
        if (isGranted) {
            // This path passes code directly and leaves requestCode unchanged.
            permissionListener.onResult(isGranted,code)
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                context.requireActivity(),
                permission
            )
        ) {
            val dialog = AlertDialogBuilder(context.requireActivity())
            // Known permissions get specific text; any other permission falls back to the generic
            // permission string for both title and message.
            val title = when (permission) {
                Manifest.permission.POST_NOTIFICATIONS ->
                    context.getString(R.string.notification_permission_is_required_title)
                Manifest.permission.ACCESS_FINE_LOCATION ->
                    context.getString(R.string.location_permission_is_required_title)
                Manifest.permission.CALL_PHONE ->
                    context.getString(R.string.phone_permission_is_required_title)
                else -> context.getString(R.string.permission)
            }
            val message = when (permission) {
                Manifest.permission.POST_NOTIFICATIONS ->
                    context.getString(R.string.notification_permission_is_required)
                Manifest.permission.ACCESS_FINE_LOCATION ->
                    context.getString(R.string.location_permission_is_required)
                Manifest.permission.CALL_PHONE ->
                    context.getString(R.string.phone_permission_is_required)
                else -> context.getString(R.string.permission)
            }
            dialog.setTitle(title)
            dialog.setMessage(message)
            dialog.setCancelText(context.getString(R.string.cancel))
            dialog.setConfirmText(context.getString(R.string.label_ok))
            // Cancelling reports a denial without ever showing the system prompt.
            dialog.setCancelListener {
                permissionListener.onResult(false,code)
            }
            dialog.setConfirmListener {
                // Confirming leads to the same launch path as the no-rationale branch.
                requestPermission(permission, code)
            }
            dialog.show2()
        } else {
            requestPermission(permission, code)
            println("Final Else....")
        }
    }

    fun requestPermission(manifestPermission: String, code: Int) {
        // Stored before launch so the launcher callback can report this code.
        this.requestCode = code
        permissionLauncher.launch(manifestPermission)
    }
}
