package base

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Full-screen dialog base of the stand-alone forms (business information). */
abstract class BaseDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
    }
}
