/*
 * Shows a rounded bottom sheet for the product passed as the "product" parcelable argument and
 * binds it to the layout. On view creation it collects in-stock alternatives by id from the shared
 * ServicesModel. The dialog is built so it cannot be dismissed by back or by touching outside.
 */
package com.dravirel.module.presentation.notify_me

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment
import com.dravirel.module.databinding.FragmentOosSheetBinding
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ServicesModel
import uk.co.dranora.R

class OosSheet : RoundedBottomSheetDialogFragment() {
    lateinit var binding: FragmentOosSheetBinding
    private lateinit var item: MenuItemObject
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.oos_sheet, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument the method returns early and item stays uninitialized.
        val temp = requireArguments().getParcelable<MenuItemObject>("product") ?: return
        item = temp
        item.setAlternativeItems(
            listOf(temp.id, temp.id, temp.id)
        )
        binding.item = item
        val list = item.alternativeItems
        if (list != null && list.isNotEmpty()) {
            val alternatives = ArrayList<MenuItemObject>()
            for (id in list) {
                // Ids the model can't resolve, and out-of-stock items, are left out.
                val alter = ServicesModel.instance().findMenuItemById(id) ?: continue
                if (alter.outOfStock) continue
                alternatives.add(alter)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Together with the next line, this keeps the sheet open until it is closed from code.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
