/*
 * Shows the phone number entry screen and drives it from the shared phone authentication
 * ViewModel. Once the view exists, it sets the binding's callback to this fragment, focuses the
 * phone field and collects the status flow. Each state leads to the OTP screen, a progress bar
 * change, an error or an enabled verify button, and collection stops when the view is destroyed.
 */
package com.dravirel.module.feature_authentication.presentation.phone_auth.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.PhoneAuthFragmentBinding
import authstate.PhoneAuthUiState as PhoneAuthUiEvent
import com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import uk.co.dranora.R

class PhoneAuthFragment :
    PhoneAuthBaseFragment(FragmentTypes.PHONE_AUTH) {
    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    /**
     * Scoped to the activity, so any fragment in the same activity that asks for it with
     * activityViewModels gets this same instance and its state survives navigation between them.
     */
    val viewModel by activityViewModels<PhoneAuthViewModel>()
    /**
     * Loaded only on first access, so it must not be read before the fragment is attached to an
     * activity.
     */
    val shake: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.shake)
    }
    private lateinit var controller: NavController
    private lateinit var binding: PhoneAuthFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before onViewCreated, which reads the lateinit binding.
        binding = PhoneAuthFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.callback = this
        // Applies the callback binding at once rather than on the next frame.
        binding.executePendingBindings()
        controller = findNavController()
        // Focus the phone input as soon as the screen opens
        binding.phoneTie.requestFocus()
        // controller is assigned above before collection starts because the NavigateToOtp branch
        // uses it, and any state not listed falls through to the empty else.
        viewModel.status.onEach { state ->
            when (state) {
                is PhoneAuthUiEvent.NavigateToOtp -> {
                    controller.navigate(R.id.action_phoneAuthFragment_to_phoneOtpFragment)
                }

                is PhoneAuthUiEvent.ShowProgressBar ->
                    showProgressBar(state.progressBarState)

                is PhoneAuthUiEvent.ShowError ->
                    showError(state.uiComponent, state.errorType)

                is PhoneAuthUiEvent.EnableVerifyButton -> {
                    binding.verifyPhoneBtn.apply {
                        isEnabled = true
                    }
                }
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
