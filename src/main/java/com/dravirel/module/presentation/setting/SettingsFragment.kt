/*
 * Settings screen that builds its rows from resource flags and the base model, wires click, focus
 * and key listeners, and exchanges work with SettingsViewModel through SettingsAction intents and
 * a SettingsEffect flow. onCreateView must run first because every other method reads binding.
 * onViewCreated then sets up the rows, sends Refresh and collects effects for the life of the
 * view. The update methods check the edited name, email or phone and send only changed or valid
 * values as a UserDetailRequest. The companion holds the dialogs for country choice, deactivation
 * and deletion.
 */
package com.dravirel.module.presentation.setting

import com.dravirel.module.presentation.buisness.BusinessInformationFragment
import app.address.create.FocusListener
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentSettingsBinding
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.image.ClickHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui2.DispatchClickListener
import language.LanguageHelper
import links.LinkClickListener
import app.ui.listeners.ClickRouter
import navigation.NavigationHelper
import app.popup.AlertDialogBuilder
import app.popup.ListAlertDialog
import links.LinkClickListener as UrlClickHandler
import prefs.Preferences
import progress.ProgressUtils
import session.SessionStore
import settings.DismissEditorListener
import settings.DismissKeyListener
import settings.EnvironmentClickListener
import settings.NavigateBackKeyListener
import settings.NavigateEditorListener
import settings.PhoneEditorListener
import settings.PhoneFocusListener
import settings.PhoneKeyListener
import settings.SettingsAction
import settings.SettingsClickListener
import settings.SettingsEffect
import settings.SettingsRowListener
import settings.UrlFocusListener
import prefs.AppPreferences
import ui.FragmentClickListener
import uk.co.dranora.R

class SettingsFragment : BaseFragment(FragmentTypes.SETTING) {
    /**
     * Assigned in onCreateView. Reading it before then, for example from a companion dialog
     * callback on a fragment with no view, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingsBinding

    init {
        setShowNavBar(false)
        setIndex(-1)
    }

    /**
     * Scoped to this fragment through the viewModels delegate, so it is created on first use and
     * outlives configuration changes of the view.
     */
    val settingsViewModel by viewModels<SettingsViewModel>()
    lateinit var navController: NavController

    /**
     * Function object that keeps the fragment so the billing popup callback can show the snack
     * later. It calls requireActivity, so it must run while the fragment is attached.
     */
    class BillingInfoUpdated(private val fragment: SettingsFragment) : () -> Unit {
        override fun invoke() {
            ViewRouter.getInstance().showSnack(
                fragment.requireActivity(),
                R.string.billing_info_updated
            )
        }
    }


    fun updateEmail() {
        // Trims every character at or below the space code point from both ends, including control
        // characters, not only whitespace.
        val email: String = binding.emailField.text.toString().trim { it <= ' ' }
        // A rejected address is not sent; the field is reset to UserInfo.email so the screen does
        // not keep showing the bad text.
        if (!AppUtils.isValidEmail(email)) {
            AppUtils.showMessage(getString(R.string.invalid_email))
            binding.emailField.setText(UserInfo.email)
            return
        }
        // Sends a request only when the trimmed address differs from the stored one. Re-leaving
        // the field with the same email causes no network call.
        if (email.isNotEmpty() && email.compareTo(Preferences.getString(UserKeys.EMAIL.key)) != 0) {
            val userDetailRequest = UserDetailRequest(email = email)
            settingsViewModel.handleIntent(SettingsAction.CallUserDetails(userDetailRequest))
        }
    }

    fun updateName() {
        val name: String = binding.nameField.text.toString().trim()
        // A blank name is dropped silently and, unlike email and phone, the field is not reset.
        if (name.isNotBlank()) {
            val userDetailRequest = UserDetailRequest(name = name)
            settingsViewModel.handleIntent(SettingsAction.CallUserDetails(userDetailRequest))
        }
    }

