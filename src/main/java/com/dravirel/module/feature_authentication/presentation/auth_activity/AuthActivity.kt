/*
 * Runs the sign-in flow's host screen. It builds the navigation graph, records deep links and
 * notification targets as a deferred link, and sets up Branch, EventBus and OneSignal. An EventBus
 * credibility event starts the view model's check, and the collected state picks the next step. A
 * successful check may show an update dialog; it then identifies the user to analytics and
 * initializes a chat SDK, and either requests business info or opens the main screen. Each path
 * ends in one navigation call, or a dialog, business sign-up or session-expired handling.
 */
package com.dravirel.module.feature_authentication.presentation.auth_activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.auth2.AuthActivityOneSignalListener
import app.auth2.AuthCall
import app.auth2.CredibilityState
import app.auth2.InjectableAuthActivity
import app.dravirel.injection.RecentOrdersObserver
import com.dravirel.module.MainActivity
import com.dravirel.module.core.analytics.IAnalytics
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.databinding.ActivityAuthBinding
import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.pojos.DifferedLink
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.PaymentService
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.NotificationTypes
import com.dravirel.module.utils.Utils
import com.dravirel.module.utils.preference.PreferencesEnums
import com.firebase.ui.auth.AuthUI
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.core.models.chat.KusEmail
import com.dranebex.core.models.chat.KusPhone
import com.dranebex.ui.Dranebex
import com.dranebex.ui.DranebexOptions
import com.onesignal.OneSignal
import com.webengage.sdk.android.WebEngage
import dagger.hilt.android.AndroidEntryPoint
import deeplink.parseDifferedLink
import app.logging.ErrorLogger
import extensions.setUpActivity
import io.branch.referral.Branch
import io.branch.referral.BranchError
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.DebugLog
import androidx.navigation.NavHostController as HostNavController
import network.NetworkConnectionLiveData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import pl.droidsonroids.gif.GifDrawable
import app.popup.AlertDialogBuilder
import prefs.AppPreferences
import progress.ProgressBarState
import rating.AppRater
import com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel
import phoneauth.PhoneAuthAction
import app.ui.actions.UiActionRunnable
import uk.co.dranora.R

@AndroidEntryPoint
class AuthActivity : InjectableAuthActivity() {

    /**
     * Set in onCreate before any other use; reading it earlier throws
     * UninitializedPropertyAccessException, as with the other lateinit fields here.
     */
    lateinit var navHostFragment: NavHostFragment

    /**
     * The same controller as navHostFragment.navController. Business sign-up, the OTP screen and
     * the graph setup all navigate through it.
     */
    lateinit var controller: HostNavController

    lateinit var binding: ActivityAuthBinding

    @Inject
    lateinit var doesNetworkHaveInternet: NetworkConnectionLiveData

    @Inject
    lateinit var logger: ErrorLogger
    lateinit var viewModelFactory: factory.ViewModelFactory

    /**
     * Created lazily through the Hilt-backed viewModels() delegate and scoped to this activity, so
     * it survives configuration changes.
     */
    val viewModel: AuthViewModel by viewModels()

    var phoneNumberUpdate: String? = null

