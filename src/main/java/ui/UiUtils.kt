package ui

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Small user-facing helpers for fragments. */
object UiUtils {
    /** Shows message briefly as a toast over the fragment's screen. */
    @JvmStatic
    fun showMessage(fragment: Fragment, message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