    fun updatePhone(phone: String?) {
        var valid = false
        // Null or blank input skips parsing, leaves valid false and falls into the error branch
        // below.
        if (phone != null && !phone.isBlank()) {
            try {
                // The default region is empty, so the number must carry its own country code.
                // "07700 900123" throws in parse, is caught and stays invalid, while the same
                // number written with a leading plus and country code can pass.
                val nbr = PhoneNumberUtil.getInstance().parse(phone, "")
                valid = PhoneNumberUtil.getInstance().isValidNumber(nbr)
            } catch (e: Exception) {
                // an unparsable number stays invalid
            }
        }
        if (!valid) {
            AppUtils.showMessage(getString(R.string.invalid_phone))
            binding.phoneNumberField.setText(UserInfo.phone)
            return
        }
        // Only the phone number is set on the request, so other user details are not sent.
        val rating = UserDetailRequest(phoneNumber = phone)
        settingsViewModel.handleIntent(SettingsAction.CallUserDetails(rating))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here so it can only be used after the view exists.
        navController = NavigationHelper.findNavController(this)
        val window = requireActivity().window
        // The visibility is read once, as inflated, so the secure flag follows the layout's
        // initial state of personalInfoLayout, not later changes.
        if (binding.personalInfoLayout.visibility == View.VISIBLE) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // The version name is read from this app's own package info.
        val pInfo: PackageInfo =
            requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 1)
        // A prefix is added for some values of model.envoirment. With 1 the text becomes "STAGING
        // " followed by the formatted version string; any value other than 1 or 2 gives no prefix.
        val versionText =
            StringBuilder().append(
                when (model.envoirment) {
                    1 -> "STAGING "
                    2 -> "DEV "
                    else -> ""
                }
            ).append(String.format(getString(R.string.version), pInfo.versionName)).toString()
        binding.version.text = versionText
        binding.version.setOnClickListener(EnvironmentClickListener(this, 0))
        binding.personalInfo.setOnClickListener(
            SettingsClickListener(
                this,
                0
            )
        )
        binding.countryCell.setOnClickListener(SettingsCellListener(this, initialIndex))
        binding.businessInfo.setOnClickListener(
            SettingsRowListener(this, 1)
        )
        binding.language.setOnClickListener(ClickHandler(this, 11))

        // The Submit action is sent only when an operation id is present and the onboarding flag
        // is set on the model.
        if (model.operationUid.isNotEmpty() && model.showOnBoardingScreen) {
            settingsViewModel.handleIntent(SettingsAction.Submit.INSTANCE)
        }

        // The payments row needs both model.creditCardsEnabled and the showFaqInSettings resource,
        // the same resource that gates the FAQ row below.
        if (model.creditCardsEnabled && resources.getBoolean(R.bool.showFaqInSettings)) {
            binding.paymentsLayout.visibility = View.VISIBLE
            binding.paymentsLayout.setOnClickListener(FragmentClickListener(this, 9))
        } else {
            binding.paymentsLayout.visibility = View.GONE
        }
        val faqUrl = model.faqUrl
        if (!faqUrl.isNullOrBlank()
            && resources.getBoolean(R.bool.showFaqInSettings)
        ) {
            binding.faqCell.visibility = View.VISIBLE
            binding.faqCell.setOnClickListener(UrlClickHandler(this, model.faqUrl, 4))
        } else {
            binding.faqCell.visibility = View.GONE
        }
        // A missing or blank model URL falls back to the string resource. The privacy row is
        // hidden only when both are blank.
        var policyUrl = model.privacyUrl
        if (policyUrl.isNullOrBlank()) {
            policyUrl = getString(R.string.privacyPolicyUrl)
        }
        if (!policyUrl.isBlank()) {
            binding.privacyCell.setOnClickListener(LinkClickListener(this, policyUrl, 5))
        } else {
            binding.privacyCell.visibility = View.GONE
        }
        // The phone field is locked when the auth provider is unknown or is "phone".
        if (model.authProvider == null || "phone" == model.authProvider) {
            binding.phoneNumberField.isEnabled = false
        }
        binding.deactivate.setOnClickListener(DispatchClickListener(this, 8))
        binding.deleteAccount.setOnClickListener(ClickRouter(this, 10))
        // When the resource is false the billing row is hidden and gets no listener.
        if (resources.getBoolean(R.bool.showBillingInfo)) {
            binding.billingView.setOnClickListener(SettingsCellListener(this, 1))
        } else {
            binding.billingView.visibility = View.GONE
        }
        if (resources.getBoolean(R.bool.showLanguageButtonOnSetting)) {
            // The language row is made visible only if more than one language is offered;
            // otherwise its visibility is left as the layout set it.
            if (LanguageHelper.getLanguages(requireActivity()).size > 1) {
                binding.language.visibility = View.VISIBLE
            }
        }
        // Shows "Country: " plus the stored country name. The listener for this row was already
        // attached above.
        if (SessionStore.isCountrySelected() && resources.getBoolean(R.bool.runOperation)) {
            binding.countryCell.visibility = View.VISIBLE
            binding.countryText.text =
                resources.getString(R.string.country) + ": " + SessionStore.countryName()
        }
        if (model.enableBusinessInformation) {
            binding.businessInfo.visibility = View.VISIBLE
        }
        // With the custom header the plain title is hidden and the toolbar's navigation button
        // gets its own listener.
        if (resources.getBoolean(R.bool.showCustomHeaderInSettingsScreen)) {
            binding.titleSettings.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener(
                SettingsClickListener(
                    this,
                    1
                )
            )
            // For Arabic the navigation icon is auto-mirrored so it points the right way in a
            // right-to-left layout.
            if (model.defaultLocale.language == "ar") {
                binding.toolbar.navigationIcon?.isAutoMirrored = true
            }
        }
        // The current local URL is shown for editing, and the update button is wired through
        // EnvironmentClickListener.
        if (AppUtils.isLocalUrlEnabled()) {
            val localUrl = AppUtils.localUrl
            binding.urlEditBox.setText("$localUrl")
            binding.urlLocalLayout.visibility = View.VISIBLE
            binding.updateLocalUrlBtn.setOnClickListener(EnvironmentClickListener(this, 1))
        }