    /**
     * Returns the constant "Base" on every read.
     */
    override val screenName: String get() {
        return "Base"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.base_activity)
        setUpActivity(this)
        navHostFragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment,
        ) as NavHostFragment
        // The graph is inflated and given its start destination before it is attached, because
        // setGraph navigates straight to the start destination.
        val graphHost = navHostFragment.navController
        val graph = graphHost.navInflater.inflate(R.navigation.auth_graph)
        // Read from the launching intent's extras; stays null when there are no extras or the key
        // is absent.
        phoneNumberUpdate = intent.extras?.getString("phone_number_update")
        // Runs before the graph is set, so any deep link or notification target is stored in
        // servicesModel before the first screen appears.
        handleDeepLinkIntent()
        // Only an explicit true for isFromUserInfoScreen opens the OTP screen first. Missing
        // extras, or a missing or false flag, start at the splash screen.
        if (intent.extras != null && intent.extras!!.getBoolean("isFromUserInfoScreen")) {
            graph.setStartDestination(R.id.phoneOtpFragment)
        } else {
            graph.setStartDestination(R.id.splashFragment)
        }
        controller = navHostFragment.navController as HostNavController
        // Null start arguments: the start destination receives no bundle from this call.
        controller.setGraph(graph, null)

        // Both views follow per-build boolean resources; false removes them from layout with GONE
        // rather than just hiding them.
        binding.overlayIv.visibility =
            if (resources.getBoolean(R.bool.showCustomBackground)) View.VISIBLE else View.GONE
        binding.logo.visibility =
            if (resources.getBoolean(R.bool.showCustomLogo)) View.VISIBLE else View.GONE

        // These flags hide the status and navigation bars and lay content out behind them.
        // onResumeFragments reapplies the same set.
        if (resources.getBoolean(R.bool.runHideSystemUI)) {
            val decorView: View = this.window.decorView
            val uiOptions: Int = View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            decorView.systemUiVisibility = uiOptions
        }

        // The splash GIF is shown only to users who are not logged in, and only when the build
        // enables it.
        if (Utils.isLoggedIn()) {
            binding.gifImage.visibility = View.GONE
        } else {
            if (resources.getBoolean(R.bool.showGifOnSplash)) {
                binding.gifImage.visibility = View.VISIBLE
                val gifDrawable = GifDrawable(resources, R.drawable.splash_gif)
                gifDrawable.start()
                // Stops the splash animation once it has played through
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        gifDrawable.stop()
                        binding.gifImage.visibility = View.GONE
                    },
                    gifDrawable.duration.toLong()
                )
            }
        }

        // Bound to this activity's lifecycle, so the observer is removed automatically when the
        // activity is destroyed.
        doesNetworkHaveInternet.observe(this, RecentOrdersObserver(this, 1))


        // The flow is collected in lifecycleScope from onCreate until destruction, including while
        // stopped. States with no branch, and errors other than SESSION_EXPIRED, leave the screen
        // as it is.
        viewModel.state.onEach { currentState ->
            when (currentState) {
                is CredibilityState.Dismissed -> {
                    // A dismissed credibility check sends the user into the business sign-up graph
                    // with isSignUp set to true.
                    controller.navigate(
                        R.id.business_graph,
                        bundleOf(
                            "isSignUp" to true,
                        ),
                        null,
                    )
                }
                is CredibilityState.CredibilitySuccess -> {
                    // The start of the post-check chain: update dialog, then analytics and chat
                    // setup, then business info or the main screen.
                    checkForForceUpdate(
                        currentState.responseBean,
                        currentState.isSignUp,
                    )
                }
                is CredibilityState.Loading -> {
                    updateProgressBar(currentState.progressBarState)
                }
                is CredibilityState.ErrorState -> {
                    when (currentState.type) {
                        ErrorType.SESSION_EXPIRED -> {
                            Utils.onSessionExpired(this)
                        }
                        else -> {

                        }
                    }
                }
                is CredibilityState.BusinessInfoSuccess -> {
                    // Reached after navigateAfterCredibility asked for business info; that is the
                    // only place this file sends BusinessCall.
                    openMainScreen()
                }
                else -> {

                }
            }
        }.launchIn(lifecycleScope)

        DebugLog.tag("AuthActivity")
        DebugLog.debug("initOneSignalExternalId()")
        try {
            // A null id skips the OneSignal call, and any exception here is only logged so that
            // startup continues.
            val externalUserId: String? = IAnalytics.getUniqueId()
            if (externalUserId != null) {
                OneSignal.setExternalUserId(
                    externalUserId,
                    null,
                    AuthActivityOneSignalListener(this)
                )
            }
        } catch (e: Exception) {
            logger.log("Set external user id done with error: $e")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The store is cleared only when the activity is really finishing, not when it is being
        // recreated after rotation. Utils.clearResources runs in both cases.
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
        Utils.clearResources()
    }

    /**
     * One listener instance is shared by init in onStart and reInit in onNewIntent, so both report
     * to branchIsInitialized.
     */
    private val branchReferralListener = Branch.BranchReferralInitListener { referringParams, error ->
        branchIsInitialized(
            referringParams = referringParams,
            error = error,
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent must replace the stored one first, because handleDeepLinkIntent and
        // Branch read this.intent.
        setIntent(intent)
        handleDeepLinkIntent()

        Branch.sessionBuilder(this)
            .withCallback(branchReferralListener)
            .reInit()
    }

    /**
     * We need always fullscreen back without user interaction
     */
    override fun onResumeFragments() {
        // Uses the same flags as onCreate, applied before super.onResumeFragments so fragments
        // resume with the bars already hidden.
        if (resources.getBoolean(R.bool.runHideSystemUI)) {
            val decorView: View = this.window.decorView
            val uiOptions: Int = View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            decorView.systemUiVisibility = uiOptions
        }
        super.onResumeFragments()
    }

    private fun branchIsInitialized(referringParams: JSONObject?, error: BranchError?) {
        // Succeeds only when Branch reports no error. Null params with no error change nothing,
        // and a Branch link overwrites any deferred link set earlier.
        if (error == null) {
            referringParams?.let {
                val differedLink = DifferedLink()
                differedLink.type = DifferedLink.DifferedLinkType.BRANCH
                differedLink.data = it

                servicesModel.differedLink = differedLink
            }
        } else {
            // Errors go to both the error logger and the debug log; the stored deferred link is
            // left untouched.
            logger.log("branch error: ${error.message}")
            DebugLog.tag("AuthActivity")
            DebugLog.debug("branch error: ${error.message}")
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration in onStart is paired with unregistration in onStop, so checkCredibility
        // receives events only while the activity is started.
        EventBus.getDefault().register(this)

        // Passes the current intent's URI so Branch can resolve a link that opened the activity.
        Branch.sessionBuilder(this)
            .withCallback(branchReferralListener)
            .withData(this@AuthActivity.intent?.data)
            .init()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkCredibility(credibility: EventManager.CheckCredibility?) {
        // A null event passes a null sign-up flag to the view model rather than false.
        viewModel.handleEvent(AuthCall.CheckCredibilityCall(credibility?.isSingUp))
    }

    fun updateProgressBar(progressBarState: ProgressBarState) {
        // Any state other than Loading hides the progress bar.
        if (progressBarState == ProgressBarState.Loading) {
            binding.simpleProgressBar.visibility = View.VISIBLE
        } else {
            binding.simpleProgressBar.visibility = View.GONE
        }
    }

    @Suppress("DEPRECATION")
    internal fun restartActivity() {
        // The intent is captured before finish so the relaunch reuses the same extras and data,
        // which include the start-destination flag.
        val intent = intent
        finish()
        startActivity(intent)
    }

    fun openMainScreen() {
        try {
            if (resources.getBoolean(R.bool.showAppRating)) {
                // Double-checked locking: the outer check skips the lock once the shared instance
                // exists, and the inner check stops two threads from both creating one.
                if (AppRater.instance == null) {
                    synchronized(AppRater::class.java) {
                        if (AppRater.instance == null) {
                            AppRater.instance = AppRater(this)
                        }
                    }
                }
                // The shared instance is configured and monitor() is called on every visit to the
                // main screen. An exception is logged and never blocks the navigation below.
                AppRater.instance!!.apply {
                    installDays = 0
                    launchTimes = 0
                    remindInterval = 7
                    dialogOptions.showNeutralButton = true
                    isDebug = false
                    monitor()
                }
            }
        } catch (e: Exception) {
            logger.log("$e")
        }

        // Marked before MainActivity starts, and finish removes this screen from the back stack.
        ServicesModel.setInitialized(true)
        startActivity(
            Intent(
                context,
                MainActivity::class.java,
            )
        )
        finish()
    }

    /**
     * "Skip for now" on the business sign-up form: a user whose phone is not verified yet gets a
     * code sent and the OTP screen; everyone else goes on to the main screen.
     */
    fun toSignUpOtpFragment() {
        val phone = UserInfo.phone
        if (!servicesModel.phoneNumberVerified && !phone.isNullOrBlank()) {
            // Scoped to this activity's ViewModel store, so it is created on first use here and
            // lives as long as the activity.
            val phoneAuthViewModel: PhoneAuthViewModel by viewModels()
            phoneAuthViewModel.handleAction(PhoneAuthAction.SendCode(phone))
            controller.navigate(R.id.phoneOtpFragment)
        } else {
            openMainScreen()
        }
    }

    private fun handleDeepLinkIntent() {
        val intent = intent
        val deepLink = intent.data

        // Intents that AuthUI can handle are left alone. Other hierarchical URIs become deferred
        // links; with no URI, or an opaque one, notification extras are checked instead.
        if (deepLink == null || !AuthUI.canHandleIntent(intent)) {
            if (deepLink != null && deepLink.isHierarchical && intent.dataString != null) {
                servicesModel.differedLink = parseDifferedLink(intent.dataString!!)
            } else {
                val notificationType = intent.getStringExtra("type")
                val data = intent.getStringExtra("data")
                // Example: extras type set to the ORDERS key and data "123" store an ORDER link
                // with id "123". An unknown type, or a missing one, stores nothing.
                if (notificationType != null) {
                    when (notificationType) {
                        NotificationTypes.ORDERS.key -> {
                            val differedLink = DifferedLink(DifferedLink.DifferedLinkType.ORDER).apply {
                                id = data
                            }
                            servicesModel.differedLink = differedLink
                        }
                        NotificationTypes.PRODUCT_IN_STOCK.key -> {
                            val differedLink = DifferedLink(DifferedLink.DifferedLinkType.PRODUCT_STOCK).apply {
                                id = data
                            }
                            servicesModel.differedLink = differedLink
                        }
                    }
                }
            }
        }

        // Called on every pass, whether or not a link was stored above.
        EventManager.instance.consumeDifferedLink()
    }

    fun initializeAnalyticsAndChat(isSignUp: Boolean?, bean: CredibilityResponseBean) {
        // A user who is neither valid nor allowed to fill info at checkout gets the UI action and
        // no navigation. None of the analytics, chat or business steps below run.
        if (!servicesModel.showUserInfoOnCheckout && !servicesModel.isValidUser) {
            runOnUiThread(
                UiActionRunnable(this, 3)
            )
            return
        }

        // isSignUp == true turns a null flag into false.
        Segment.identify(
            screen = this,
            controlUID = UserInfo.uid,
            name = UserInfo.name,
            phone = UserInfo.phone,
            email = UserInfo.email,
            doubleOptIn = UserInfo.doubleOptIn,
            isSignUp = isSignUp == true,
        )

        if(resources.getBoolean(R.bool.enableWebEngage)) {
            WebEngage.get().user().apply {
                login(UserInfo.uid)
                setEmail(UserInfo.email)
                setFirstName(UserInfo.name)
                setPhoneNumber(UserInfo.phone)
            }
        }

        // The Crashlytics user id and name are set only in non-debug builds and for logged-in
        // users.
        if (!Utils.isDebug() && Utils.isLoggedIn()) {
            FirebaseCrashlytics.getInstance().setUserId(UserInfo.uid)
            FirebaseCrashlytics.getInstance().setCustomKey("name", UserInfo.name)
        }

        Branch.getInstance().setIdentity(UserInfo.uid)

        PaymentService.init(this)

        if (resources.getBoolean(R.bool.freshChatEnabled)) {
            if (Utils.isLoggedIn()) {
                // Non-null keys from the server response take precedence over the values built
                // into the app.
                val appID = bean.freshChatAppId ?: getString(R.string.FRESH_CHAT_APP_ID)
                val appKey = bean.freshChatKey ?: getString(R.string.FRESH_CHAT_KEY)

                // Chat that is already initialized, or a missing key or app id, skips setup and
                // goes straight to navigation.
                if (servicesModel.freshChatInitialized || Utils.isEmpty(appKey) || Utils.isEmpty(
                        appID
                    )
                ) {
                    navigateAfterCredibility(bean = bean)
                    return
                }

                val config = FreshchatConfig(appID, appKey)
                val freshChatURL = getString(R.string.freshchat_url)
                // A blank URL leaves the SDK's default domain in place.
                if (freshChatURL.isNotBlank()) {
                    config.setDomain(freshChatURL)
                }

                Freshchat.getImageLoader()?.let {
                    Freshchat.setImageLoader(it)
                }

                Freshchat.getInstance(applicationContext).let { freshChatInstance ->
                    freshChatInstance.init(config)
                    Freshchat.notifyAppLocaleChange(applicationContext)
                    // Set right after init, so a later pass through this method takes the early
                    // return above.
                    servicesModel.freshChatInitialized = true

                    val phoneNumber = UserInfo.phone

                    val phoneUtil = PhoneNumberUtil.getInstance()

                    // When parsing throws, the country code stays blank and the phone number is
                    // still sent as it is.
                    var countryCode = ""
                    try {
                        countryCode =
                            phoneUtil.parse(phoneNumber, "").countryCode.toString()
                    } catch (ignored: NumberParseException) {
                    }
                    val freshchatUser = Freshchat.getInstance(applicationContext)
                        .user
                    freshchatUser.setFirstName(UserInfo.name).setEmail(UserInfo.email)
                        .setPhone(countryCode, phoneNumber)
                    // These device, channel and medium values match the Dranebex customAttributes
                    // below, so both chat providers see the same user properties.
                    val restoreIdMap = mutableMapOf<String, String>()
                    restoreIdMap["device"] = "ANDROID"
                    restoreIdMap["channel"] = "MARKETPLACE"
                    restoreIdMap["medium"] = "MOBILE APP"
                    // The user is set before the properties; both use the instance initialized
                    // above.
                    freshChatInstance.setUser(freshchatUser)
                    freshChatInstance.setUserProperties(restoreIdMap)

                    if (Utils.isNotEmpty(UserInfo.pushToken)) {
                        freshChatInstance.setPushRegistrationToken(
                            UserInfo.pushToken
                        )
                    }
                    // The branch where chat is enabled but the user is logged out still navigates,
                    // below.
                    navigateAfterCredibility(bean = bean)
                }
            } else {
                navigateAfterCredibility(bean = bean)
            }
        } else if (resources.getBoolean(R.bool.isDranebexChatEnabled)) {
            // Read updated language
            val sharedPreferences = ServicesModel.instance().appContext
                .getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE)
            // A blank saved language leaves the Dranebex locale at the SDK default.
            var languageCode: String =
                sharedPreferences.getString(PreferencesEnums.SAVED_LANGUAGE.key, "") ?: ""

            val builder = DranebexOptions.Builder()
                .setLogLevel(4)
            // Locale is set only from a non-blank saved language code.
            if (languageCode.isNotBlank()) {
                builder.setUserLocale(Locale(languageCode))
            }

            // navigateAfterCredibility runs in the init callback whether or not Dranebex
            // initialized, so a chat failure never blocks entry into the app. Each branch of this
            // method ends in exactly one navigation call.
            Dranebex.init(
                this.application,
                applicationContext.getString(R.string.DRANEBEX_TOKEN),
                builder.build(),
            ) { result ->
                val isDranebexInitialized = result.dataOrNull == true
                // A null or false result both count as not initialized and are stored that way in
                // servicesModel.
                DebugLog.info("Dranebex is initialized: $isDranebexInitialized")
                servicesModel.isDranebexChatInitialized = isDranebexInitialized
                // Device registration and the customer profile are sent only after a successful
                // init; the describe result is only logged.
                if (isDranebexInitialized) {
                    Dranebex.getInstance().apply {
                        registerDevice()
                        describeCustomer(
                            KusCustomerDescribeAttributes(
                                email = listOf(
                                    KusEmail(
                                        UserInfo.email
                                    )
                                ),
                                phone = listOf(
                                    KusPhone(
                                        UserInfo.phone
                                    )
                                ),
                                customAttributes = mapOf(
                                    "name" to UserInfo.name,
                                    "device" to "ANDROID",
                                    "channel" to "MARKETPLACE",
                                    "medium" to "MOBILE APP"
                                )
                            )
                        ) { describeResult ->
                            DebugLog.info("Dranebex is described: ${describeResult.dataOrNull == true}")
                        }
                    }
                }
                navigateAfterCredibility(bean = bean)
            }
        } else {
            navigateAfterCredibility(bean = bean)
        }
    }

    private fun navigateAfterCredibility(bean: CredibilityResponseBean) {
        // A null or false flag opens the main screen directly; only an explicit true asks for
        // business info first.
        if (bean.enableBusinessInformation == true) {
            viewModel.handleEvent(AuthCall.BusinessCall(UserInfo.uid))
        } else {
            openMainScreen()
        }
    }

    private fun checkForForceUpdate(bean: CredibilityResponseBean?, isSignUp: Boolean?) {
        // Example: forceUpdate true with shouldUpdateApp true hides Cancel and blocks dismissal,
        // so the user cannot proceed past the dialog. With shouldUpdateApp false, Cancel continues
        // into setup.
        if (bean != null && bean.forceUpdate) {
            AlertDialogBuilder(this, 2).run {
                setTitle(getString(R.string.update_available))
                setMessage(bean.forceUpdateDesc)
                setConfirmText(getString(R.string.update))
                // Cancel's visibility and the dialog's cancelability both follow the same flag.
                setCancelVisible(!bean.shouldUpdateApp)
                setCancelText(getString(R.string.cancel))
                setCancelable(!bean.shouldUpdateApp)

                setCancelListener {
                    initializeAnalyticsAndChat(isSignUp, bean = bean)
                }

                // Confirm opens the store without navigating anywhere; the PLAY_STORE preference
                // is saved before the store is opened.
                setConfirmListener { alertDialog ->
                    AppPreferences.put(
                        key = PreferencesEnums.PLAY_STORE.key,
                        value = true,
                    )

                    // Reads the package name of the app context, falling back to an empty string
                    // when the lookup fails.
                    val pkg = try {
                        ServicesModel.instance().appContext.packageManager
                            .getPackageInfo(ServicesModel.instance().appContext.packageName, 0).packageName
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        ""
                    }

                    // The market URI is tried first. When no app can handle it,
                    // ActivityNotFoundException leads to the same listing in a browser.
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                "market://details?id=$pkg".toUri(),
                            )
                        )
                    } catch (ignored: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                "https://play.google.com/store/apps/details?id=$pkg".toUri(),
                            )
                        )
                    }
                }

                show()
            }
        } else {
            // Without a forced update, setup goes on at once with the same sign-up flag.
            initializeAnalyticsAndChat(isSignUp, bean = bean!!)
        }
    }
}
