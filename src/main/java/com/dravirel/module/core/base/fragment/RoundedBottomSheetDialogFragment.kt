/*
 * Base class for bottom sheets. getTheme supplies SheetDialogTheme, and onCreateDialog builds the
 * BottomSheetDialog with it. onCreate sets up a PermissionHelper with the sheet as its listener.
 * showError shows a TitledDialog as an alert with only a dismiss button and a MessageDialog as a
 * long toast.
 */
package com.dravirel.module.core.base.fragment

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.permission.PermissionHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.popup.AlertDialogBuilder
import uk.co.dranora.R
import callbacks.PermissionListener
import app.logging.DialogState

open class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment(), PermissionListener {

    /**
     * Assigned in onCreate, so it is usable from then on, including in onCreateDialog and the view
     * callbacks.
     */
    lateinit var permissionHelper: PermissionHelper
    val model = ServicesModel.instance()

    fun showError(uiComponent: DialogState, type: ErrorType) {
        when (uiComponent) {
            is DialogState.TitledDialog -> {
                AlertDialogBuilder(requireActivity(), 2).apply {
                    setTitle(uiComponent.title)
                    setMessage(uiComponent.description)
                    setCancelVisible(false)
                    setConfirmText(requireActivity().getString(R.string.dismiss))
                    setConfirmListener {
                        it.dismissDialog()
                    }
                    show()
                }
            }
            is DialogState.MessageDialog -> {
                Toast.makeText(requireActivity(), uiComponent.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionHelper = PermissionHelper(this, this)
    }
    override fun onPermissionResult(granted: Boolean, requestCode: Int) {

    }

    /**
     * Both the theme property read in onCreateDialog and the dialog's styling come through this
     * override.
     */
    override fun getTheme(): Int {
        return R.style.SheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireActivity(), theme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Drops views the sheet cached by id; sheets that cache views override it. */
    open fun clearViewCache() {}

    /** Same as clearViewCache, under the name some sheets use. */
    open fun clearFindViewByIdCache() {}

}
