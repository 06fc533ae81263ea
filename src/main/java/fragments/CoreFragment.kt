package fragments

import androidx.fragment.app.Fragment
import callbacks.PermissionListener

/**
 * Base of the start-up screens' fragments: a fragment that can ask for runtime permissions.
 */
abstract class CoreFragment : Fragment(), PermissionListener {
    override fun onPermissionResult(granted: Boolean, requestCode: Int) {}
}
