package com.dravirel.module.feature_authentication.presentation.phone_auth.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import authevent.PhoneAuthEvent
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.PhoneOtpFragmentBinding
import com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel
import com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthBaseFragment
import com.dravirel.module.ui.model.EventManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import phoneauth.PhoneAuthAction
import uk.co.dranora.R

/**
 * Second step of phone sign-in: the user types the code sent to the number, may ask for it
 * again, and once the number is verified the account is activated (and, when opened from the
 * user-info sheet, the details typed there are saved) before the credibility check runs.
 * It shares PhoneAuthViewModel with the phone screen through the activity.
 */
class PhoneOtpFragment : PhoneAuthBaseFragment(FragmentTypes.PHONE_OTP) {

    val viewModel by activityViewModels<PhoneAuthViewModel>()
    private val shake: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.shake)
    }
    private lateinit var binding: PhoneOtpFragmentBinding

    /** True when the user-info sheet (or the activity started for it) opened this screen. */
    private val isFromUserInfoScreen: Boolean
        get() = arguments?.getBoolean(ARG_FROM_USER_INFO) == true ||
                activity?.intent?.extras?.getBoolean(ARG_FROM_USER_INFO) == true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PhoneOtpFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started straight on this screen (number changed from the profile): send the code first.
        val pendingPhone = authActivity.phoneNumberUpdate
        if (viewModel.userState.value.phoneNumber.isBlank() && !pendingPhone.isNullOrBlank()) {
            viewModel.handleAction(PhoneAuthAction.SendCode(pendingPhone))
        }
        binding.phoneText.text = viewModel.userState.value.phoneNumber
        binding.otpTie.requestFocus()
        binding.verifyOtpBtn.setOnClickListener { verifyCode() }
        binding.resendCodeBtn.setOnClickListener {
            viewModel.handleAction(PhoneAuthAction.ResendCode)
        }

        viewModel.events.onEach { event ->
            when (event) {
                is PhoneAuthEvent.Verified -> viewModel.handleAction(PhoneAuthAction.Activate)
                is PhoneAuthEvent.Activated -> {
                    val request = viewModel.userState.value.userDetailRequest
                    if (isFromUserInfoScreen && request != null) {
                        viewModel.handleAction(PhoneAuthAction.UpdateUserData(request))
                    } else {
                        finishSignIn()
                    }
                }
                is PhoneAuthEvent.UserUpdated -> finishSignIn()
                is PhoneAuthEvent.CodeSent -> {
                    binding.phoneText.text = viewModel.userState.value.phoneNumber
                    Toast.makeText(requireContext(), R.string.code_sent, Toast.LENGTH_SHORT).show()
                }
                is PhoneAuthEvent.Progress -> showProgressBar(event.progressBarState)
                is PhoneAuthEvent.Error -> {
                    binding.verifyOtpBtn.isEnabled = true
                    showError(event.dialog, event.errorType)
                }
                is PhoneAuthEvent.Failed -> {
                    binding.verifyOtpBtn.isEnabled = true
                    binding.otpTie.startAnimation(shake)
                }
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun verifyCode() {
        val code = binding.otpTie.text?.toString()?.trim().orEmpty()
        if (code.isEmpty()) {
            binding.otpTie.startAnimation(shake)
            return
        }
        binding.verifyOtpBtn.isEnabled = false
        viewModel.handleAction(PhoneAuthAction.VerifyCode(code, true))
    }

    /** The account is ready: the credibility check decides where the user goes next. */
    private fun finishSignIn() {
        EventManager.getInstance().checkCredibility(true)
    }

    companion object {
        const val ARG_FROM_USER_INFO = "isFromUserInfoScreen"
    }
}
