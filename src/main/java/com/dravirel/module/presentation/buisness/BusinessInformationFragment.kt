/*
 * Shows a full-screen dialog that collects a business name, an id, and whether the id is personal
 * or business. The required isSignUp argument picks one of two modes. Outside sign-up it hides the
 * agreement checkbox and skip button and prefills the fields from BusinessInfo. confirm validates
 * the fields and posts them through Api, then saves the returned values to Preferences when both
 * id and name came back. It then dismisses the dialog or opens the main screen.
 */
package com.dravirel.module.presentation.buisness

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import base.BaseDialogFragment
import com.dravirel.module.api.Api
import com.dravirel.module.databinding.FragmentBusinessInformationBinding
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.pojos.BusinessInfo
import com.dravirel.module.pojos.BusinessInformation
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.BusinessInfoKeys
import prefs.Preferences
import uk.co.dranora.R

class BusinessInformationFragment : BaseDialogFragment() {
    private lateinit var binding: FragmentBusinessInformationBinding
    private var isSignUp = false

    companion object {
        /**
         * Colour 0 is fully transparent, so onStart gives the dialog window a clear background.
         */
        const val DEFAULT_VALUE = 0

        /** The confirm button's action, as the shared click handler (kind 5) calls it. */
        @JvmStatic
        fun `onViewCreated$lambda$1`(fragment: BusinessInformationFragment) {
            fragment.confirm()
        }
    }

    /**
     * Loaded on the first failed validation, when the fragment is attached and activity can serve
     * as the context.
     */
    private val shakeAnimation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.shake)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
            View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_business_information, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the clear background and
        // match-parent size let the layout fill the screen.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(DEFAULT_VALUE)
            )
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.executePendingBindings()
        // requireArguments throws if no arguments were set, while a missing key reads as false,
        // which selects edit mode.
        isSignUp = requireArguments().getBoolean("isSignUp")
        if (!isSignUp) {
            binding.checkBoxAgreement.visibility = View.GONE
            binding.skipForNowButton.visibility = View.GONE

            binding.businessIdText.text = BusinessInfo.businessId
            binding.businessNameText.text = BusinessInfo.businessName


            // Any type other than Person, compared ignoring case, selects the business option, so
            // an empty type checks businessId.
            binding.businessInfoRg.check(
                if (BusinessInfo.businessIdType.equals(
                        "Person",
                        true
                    )
                ) R.id.personalId else R.id.businessId
            )
        }

        binding.skipForNowButton.setOnClickListener { (activity as AuthActivity).toSignUpOtpFragment() }
        binding.confirmButton.setOnClickListener { confirm() }
    }

    private fun confirm() {
        // Checks run in the order id, name, agreement and stop at the first failure, so only one
        // message shows; the agreement is enforced only in sign-up.
        if (binding.businessIdText.text.isEmpty()) {
            AppUtils.showMessage("Id is required")
            binding.businessIdText.startAnimation(shakeAnimation)
            return
        }
        if (binding.businessNameText.text.isEmpty()) {
            AppUtils.showMessage("Name is required")
            binding.businessNameText.startAnimation(shakeAnimation)
            return
        }
        if (!binding.checkBoxAgreement.isChecked && isSignUp) {
            AppUtils.showMessage(getString(R.string.must_accept_terms))
            return
        }

        AppUtils.showProgress()
        val data = BusinessInformation(
            businessName = binding.businessNameText.text.toString(),
            businessIdType = if (binding.businessId.isChecked) "Business" else "Person",
            businessId = binding.businessIdText.text.toString(),
            businessPhone = "",
            businessEmail = ""
        )
        // Captured before the call so the callback can still write preferences even if the
        // fragment has been detached by then.
        val appContext = requireContext().applicationContext
        Api.instance.postBusinessInfo(requireContext(), data) {
            AppUtils.hideProgress()
            if (!it.businessId.isNullOrEmpty() && !it.businessName.isNullOrEmpty()) {
                Preferences.putString(appContext, BusinessInfoKeys.NAME.key, it.businessName)
                Preferences.putString(appContext, BusinessInfoKeys.TYPE.key, it.businessIdType)
                Preferences.putString(appContext, BusinessInfoKeys.ID.key, it.businessId)
                Preferences.putString(appContext, BusinessInfoKeys.PHONE.key, it.businessPhone)
                Preferences.putString(appContext, BusinessInfoKeys.EMAIL.key, it.businessEmail)
            }
            // Stops when the fragment is detached, since dismiss and requireActivity need it
            // attached; the preferences were already saved above.
            if (!isAdded) return@postBusinessInfo
            if (!isSignUp) {
                dismiss()
                return@postBusinessInfo
            }
            (requireActivity() as AuthActivity).openMainScreen()
        }
    }
}
