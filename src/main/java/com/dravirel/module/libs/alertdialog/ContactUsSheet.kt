/*
 * Bottom sheet that lists the ways to reach support, bound to the shared ServicesModel. Once the
 * view is created, each option's row is shown or hidden from boolean resources and model state. A
 * granted permission result hands the support phone number to ShareIntentHelper.
 */
package com.dravirel.module.libs.alertdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.popup.HiltBottomSheetFragment
import com.dravirel.module.databinding.ContactUsSheetBinding
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.ShareIntentHelper
import uk.co.dranora.R
import ui.UiUtils

class ContactUsSheet : HiltBottomSheetFragment() {
    private lateinit var binding: ContactUsSheetBinding

    override fun onPermissionResult(isGranted: Boolean, requestCode: Int) {
        if (isGranted) {
            // The number is taken from the model at the moment of the result, not when the sheet
            // opened.
            ShareIntentHelper.share(
                requireActivity(),
                ServicesModel.instance().supportPhoneNumber
            )
        } else {
            // On denial the user only sees a message; no action is retried.
            UiUtils.showMessage(this, getString(R.string.phone_permission_is_required))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This inflates with no parent and no attach, and keeps the binding for onViewCreated,
        // which must run after this.
        return DataBindingUtil.inflate<ContactUsSheetBinding>(inflater, R.layout.contact_us_sheet, null, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.model = ServicesModel.instance()
        binding.callback = this
        // This applies the bound model now, so the visibility overrides below come after the
        // binding's values.
        binding.executePendingBindings()
        // The WhatsApp row needs both the resource flag and a support number; a null or blank
        // number hides it.
        if (!resources.getBoolean(R.bool.hasWhatsApp) || model.supportPhoneNumber.isNullOrBlank()) {
            binding.whatsUp.visibility = View.GONE
        }
        if (!resources.getBoolean(R.bool.emailSupportEnabled) || model.supportEmail.isNullOrBlank()) {
            binding.emailSupport.visibility = View.GONE
        }
        // Chat is shown when at least one of the two chat services reports that it is initialized.
        binding.chat.visibility =
            if (model.freshChatInitialized || model.isDranebexChatInitialized) View.VISIBLE else View.GONE
        // The call row depends only on the resource flag, not on whether a support number exists.
        binding.call.visibility =
            if (resources.getBoolean(R.bool.callSupport)) View.VISIBLE else View.GONE
    }

}