        // Refresh is sent before collection starts below. Effects are handled only while the
        // view's lifecycle scope is alive, and collection is cancelled when the view is destroyed.
        settingsViewModel.handleIntent(SettingsAction.Refresh.INSTANCE)
        settingsViewModel.effect.onEach {
            // Effects not matched by a branch fall to the empty else and are ignored.
            when (it) {
                is SettingsEffect.Loading -> {
                    ProgressUtils.showProgress(this, getString(R.string.updating))
                }
                is SettingsEffect.ShowUserFields -> {
                    // Both fields are forced to one line so the keyboard action key, handled by
                    // the editor listeners, ends editing rather than adding a newline.
                    binding.nameField.setSingleLine()
                    binding.emailField.setSingleLine()

                    binding.nameField.setText(Preferences.getString(UserKeys.NAME.key))
                    binding.nameField.setOnFocusChangeListener(UrlFocusListener(this))
                    binding.nameField.setOnKeyListener(DismissKeyListener(this))
                    binding.nameField.setOnEditorActionListener(DismissEditorListener(this))

                    var email = Preferences.getString(UserKeys.EMAIL.key)
                    // A stored literal "null", in any case, is shown as an empty field.
                    if (email.compareTo("null", ignoreCase = true) == 0) {
                        email = ""
                    }
                    binding.emailField.setText(email)
                    binding.emailField.setOnFocusChangeListener(FocusListener(this, 1))
                    binding.emailField.setOnKeyListener(NavigateBackKeyListener(this))
                    binding.emailField.setOnEditorActionListener(NavigateEditorListener(this))

                    binding.phoneNumberField.setText(Preferences.getString(UserKeys.PHONE.key))
                    binding.phoneNumberField.setOnFocusChangeListener(PhoneFocusListener(this))
                    binding.phoneNumberField.setOnKeyListener(PhoneKeyListener(this))
                    binding.phoneNumberField.setOnEditorActionListener(PhoneEditorListener(this))
                }
                is SettingsEffect.ConfirmClearCart -> {
                    // The market data is read at the moment the effect arrives, not when the user
                    // confirms.
                    val res = settingsViewModel.state.value.marketAppData!!
                    val activity = requireActivity()
                    val dialog = AlertDialogBuilder(activity, 2)
                    dialog.setTitle(getString(R.string.title_clear_cart))
                    dialog.setMessage(getString(R.string.store_change_clear_basket))
                    dialog.setConfirmText(getString(R.string.yes_clear_cart))
                    dialog.setCancelVisible(true)
                    dialog.setCancelText(getString(R.string.dont_clear_cart))
                    // Confirming clears the cart first and then opens the country list from the
                    // same market data. Cancelling leaves both unchanged.
                    dialog.setConfirmListener {
                        model.clearCart(true)
                        showCountryList(this, res.operations!!)
                    }
                    dialog.show()
                }
                is SettingsEffect.ShowCountries -> {
                    showCountryList(this, settingsViewModel.state.value.operations!!)
                }

                is SettingsEffect.ShowHelp -> {
                    // The help row is shown and wired when helpLinks is null or empty, and hidden
                    // when links exist.
                    var helpLinks = settingsViewModel.state.value.helpLinks
                    if (helpLinks == null || helpLinks.isEmpty()) {
                        binding.helpCell.visibility = View.VISIBLE
                        binding.helpCell.setOnClickListener(
                            SettingsRowListener(this, initialIndex)
                        )
                    } else {
                        binding.helpCell.visibility = View.GONE
                    }
                }

                is SettingsEffect.Message -> updateProgressBar(it.message)

                is SettingsEffect.Error -> showError(it.message, it.errorCode)

                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** The name field was left (focus lost, done or back): saves the name. */
    fun dismissEditor() = updateName()

    /** The email field was left by back or the keyboard action: saves the email. */
    fun navigateBack() = updateEmail()

    /** The email field lost focus: saves the email. */
    fun handleFocusLost() = updateEmail()

    /** The phone field was left: saves the number. */
    fun updatePhoneNumber(phone: String) = updatePhone(phone)

    /** Opens the business information form (company and tax ids). */
    fun openBusinessInfo() {
        // isSignUp is false so the form opens in edit mode. It is tagged with the class name in
        // the child fragment manager.
        BusinessInformationFragment().apply { arguments = Bundle().apply { putBoolean("isSignUp", false) } }
            .show(childFragmentManager, BusinessInformationFragment::class.java.name)
    }

    /** Country row: loads the markets; the view model answers with the clear-cart confirmation. */
    fun onCountryClicked() {
        // Nothing is shown here directly. Any dialog that follows arrives through the effect
        // collector set up in onViewCreated.
        settingsViewModel.handleIntent(SettingsAction.Back.INSTANCE)
    }

    /** Asks for the billing company name and VAT number, saves them and confirms. */
    fun showBillingInfo() {
        // The lambda given to the popup shows the billing-updated snack through BillingInfoUpdated
        // each time the popup calls it.
        showBillingInfoPopup { BillingInfoUpdated(this).invoke() }
    }

    /**
     * Fixed screen name returned to the base class.
     */
    override val screenName: String get() {
        return "Settings"
    }

    companion object {
        const val initialIndex = 0
        /**
         * An alias of initialIndex, so both always hold 0.
         */
        const val INITIAL_FLAG = initialIndex

        /** The delete-account row. */
        @JvmStatic
        fun onSettingClicked(fragment: SettingsFragment) = confirmDeleteAccount(fragment)

        /** The deactivate-account row. */
        @JvmStatic
        fun onViewClicked(fragment: SettingsFragment) = confirmDeactivateAccount(fragment)

        fun showCountryList(fragment: SettingsFragment, marketList: List<IListItem>) {
            val activity = fragment.requireActivity()
            val dialog =
                ListAlertDialog<IListItem>(activity, R.layout.list_popup_item_no_image)
            dialog.setCancelableWithButton(true)
            // Copied into a new ArrayList of nullable items, so the dialog holds its own list
            // rather than marketList itself.
            val list = ArrayList<IListItem?>(marketList)
            dialog.setItems(list)
            dialog.enableSelection()
            dialog.setTitle(fragment.getString(R.string.select_country))
            // The dialog is closed on every pick. Choosing the country already stored changes
            // nothing else.
            dialog.setOnItemClick { item ->
                dialog.dismissDialog()
                if (SessionStore.countryId() != item.getIdentifier()) {
                    // The saved current address is blanked before the country changes, so an
                    // address from the old country is not reused.
                    AppPreferences.preferences.save(
                        fragment.requireActivity(),
                        PreferencesEnums.CURRENT_ADDRESS.key,
                        ""
                    )
                    // The label uses " : " with spaces on both sides, unlike the "Country: " label
                    // built in onViewCreated.
                    SessionStore.setCountry(item)
                    fragment.binding.countryText.text =
                        fragment.resources.getString(R.string.country) + " : " + SessionStore.countryName()
                    // The model's service and address state is reset before TriggerRebirth is
                    // sent, so that state is cleared before the rebirth request.
                    fragment.model.servicesInitialized = false
                    fragment.model.currentAddress = null
                    fragment.settingsViewModel.handleIntent(
                        SettingsAction.TriggerRebirth(
                            fragment.requireActivity()
                        )
                    )
                }
            }
            dialog.setCancelText(fragment.getString(R.string.cancel))
            dialog.show()
        }

        fun confirmDeactivateAccount(fragment: SettingsFragment) {
            val activity = fragment.requireActivity()
            // Only the confirm button has a listener here. It closes the dialog before calling
            // AppUtils.deactivateAccount; cancelling does nothing more.
            val dialog = AlertDialogBuilder(activity, 2)
            dialog.setConfirmText(fragment.getString(R.string.deactivate_account))
            dialog.setCancelText(fragment.getString(R.string.nevermind))
            dialog.setTitle(fragment.getString(R.string.are_you_sure_deactivate))
            dialog.setConfirmListener {
                it.dismissDialog()
                AppUtils.deactivateAccount(fragment.requireActivity())
            }
            dialog.show()
        }


        fun confirmDeleteAccount(fragment: SettingsFragment) {
            val activity = fragment.requireActivity()
            // The confirm callback closes the warning first, then passes the activity to
            // Segment.deleteAccount.
            ViewRouter.getInstance().warnConfirm(
                activity,
                R.string.are_you_sure_delete
            ) {
                it.dismissDialog()
                Segment.deleteAccount(fragment.requireActivity())
            }
        }
    }
}
