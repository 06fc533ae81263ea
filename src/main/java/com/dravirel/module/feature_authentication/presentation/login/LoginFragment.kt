/*
 * Login screen that shows sign-in buttons according to boolean resources and starts a login flow.
 * The flow either navigates to the phone OTP screen or builds a FirebaseUI phone sign-in intent
 * and launches it. The result comes back to onSignInResult, which activates the signed-in user
 * through the view model's use case. The view model's state flow drives the progress bar and error
 * display. Order matters: the launcher is registered when the fragment is constructed, controller
 * is set in onViewCreated before any navigation, and providers is refilled right before the intent
 * is built.
 */
package com.dravirel.module.feature_authentication.presentation.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.databinding.LoginFragmentBinding
import com.dravirel.module.feature_authentication.domain.model.response.toPhoneVerifyResponse
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.ErrorCodes
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.AndroidEntryPoint
import progress.ProgressBarState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.dranora.R
import app.ui.state.ViewState

@AndroidEntryPoint
class LoginFragment : BaseLoginFragment(FragmentTypes.LOGIN) {

    private lateinit var binding: LoginFragmentBinding

    private val viewModel: LoginViewModel by viewModels<LoginViewModel>()
    private lateinit var controller: NavController
    /**
     * Shared list that startLoginFlow fills and buildSignInIntent reads; it must be filled first,
     * otherwise FirebaseUI gets no providers.
     */
    @JvmField val providers: ArrayList<AuthUI.IdpConfig> = ArrayList<AuthUI.IdpConfig>()


    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment reaches CREATED; each result is routed to onSignInResult.
     */
    @JvmField val signInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onSignInResult
    )




    /**
     * Handles cases in order: success activates the user, a null response is a back-press cancel,
     * and NO_NETWORK or UNKNOWN_ERROR show a toast. Any other error code matches no branch and
     * does nothing.
     */
    private fun onSignInResult(result: ActivityResult) {

        // Hidden first, so the progress indicator goes away whatever the outcome.
        AppUtils.hideProgress()
        val response: IdpResponse? = IdpResponse.fromResultIntent(result.data)
        when {
            // Successfully signed in
            response != null && result.resultCode == Activity.RESULT_OK -> {
                val phoneVerify = FirebaseAuth.getInstance().currentUser!!.toPhoneVerifyResponse()
                // Collected in viewModelScope rather than the view lifecycle, so activation keeps
                // running if the view is destroyed. Each emitted value is passed to verifyUsers.
                viewModel.authInteractors.activateAuthUseCase.activate(phoneVerify).onEach {
                    viewModel.verifyUsers(it)
                }.launchIn(viewModel.viewModelScope)
            }
            // Sign in failed. If response is null the user canceled the
            // sign-in flow using the back button. Otherwise check
            // response.getError().getErrorCode() and handle the error.
            response == null -> {
                // User pressed back button
            }
            // Response is non-null here because the previous branch caught null; the safe call
            // covers a missing error.
            response.error?.errorCode == ErrorCodes.NO_NETWORK -> {
                Toast.makeText(
                    requireActivity(), "Please Check your Internet Connection",
                    Toast.LENGTH_SHORT
                ).show()
            }
            response.error?.errorCode == ErrorCodes.UNKNOWN_ERROR -> {
                Toast.makeText(requireActivity(), "Unknown Error", Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes this fragment to the layout's binding expressions; executePendingBindings
        // applies it at once instead of on the next frame.
        binding.callback = this@LoginFragment
        binding.executePendingBindings()
        // Must be set before startLoginFlow below, which may navigate with it.
        controller = findNavController()

        // getting the visibility of the buttons from resources
        val loginWithPhone = resources.getBoolean(R.bool.loginWithPhone)
        val loginWithFacebook =resources.getBoolean(R.bool.loginWithFacebook)
        val loginWithEmail = resources.getBoolean(R.bool.loginWithEmail)
        val loginWithGoogle = resources.getBoolean(R.bool.loginWithGoogle)
        val showCustomLogo = resources.getBoolean(R.bool.showCustomLogo)

        // Only ever switches the logo on; when false, the layout's own default visibility stays.
        if (showCustomLogo)
            binding.logo.visibility = VISIBLE

        // Setting the visibility of the login button on the layout
        binding.emailBtn.visibility = if (loginWithEmail) VISIBLE else GONE
        binding.googleBtn.visibility = if (loginWithGoogle) VISIBLE else GONE
        binding.facebookBtn.visibility = if (loginWithFacebook) VISIBLE else GONE
        binding.phoneBtn.visibility = if (loginWithPhone) VISIBLE else GONE

        // The phone flag is not checked here. With email, Facebook and Google all false, the flow
        // starts immediately, even if loginWithPhone is also false.
        if (!loginWithEmail && !loginWithFacebook && !loginWithGoogle)  // checking whether the email, Facebook and Google buttons are disabled
            startLoginFlow() // starting the login flow directly

        // Tied to the view lifecycle, so collection stops in onDestroyView. In Loading,
        // actionLayout is visible only while the progress bar is. States other than Empty, Loading
        // and Error are ignored.
        viewModel.state.onEach { state ->
            when (state) {
                is ViewState.Empty -> EventManager.getInstance().checkCredibility(true)
                is ViewState.Loading -> {
                    binding.actionLayout.visibility =
                        if (state.progressBarState == ProgressBarState.Visible) VISIBLE else GONE
                    showProgressBar(state.progressBarState)
                }
                is ViewState.Error -> showError(state.uiComponent, ErrorType.NETWORK)
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Records an analytics event on every call. Smart Lock is switched on or off by a resource
     * flag.
     */
    fun buildSignInIntent(): Intent {
        Segment.activationStarted()
        // Create sign-in intent with the chosen providers
        return AuthUI.getInstance()
            .createSignInIntentBuilder()
            .setAvailableProviders(providers)
            .setIsSmartLockEnabled(resources.getBoolean(R.bool.enableSmartLock))
            .setTheme(R.style.FireBaseUiTheme)
            .setLogo(R.drawable.logo)
            .build()
    }

    /**
     * A config chain that is null at any step compares unequal to true, so it counts as OTP
     * disabled and falls through to FirebaseUI.
     */
    fun startLoginFlow() {


        // checking whether the otp based login is enabled
        if (ServicesModel.instance().config
                ?.authentication?.loginWithOtpEnabled?.value == true
        ) {
            controller.navigate(R.id.action_loginFragment_to_phoneAuthFragment)
            return
        }


        // clearing the existing providers from the providers list
        if (providers.isNotEmpty())
            // Clearing first means that repeated calls, such as a second button tap, leave exactly
            // one phone provider instead of duplicates.
            providers.clear()

        // adding the phone builder which is the preferred login with phone
        val isDebug = resources.getBoolean(R.bool.showDefaultCountryCode)

        // When the flag is true, the phone screen opens preset to the country ISO from resources;
        // otherwise FirebaseUI picks its own default.
        if (isDebug) {
            providers.add(
                AuthUI.IdpConfig.PhoneBuilder()
                    .setDefaultCountryIso(resources.getString(R.string.defaultCountryISO))
                    .build()
            )

            if (resources.getBoolean(R.bool.showDefaultCountryInfoToast)) {
                // Runs on the fragment lifecycle, so the toast appears after 2000 ms, or never if
                // that lifecycle is destroyed first.
                lifecycleScope.launch { // fragment-scoped coroutine context
                    delay(2000)
                    withContext(Dispatchers.Main) {
                        AppUtils.showToast(getString(R.string.country_code_info_msg))
                    }
                }
            }

        } else providers.add(AuthUI.IdpConfig.PhoneBuilder().build())

        // The launcher returns the activity result to onSignInResult, which then hides progress
        // and handles the outcome.
        val signInIntent = buildSignInIntent()
        signInLauncher.launch(signInIntent)

    }

    companion object {

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
