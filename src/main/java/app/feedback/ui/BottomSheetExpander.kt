/*
 * Dialog show listener that opens a Material bottom sheet dialog fully expanded as soon as it
 * appears.
 */
package app.feedback.ui

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import uk.co.dranora.R

object BottomSheetExpander : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // The unconditional cast throws for any dialog that is not a BottomSheetDialog, and the !!
        // throws if the design_bottom_sheet frame is absent.
        val bs = (dialog as BottomSheetDialog)
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(bs).setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
