/*
 * Shows a non-dismissable bottom sheet where the user confirms name, email and phone before
 * finishing sign-in. onViewCreated fills the fields from UserInfo, falling back to the shared view
 * model's pending user detail request, and shows terms, opt-in and phone sections based on
 * resource flags. submitDetails validates the form, then either starts OTP verification through
 * the view model or updates the details through Api. The view model's status and event flows drive
 * the progress bar and the confirm button, and move to the OTP screen.
 */
package com.dravirel.module.presentation.profile

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavController
import com.dravirel.module.api.Api
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment
import com.dravirel.module.databinding.UserInfoFragmentBinding
import com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.profile.ui.AccountConfirmationRunnable
import phoneauth.PhoneAuthAction
import authevent.PhoneAuthEvent
import phoneauthstatus.PhoneAuthStatus
import progress.ProgressBarState
import uk.co.dranora.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserDetailsSheet : RoundedBottomSheetDialogFragment() {
    private lateinit var binding: UserInfoFragmentBinding
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity and already holds
     * the user detail request from earlier screens.
     */
    private val viewModel: PhoneAuthViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated, so it stays null until the view exists; submitDetails checks this
     * to pick its routing path.
     */
    private var controller: NavController? = null

    /**
     * Static wrappers that let outside callers reach the controller and the private submitDetails
     * on a given sheet instance.
     */
    companion object {
        /** The sheet's nav controller, once its view exists. */
        @JvmStatic
        fun getController(sheet: UserDetailsSheet): NavController? = sheet.controller

        @JvmStatic
        fun requestNameFocus(sheet: UserDetailsSheet) = sheet.requestNameFocus()

        /** The confirm button. */
        @JvmStatic
        fun submitDetails(sheet: UserDetailsSheet) = sheet.submitDetails()
    }

    /**
     * Together with the dialog-level settings in onCreateDialog, this stops back presses and
     * outside taps from dismissing the sheet.
     */
    init {
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Keeps this fragment instance across configuration changes.
        retainInstance = true
        binding = DataBindingUtil.inflate(inflater, R.layout.user_info_fragment, container, false)
        return binding.root
    }


    /**
     * Puts the cursor after the last character so the user can continue typing the prefilled name.
     */
    fun requestNameFocus() {
        binding.nameField.requestFocus()
        binding.nameField.setSelection(binding.nameField.length())
    }

    /**
     * Loaded on first use, which is a failed validation, so the fragment is attached to an
     * activity by then.
     */
    private val shakeAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.shake)
    }
    private val phoneUtil = PhoneNumberUtil.getInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = NavHostFragment.findNavController(this)
        Segment.accountConfirmationStarted()

        // Retrieve phone from UserInfo or the view model state
        var phone = UserInfo.phone
        // Each field prefers UserInfo and falls back to the pending request, or to an empty string
        // when there is no request.
        if (phone.isEmpty()) {
            val userDetailRequest = viewModel.userState.value.userDetailRequest
            phone = userDetailRequest?.phoneNumber ?: ""
        }

        // Retrieve email from UserInfo or the view model state
        var email = UserInfo.email
        if (email.isEmpty()) {
            val userDetailRequest = viewModel.userState.value.userDetailRequest
            email = userDetailRequest?.email ?: ""
        }

        // Retrieve name from UserInfo or the view model state
        var name = UserInfo.name
        if (name.isEmpty()) {
            val userDetailRequest = viewModel.userState.value.userDetailRequest
            name = userDetailRequest?.name ?: ""
        }

        // Handle phone number setup
        if (phone.isNotBlank()) {
            var countryCode: Int? = null
            var nationalPhone: Long? = null
            try {
                // With an empty default region, only numbers in international form with a leading
                // + parse. For example, "+447700900123" gives country code 44 and national number
                // 7700900123. Other input throws, and the raw text is used below with the picker
                // left unchanged.
                val phoneNumber = phoneUtil.parse(phone, "")
                countryCode = phoneNumber.countryCode
                nationalPhone = phoneNumber.nationalNumber
            } catch (e: Exception) {
                nationalPhone = null
            }
            if (countryCode != null) {
                binding.ccp.setCountryForPhoneCode(countryCode)
            }
            if (nationalPhone != null) {
                binding.phoneNumberField.setText(nationalPhone.toString())
            } else {
                binding.phoneNumberField.setText(phone)
            }
        }

        // Pre-populate email and name fields
        binding.emailField.setText(UserInfo.email.takeIf { it.isNotEmpty() } ?: email.takeIf { it.isNotEmpty() } ?: "")
        binding.nameField.setText(UserInfo.name.takeIf { it.isNotEmpty() } ?: name.takeIf { it.isNotEmpty() } ?: "")

        // Show mandatory terms and conditions
        val privacyUrl = if (resources.getBoolean(R.bool.enableAcceptPrivacy)) ServicesModel.instance().privacyUrl else null
        if (!privacyUrl.isNullOrBlank()) {
            binding!!.termsLayout.visibility = View.VISIBLE
            binding!!.termsText.isClickable = true
            binding!!.termsText.text = AppUtils.fromHtml(
                String.format(getString(R.string.accept_terms), ServicesModel.instance().privacyUrl)
            )
            binding!!.termsText.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding!!.termsLayout.visibility = View.GONE
        }

        // Hide phone field if authenticated by phone
        if (UserInfo.authProvider == "phone" && phone.isNotBlank()) {
            binding!!.phoneField.visibility = View.GONE
        }

        // Show/hide opt-in layout
        if (resources.getBoolean(R.bool.showDoubleOptIn)) {
            binding!!.optInLayout.visibility = View.VISIBLE
        } else {
            binding!!.optInLayout.visibility = View.GONE
        }

        // Set confirm button click listener
        binding!!.confirmButton.setOnClickListener({ v: View? -> submitDetails() })

        // Focus the name field
        Handler().post(Runnable { requestNameFocus() })

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        // Status and events are handled the same way: OTP sent navigates to the OTP screen,
        // Loading toggles the progress overlay, Error shows the message, Enabled re-enables the
        // confirm button.
        viewModel.status
            .onEach { status ->
                when (status) {
                    is PhoneAuthStatus.OtpSent -> {
                        // Tells the OTP screen it was opened from this sheet.
                        val  bundle = bundleOf(Pair("isFromUserInfoScreen", true))

                        controller
                            ?.navigate(
                            R.id.phoneOtpFragment,
                                bundle, null)
                    }
                    is PhoneAuthStatus.Loading -> {
                        binding.progressBar.root.visibility = if (status.state == ProgressBarState.Visible) View.VISIBLE else View.GONE
                    }
                    is PhoneAuthStatus.Error -> {
                       showError(status.message, status.errorType)
                    }
                    is PhoneAuthStatus.Enabled -> {
                        binding.confirmButton.isEnabled = true
                    }
                    else -> {}
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.events
            .onEach { event ->
                when (event) {
                    is PhoneAuthEvent.OtpRequested -> {
                        val  bundle = bundleOf(Pair("isFromUserInfoScreen", true))
                        controller
                            ?.navigate(
                                R.id.phoneOtpFragment,
                                bundle,
                                null
                            )

                    }

                    is PhoneAuthEvent.Error -> {
                       showError(event.message, event.errorType)

                    }

                    is PhoneAuthEvent.Enabled -> {
                        binding.confirmButton.isEnabled = true
                    }

                    is PhoneAuthEvent.Loading -> {
                        binding.progressBar.root.visibility = if (event.state == ProgressBarState.Visible) View.VISIBLE else View.GONE
                    }

                    else -> {}
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

    }

    /**
     * Only delegates to the base class; the flow collectors end with the view lifecycle scope.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }



    // ---------------- Form Submission --------------------
    private fun submitDetails() {
        // Disable button to prevent multiple clicks
        binding.confirmButton.isEnabled = false

        // Get phone details
        val phoneCode = binding.ccp.selectedCountryNameCode
        val name = binding.nameField.text

        // Validate name
        if (name.isEmpty()) {
            AppUtils.showToast(getString(R.string.invalid_name))
            binding.nameField.startAnimation(shakeAnimation)
            binding.confirmButton.isEnabled = true
            return
        }

        // Validate phone number only if the user is not authenticated via phone
        if (UserInfo.authProvider != "phone") {
            // An empty name code means no country is selected in the picker.
            if (phoneCode.isEmpty()) {
                binding.ccp.startAnimation(shakeAnimation)
                AppUtils.showToast(getString(R.string.invalid_phone))
                binding.confirmButton.isEnabled = true
                return
            } else {
                val number = binding.phoneNumberField.text
                if (number.isEmpty()) {
                    binding.phoneNumberField.startAnimation(shakeAnimation)
                    AppUtils.showToast(getString(R.string.invalid_phone))
                    binding.confirmButton.isEnabled = true
                    return
                }
            }
        }

        // Validate email if required
        if (resources.getBoolean(R.bool.isEmailManadtoryOnUserInfo)) {
            val email = binding.emailField.text.toString()
            if (!AppUtils.isValidEmail(email)) {
                AppUtils.showToast(getString(R.string.invalid_email))
                binding.emailField.startAnimation(shakeAnimation)
                binding.confirmButton.isEnabled = true
                return
            }
        }

        // Validate terms acceptance if mandatory
        if (resources.getBoolean(R.bool.enableAcceptPrivacy)) {
            val privacyUrl = ServicesModel.instance().privacyUrl
            if (!privacyUrl.isNullOrBlank()) {
                if (!binding.checkbox.isChecked) {
                    AppUtils.showToast(getString(R.string.must_accept_terms))
                    binding.confirmButton.isEnabled = true
                    return
                }
            }
        }

        // Process phone number and update user details
        try {
            // Opt-in defaults to true when the opt-in layout is hidden, because the user cannot
            // change it then.
            var optIn = true
            if (resources.getBoolean(R.bool.showDoubleOptIn)) {
                optIn = binding.optInCheck.isChecked
            }
            val phone: String
            if (UserInfo.authProvider == "phone" && UserInfo.phone.isNotBlank()) {
                // Use existing phone if authenticated with phone
                phone = UserInfo.phone
            } else {
                // Parse and validate phone number
                val numericPhone = phoneUtil.parse(binding.phoneNumberField.text, phoneCode)
                if (!phoneUtil.isValidNumber(numericPhone)) {
                    binding.phoneNumberField.startAnimation(shakeAnimation)
                    AppUtils.showToast(getString(R.string.invalid_phone))
                    binding.confirmButton.isEnabled = true
                    return
                }
                // E.164 gives a + and digits only, for example region "GB" with "07700 900123"
                // becomes "+447700900123".
                phone = phoneUtil.format(numericPhone, PhoneNumberUtil.PhoneNumberFormat.E164) // Format to E164
            }

            // Handle OTP verification or direct API update
            if (controller == null) {
                // Trigger phone verification through ViewRouter
                ViewRouter.getInstance().verifyPhone(requireActivity(), phone)
            } else {
                // Determine if login with OTP is required
                 val shouldVerifyOtp =
                     if (UserInfo.authProvider == "phone") false
                     else {
                         model.config?.authentication?.loginWithOtpEnabled?.value == true
                     }

                if (shouldVerifyOtp) {
                    // Handle phone verification action
                    viewModel.handleAction(
                        PhoneAuthAction.VerifyPhoneNumber(
                            binding.nameField.text.toString(),
                            binding.emailField.text.toString(),
                            phone,
                            optIn
                        )
                    )
                    // Re-enables the button right after the action is dispatched, rather than
                    // waiting for a result.
                    binding!!.confirmButton.setEnabled(true)
                } else {
                    // Update user details directly via API
                    Api.getInstance().updateUserDetails(
                        activity,
                        binding.nameField.text.toString(),
                        binding.emailField.text.toString(),
                        phone,
                        optIn
                    ) {
                        // The completion callback may run off the main thread, so the confirmation
                        // step is posted to the UI thread. If the fragment is detached and
                        // activity is null, it is skipped.
                        activity
                            ?.runOnUiThread(
                                AccountConfirmationRunnable(
                                    this
                                )
                            )
                    }
                }
            }
        } catch (e: Exception) {
            // Handle invalid phone number
            AppUtils.showToast("Invalid phone number!")
            binding.phoneNumberField.startAnimation(shakeAnimation)
            binding.confirmButton.isEnabled = true
        }
    }

}
