package callbacks

/**
 * Receives the answer to a runtime permission request made through PermissionHelper.
 */
interface PermissionListener {
    fun onPermissionResult(granted: Boolean, requestCode: Int)

    /** Called by PermissionHelper; passes the answer on. */
    fun onResult(isGranted: Boolean, requestCode: Int) = onPermissionResult(isGranted, requestCode)
}
