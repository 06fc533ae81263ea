/*
 * Hosts the main screen: a navigation host with a bottom bar and a custom navigation bar, plus a
 * sign-in panel shown in place of the navigation bar when nobody is logged in. onCreate wires
 * navigation, push-service user data, an in-app update check and the version label, while onResume
 * registers two broadcast receivers, refreshes orders and the cart badge, and replays any saved
 * deep link. Most runtime work arrives as EventBus events handled by the @Subscribe methods, which
 * only fire between onStart and onStop, and they read and change the shared servicesModel state
 * (cart, deep link, wallet, verified user). Results come back through onActivityResult and
 * onRequestPermissionsResult, keyed by the request codes used when the update flow and camera
 * permissions were started.
 */
package com.dravirel.module

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import app.calendar.MultiCallback as Callback
import cart.CartNotifier
import app.popup.AlertDialogBuilder
import dialogs.ListSheetBuilder
import dialogs.ListSheetCallback
import mainscreen.BottomBarEndAction
import app.dravirel.injection.ClickHandler
import app.dravirel.injection.HiltActivityBase
import app.dravirel.injection.MainActivityTask
import app.dravirel.injection.NavBarDestinationListener
import app.dravirel.injection.RecentOrdersObserver
import network.NetworkConnectionLiveData
import prefs.Preferences
import progress.ProgressBarState
import push.EmailUpdateCallback
import rating.AppRatingPrompt
import userdata.UserStore

import com.dravirel.module.api.Api
import com.dravirel.module.api.Market
import com.dravirel.module.components.OrderVoiceAndImageDialog
import com.dravirel.module.core.analytics.IAnalytics
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.databinding.MainActivityBinding
import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.DifferedLink
import com.dravirel.module.pojos.DifferedLink.DifferedLinkType
import com.dravirel.module.pojos.services.PurchaseOrderItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.presentation.pick_drop.PickDropFragment
import com.dravirel.module.presentation.wallet.WalletSharedViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.ActionEnum
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.EnvironmentType
import com.dravirel.module.utils.NotificationsKeys
import com.dravirel.module.utils.ShareIntentHelper
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.preference.PreferencesEnums
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatMessage
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.gson.Gson
import com.onesignal.OneSignal

import javax.inject.Inject

import kotlinx.android.synthetic.main.navigation_bar.view.youAreNotVerifiedUserText

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MainActivity : HiltActivityBase() {

    /**
     * Shared with the wallet screens, so a balance pushed here by the update-wallet broadcast is
     * seen by them through its balance LiveData.
     */
    private val walletViewModel: WalletSharedViewModel by viewModels()

    private var currentIndex = DEFAULT_VALUE

    @JvmField var countDownTimer: CountDownTimer? = null

    /** Orders still under way, counted when the recent orders arrive; drives the tab badge. */
    @JvmField var activeOrdersCount = 0
    private var attempts: Int = DEFAULT_VALUE

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: MainActivityBinding

    /** Taps on the version label; more than ten offer the environment switch. */
    @JvmField var environmentClickCount = 0

    /** The shared app state, as the version-label handler reads it. */
    @JvmField val preferences: ServicesModel = ServicesModel.instance()

    lateinit var navController: NavController
    lateinit var viewModelFactory: factory.ViewModelFactory

    /**
     * Filled eagerly in onCreate and lazily by mFusedLocationClient, so whichever runs first
     * creates the client and the other reuses it.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var receiversRegistered = false

    /** Goes back to the screen that starts the shopping flow (the graph's start). */
    fun popBackStackWithName(type: com.dravirel.module.core.base.fragment.FragmentTypes, inclusive: Boolean) {
        // The type argument is not read here; with inclusive true the start destination itself is
        // popped as well.
        navController.popBackStack(navController.graph.startDestination, inclusive)
    }

    /** Shows a screen over the current one, outside the navigation graph. */
    fun addFragment(fragment: androidx.fragment.app.Fragment, addToBackStack: Boolean, enterAnim: Int, exitAnim: Int) {
        // The fragment goes into the nav_host_fragment container on top of what the NavController
        // shows, so the NavController does not see it as a destination.
        val transaction = supportFragmentManager.beginTransaction()
            .setCustomAnimations(enterAnim, exitAnim)
            .add(uk.co.dranora.R.id.nav_host_fragment, fragment)
        // The back stack entry is named after the fragment's class, so popping it by name needs
        // that class name.
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.name)
        transaction.commit()
    }

    /** Leaves the current screen. */
    fun popBackStack() {
        // Returns false without navigating when nothing is left to pop.
        navController.popBackStack()
    }

    /** The fused location client, created on first use. */
    val mFusedLocationClient: FusedLocationProviderClient
        get() = fusedLocationClient ?: LocationServices.getFusedLocationProviderClient(this).also { fusedLocationClient = it }

    @Inject
    lateinit var doesNetworkHaveInternet: NetworkConnectionLiveData

    /*-------------------------------
      BroadCast Receivers
    -------------------------------*/

    /**
     * Receiver that receives Freshchat user restore api events and get Unread Notification Count.
     */
    private val unreadCountReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The unread count is fetched off the main thread and handed to Callback with index 1
            // when it arrives.
            Freshchat.getInstance(applicationContext)
                .getUnreadCountAsync(Callback(this@MainActivity, 1))
        }
    }

    private val actionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Only receives while registered in onResume, and only broadcasts with the ACTION_UPDATE
        // action; the actionType extra then picks the case, and any other value is ignored.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getStringExtra("actionType")) {
                ActionEnum.ACTION_UPDATE_ORDER.key -> {
                    refreshActiveOrders(null)
                }
                ActionEnum.ACTION_VIEW_ORDER.key -> {
                    // Nothing opens when the broadcast carries no orderUid extra.
                    intent.getStringExtra("orderUid")?.let { viewRouter.openOrderDetails(this@MainActivity, it) }
                }
                ActionEnum.ACTION_SHOW_VERIFIED_USER_DIALOG.key, ActionEnum.ACTION_SHOW_UNVERIFIED_USER_DIALOG.key -> {
                    // Both the verified and the unverified action show the same alert; the message
                    // and title extras are required, and a missing one throws on the !!.
                    ViewRouter.instance.showUserAlert(
                        activity = this@MainActivity,
                        message = intent.getStringExtra(NotificationsKeys.MESSAGE.key)!!,
                        title = intent.getStringExtra(NotificationsKeys.TITLE.key)!!,
                    )
                }
                ActionEnum.ACTION_UPDATE_WALLET.key -> {
                    // A missing amount extra reads as 0.0, which leaves the balance unchanged but
                    // still shows the cash back alert.
                    val amount: Double = intent.getDoubleExtra(NotificationsKeys.AMOUNT.key, 0.0)
                    // Example: a balance of 10.0 and an amount of 2.5 gives 12.5, which is then
                    // pushed to the wallet view model.
                    servicesModel.amountInWallet = if (amount.equals(0.0)) servicesModel.amountInWallet else servicesModel.amountInWallet + amount
                    walletViewModel.balance.value = servicesModel.amountInWallet
                    ViewRouter.instance.showCashBackAlert(
                        activity = this@MainActivity,
                        message = intent.getStringExtra(NotificationsKeys.MESSAGE.key)!!,
                        title = intent.getStringExtra(NotificationsKeys.TITLE.key)!!
                    )

                }
            }
        }
    }

    /*-------------------------------
      AppUpdateManager
    -------------------------------*/

    val appUpdateManager: AppUpdateManager by lazy {
        // Created on first use, which is the update check in onCreate.
        AppUpdateManagerFactory.create(this)
    }

    private val appUpdatedListener by lazy {
        // Not read in the code shown here.
        AppUpdatedListener(this)
    }

    /**
     * The version code offered by the last immediate update prompt; onActivityResult stores it
     * when the user does not accept, so the same build is not offered again.
     */
    private var ignoredUpdateBuild: Int? = null

    /*-------------------------------
      Lifecycle Functions
    -------------------------------*/

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injection into the @Inject fields happens in super.onCreate, so
        // doesNetworkHaveInternet can only be used after this call.
        super.onCreate(savedInstanceState)

        /*Inflating the layout*/
        binding = DataBindingUtil.setContentView(this, uk.co.dranora.R.layout.main_activity)

        /*Setting up Navigation Controller*/
        val navHostFragment = supportFragmentManager.findFragmentById(uk.co.dranora.R.id.nav_host_fragment) as NavHostFragment
        // The NavHostFragment must already be in main_activity under nav_host_fragment, or the
        // cast throws.
        navController = navHostFragment.navController
        NavigationUI.setupWithNavController(binding.bottomBar, navController)

        // Returning true keeps the tapped item shown as selected; its id is forwarded so the
        // navigation bar colours follow it.
        binding.bottomBar.setOnItemSelectedListener { item ->
            EventManager.instance.updateNavBarColor(item.itemId)
            true
        }

        /*Applying Destination Change Listener*/
        navController.addOnDestinationChangedListener(NavBarDestinationListener.instance)

        if (AppUtils.isLoggedIn()) {
            // The onboarding flag lives in the dravirel_preferences file, the same file
            // consumeDifferedLink reads the saved deep link from.
            val onBoardingScreenLoaded = ServicesModel.instance().appContext
                .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
                .getBoolean(PreferencesEnums.ONBOARDING.key, false)
            // Onboarding is fetched only while its flag is unset, an operation is known and the
            // model allows it.
            if (!onBoardingScreenLoaded && servicesModel.operationUid.isNotEmpty() && servicesModel.showOnBoardingScreen) {

                Api.getInstance().getAppOnBoarding(this, MarketAppConfigParam(operationUid = servicesModel.operationUid)) {
                    // A null or empty onboarding list does nothing; otherwise MainActivityTask
                    // with index 0 runs five seconds later on the main looper.
                    it?.takeIf { list -> list.isNotEmpty() }?.let {
                        Handler().postDelayed(MainActivityTask(this, 0), 5000)
                    }
                }
            }
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and statusBarColor both need API 23, so older devices
        // keep the default status bar even when the resource asks for a light one.
        if (context.resources.getBoolean(uk.co.dranora.R.bool.homePageStatusBarLight) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val backgroundDrawable = ContextCompat.getDrawable(this, uk.co.dranora.R.color.background)

            window.apply {
                // Or-ing keeps any system UI flags already set and only adds dark status bar
                // icons.
                decorView.systemUiVisibility = decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                statusBarColor = ContextCompat.getColor(this@MainActivity, uk.co.dranora.R.color.background)
                setBackgroundDrawable(backgroundDrawable)
            }

        }

        // Paired with unregisterActivity in onDestroy.
        AppUtils.registerActivity(this)

        with(binding.navigationBar) {
            // The navigation bar gets this activity and the NavController before any tab is drawn,
            // since its tab and badge helpers run right after.
            this@with.activity = this@MainActivity
            this@with.navController = this@MainActivity.navController
            // The order is home, search, favorites, profile; indexes sent to selectTab through
            // NavBarColorEvent refer to this order.
            iconViews = mutableListOf(
                binding.navigationBar.homeButtonImage!!,
                binding.navigationBar.searchImage!!,
                binding.navigationBar.favoritesImage!!,
                binding.navigationBar.profileImage!!,
            ) as ArrayList<ImageView>

            if (resources.getBoolean(uk.co.dranora.R.bool.showNavBarTitle)) {
                updateTabTitle(binding.navigationBar.homeButtonLine!!, true)
            }
            if (resources.getBoolean(uk.co.dranora.R.bool.showNavBarLine)) {
                // Underline views use the same tab order as iconViews; only home starts active,
                // the other three are switched off below.
                titleViews = mutableListOf(
                    binding.navigationBar.homeButtonLine!!,
                    binding.navigationBar.searchButtonLine!!,
                    binding.navigationBar.favoritesButtonLine!!,
                    binding.navigationBar.profileButtonLine!!,
                ) as ArrayList<View>
                updateTabTitle(binding.navigationBar.profileButtonLine!!, false)
                updateTabTitle(binding.navigationBar.searchButtonLine!!, false)
                updateTabTitle(binding.navigationBar.favoritesButtonLine!!, false)
            }
            updateCartBadge()
            // Home is the selected tab at start, so it alone is tinted active.
            tintIcon(binding.navigationBar.homeButtonImage!!, true)
            tintIcon(binding.navigationBar.profileImage!!, false)
            tintIcon(binding.navigationBar.favoritesImage!!, false)
            tintIcon(binding.navigationBar.searchImage!!, false)
        }

        /*Checking for Android update*/
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            try {
                // The update prompt is only for immediate, full-screen updates, and only when the
                // store allows that type for this update.
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                    // A stored value of 0 is the default when no build was ever declined.
                    val updateIgnoreBuild = Preferences.getInt(this@MainActivity, "ignoreUpdateBuild", 0)
                    // Example: if build 120 was declined before, an offer of 120 is skipped, and
                    // an offer of 121 prompts again.
                    if (appUpdateInfo.availableVersionCode() != updateIgnoreBuild) {
                        ignoredUpdateBuild = appUpdateInfo.availableVersionCode()
                        // 1991 is the request code that onActivityResult matches to learn whether
                        // the user went through with the update.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this@MainActivity,
                            1991
                        )
                    }
                }
            } catch (e: IntentSender.SendIntentException) {
                // A failure to launch the update flow is only logged; the activity continues as
                // usual.
                e.printStackTrace()
            }
        }

        // Network connectivity changes are observed only while this activity is at least started,
        // and go to Callback with index 0.
        doesNetworkHaveInternet.observe(this, Callback(this, 0))

        // Check Login
        if (!AppUtils.isLoggedIn()) {
            // Logged out: the sign-in panel replaces the navigation bar; loginEvent and login()
            // lead to AuthActivity from there.
            binding.navigationBar.visibility = View.GONE
            binding.loginLayout.visibility = View.VISIBLE
        } else {
            binding.navigationBar.visibility = View.VISIBLE
            binding.loginLayout.visibility = View.GONE
        }

        // One Signal Set Data.
        if (AppUtils.isLoggedIn()) {
            // The push service gets the stored email and phone, the locale language and, when
            // analytics has one, the same unique id as an external user id.
            OneSignal.setEmail(UserStore.getString(UserKeys.EMAIL.key), null, EmailUpdateCallback())
            OneSignal.setSMSNumber(UserStore.getString(UserKeys.PHONE.key), null, gp.e_2())
            OneSignal.setLanguage(servicesModel.defaultLocale.language, null)
            IAnalytics.getUniqueId()?.let {
                OneSignal.setExternalUserId(
                    it,
                    null,
                    gp.j()
                )
            }

            // Tags mirror the stored user name, email and phone; email is sent under both
            // user_name and email.
            val externedId = JSONObject().apply {
                put("real_name", UserStore.getString(UserKeys.NAME.key))
                put("user_name", UserStore.getString(UserKeys.EMAIL.key))
                put("email", UserStore.getString(UserKeys.EMAIL.key))
                put("phone", UserStore.getString(UserKeys.PHONE.key))
            }
            OneSignal.sendTags(externedId, null)

            // RecentOrdersObserver receives the lists asked for by refreshActiveOrders, through
            // loadRecentOrders in onResume and on update broadcasts.
            viewModel.recentOrders.observe(this, RecentOrdersObserver(this, 0))

        }

        // Only non-production environments show the version label; 1 and 2 add a STAGING or DEV
        // prefix, and any other value adds none.
        if (servicesModel.envoirment != EnvironmentType.PROD.value) {
            binding.version.visibility = View.VISIBLE
            val pInfo = packageManager.getPackageInfo(packageName, 1)
            var env = when (servicesModel.envoirment) {
                1 -> "STAGING "
                2 -> "DEV "
                else -> ""
            }
            // Example: environment 2 gives "DEV " followed by the version string resource filled
            // in with versionName.
            env += String.format(getString(uk.co.dranora.R.string.version), pInfo.versionName)
            binding.version.text = env
            // Taps go to ClickHandler with index 0; environmentClickCount counts them.
            binding.version.setOnClickListener(ClickHandler(this, 0))

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerActivity in onCreate.
        AppUtils.unregisterActivity()
    }


    /**
     * This pairs with onResume: the receivers are unregistered only when onResume registered
     * them. unregisterReceiver throws IllegalArgumentException for a receiver that was never
     * registered.
     */
    override fun onPause() {
        super.onPause()
        if (receiversRegistered) {
            receiversRegistered = false
            LocalBroadcastManager.getInstance(context).unregisterReceiver(unreadCountReceiver)
            unregisterReceiver(actionReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        // Receivers are registered only for a logged-in user, which is why onPause checks
        // receiversRegistered before unregistering.
        if (AppUtils.isLoggedIn()) {
            refreshActiveOrders()
            updateCart(null)
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering to actionReceiver, which
            // handles wallet and order actions.
            ContextCompat.registerReceiver(
                this,
                actionReceiver,
                IntentFilter(ActionEnum.ACTION_UPDATE.key),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            // The unread count receiver goes through the local broadcast manager, separate from
            // the system-wide registration above.
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(unreadCountReceiver, IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated"))
            receiversRegistered = true
        }

        // A one-shot flag: it is reset first so the cart is cleared and the stack popped to main
        // only once per setting.
        if (getBooleanPreference("clearAll")) {
            savePreference("clearAll", false)
            servicesModel.clearCart(true)
            ViewRouter.instance.popToMain(this)
        }
        // Checked on every resume, so a deep link saved while the user or the services were not
        // ready is handled once both are.
        consumeDifferedLink(null)
    }

    override fun onStart() {
        super.onStart()
        // Subscribers here get events only while the activity is started; registering the same
        // subscriber twice throws, so this stays paired with onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    // Subscriber --------------------------------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshActiveOrders(refreshActiveOrders: EventManager.RefreshActiveOrders? = null) {
        // Logged-out users have no orders to load, and the observer set up in onCreate only exists
        // when logged in.
        if (!AppUtils.isLoggedIn()) {
            return
        }

        // Builds that show a recent orders tab load up to 50 orders, the others up to 10, enough
        // for the active order badge.
        if (resources.getBoolean(uk.co.dranora.R.bool.showRecentOrdersTab)) {
            viewModel.loadRecentOrders(50)
        } else {
            viewModel.loadRecentOrders(10)
        }
    }

    /**
     * Also called directly from onResume with null; the event's content is never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun consumeDifferedLink(consumeDifferedLink: EventManager.ConsumeDifferedLink?) {
        // Links wait until the user is logged in and services are loaded, since most branches look
        // up products or stores in servicesModel.
        if (AppUtils.isLoggedIn() && servicesModel.servicesLoaded()) {
            var differedLink = servicesModel.differedLink
            // A link not held in memory is read back from preferences and cached in servicesModel;
            // when neither holds one it stays null and nothing happens.
            if (differedLink == null) {
                val pref = ServicesModel.instance().appContext.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
                val jsonObject = pref.getString("differedLink", "") ?: ""
                differedLink = Gson().fromJson(jsonObject, DifferedLink::class.java)
                servicesModel.differedLink = differedLink
            }

            differedLink?.let {
                when (it.type) {
                    // A banner link carries only an id, so the banner is loaded by id through the
                    // ShowBanner event.
                    DifferedLinkType.BANNER -> {
                        it.id?.let {
                            EventManager.instance.showBanner(it)
                        }
                        // Each handled branch clears the link so later resumes do not act on it
                        // again.
                        servicesModel.clearDifferedLink()
                    }

                    DifferedLinkType.NOTIFICATION,
                    DifferedLinkType.REFERRAL,
                    DifferedLinkType.PROMO_QUICK_LINK,
                        -> {
                        // These types build the banner from the link itself and show it through
                        // the DisplayBanner event.
                        EventManager.instance.displayBanner(BannerDto(it))
                        servicesModel.clearDifferedLink()
                    }

                    DifferedLinkType.ORDER -> {
                        viewRouter.openOrderDetails(this, it.id)
                        servicesModel.clearDifferedLink()
                    }

                    // The id is tried as a menu item id first, then matched against each product's
                    // sku in productsMap.
                    DifferedLinkType.PRODUCT, DifferedLinkType.PRODUCT_STOCK -> {
                        if (it.id != null) {
                            var product = servicesModel.findMenuItemById(it.id)
                            if (product == null) {
                                for (p in servicesModel.productsMap.values) {
                                    if (it.id == p.sku) {
                                        product = p
                                        break
                                    }
                                }
                            }
                            if (product != null) {
                                // A stock link marks the found product as in stock before opening
                                // it.
                                if (it.type == DifferedLinkType.PRODUCT_STOCK) {
                                    product.outOfStock = false
                                }
                                // The product screen is told the product came from a deep link,
                                // with the link id as the collection value.
                                viewRouter.viewProduct(this, product, CollectionData("deep_link", it.id!!, CollectionData.Type.DEEP_LINK), true, true)
                            }
                        }
                        // The link is cleared even when no product matched, so an unknown id is
                        // dropped rather than retried.
                        servicesModel.clearDifferedLink()
                    }

                    DifferedLinkType.STORE -> {
                        // The id is tried as a provider name first, then as a provider id.
                        val serviceObject = servicesModel.findProviderByName(it.id) ?: servicesModel.findProviderById(it.id)
                        if (serviceObject != null) {
                            viewRouter.goToServiceProvider(
                                this,
                                serviceObject.slug,
                                null, null,
                                null, CollectionData("deep_link", serviceObject.label!!, CollectionData.Type.DEEP_LINK)
                            )
                        }
                        servicesModel.clearDifferedLink()
                    }

                    DifferedLinkType.SUPPORT -> {
                        // A chat is opened with a fixed first message, then the conversation list
                        // is shown.
                        if (AppUtils.isLoggedIn()) {
                            Freshchat.sendMessage(this, FreshchatMessage().setMessage("Initiated chat on the basis of Notification."))
                            Freshchat.showConversations(this)
                            servicesModel.clearDifferedLink()
                        } else {
                            loginEvent(null)
                        }
                    }

                    // Like the other branches, this one clears the link once it is handled, so it
                    // is acted on only once.
                    DifferedLinkType.REFER_FRIEND -> {
                        if (AppUtils.isLoggedIn()) {
                            ShareIntentHelper.shareReferral(this)
                            servicesModel.clearDifferedLink()
                        } else {
                            loginEvent(null)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun addRepeatOrderItemsToCart(repeatOrderEvent: EventManager.RepeatOrderEvent, serviceObject: ServiceObject) {
        // Courier services skip copying the items and go straight to the basket.
        if (serviceObject.isCourier) {
            ViewRouter.instance.goToBasket(this, serviceObject, null)
            return
        }
        // The cart position follows the item's position in the original order.
        repeatOrderEvent.purchaseOrder.items.forEachIndexed { index, item ->
            item.toProduct(servicesModel, false)?.let { product ->
                servicesModel.cart.add(index, product)
            }
        }

        // If none of the order's items could be turned back into products, the user gets a toast
        // and no basket.
        if (servicesModel.isCartEmpty) {
            AppUtils.showToast(resources.getString(uk.co.dranora.R.string.order_items_not_found))
        } else {
            ViewRouter.instance.goToBasket(this, serviceObject, null)
            CartNotifier(this).notifyCartFilled()
        }

        // Sent in both cases so the cart badge (updateCart) and other listeners refresh.
        EventManager.instance.updateCart()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun repeatOrder(event: EventManager.RepeatOrderEvent) {

        // The cart is always emptied first, even if no store is found below and the method returns
        // early.
        servicesModel.clearCart(true)
        var foundService: ServiceObject?
        if (ServicesModel.instance().singleStore) {
            // In a single-store app the only store is used, but only when its id matches the
            // order's storeId.
            foundService = servicesModel.singleStoreService
            if (foundService != null && foundService.id != event.purchaseOrder.storeId) {
                foundService = null
            }
        } else {
            // Lookup order: serviceSlug as a name, then serviceSlug as an id, then providerUid as
            // a name; the first hit wins.
            foundService = servicesModel.findProviderByName(event.purchaseOrder.serviceSlug)
            if (foundService == null) {
                foundService = servicesModel.findProviderById(event.purchaseOrder.serviceSlug)
                if (foundService == null) {
                    foundService = servicesModel.findProviderByName(event.purchaseOrder.providerUid)
                }
            }
        }


        val serviceObject = foundService

        if (serviceObject == null) {
            // The store-not-available text is formatted with the order's provider name.
            AppUtils.showAlert(
                getString(uk.co.dranora.R.string.service_not_found),
                "${
                    resources.getString(uk.co.dranora.R.string.store_not_available).format(
                        event.purchaseOrder.providerName
                    )
                }"
            )
            return
        }

        val items = event.purchaseOrder.items

        AppUtils.showLoading()
        val modifiedItems = ArrayList<PurchaseOrderItemObject>()
        // The server returns the product item ids whose customizations no longer match; a null or
        // empty answer means all items can be reordered.
        Api.getInstance().validateProductCustomizationForOrderAgain(context, items) { idsToBeUpdated ->
            if (!idsToBeUpdated.isNullOrEmpty()) {
                // Every item whose marketProductItemId is in the returned ids is collected, one
                // entry per matching id.
                items.forEach { item ->
                    idsToBeUpdated.forEach { id ->
                        if (item.marketProductItemId == id)
                            modifiedItems.add(item)
                    }
                }
                // The changed items are taken out of the order so addRepeatOrderItemsToCart only
                // adds the items still valid.
                event.purchaseOrder.items.removeAll(modifiedItems)

                // The sheet lists the removed items; tapping any of them continues with the
                // remaining items.
                ListSheetBuilder<PurchaseOrderItemObject>(this@MainActivity).apply {
                    setCancelable2(true)
                    setItems(modifiedItems)
                    setCancelText(this@MainActivity.resources.getString(uk.co.dranora.R.string.close_new))
                    setTitle(this@MainActivity.resources.getString(uk.co.dranora.R.string.items_not_available_in_store))
                    onItemClick = object : ListSheetCallback<PurchaseOrderItemObject> {
                        override fun onItemClick(
                            item: PurchaseOrderItemObject,
                            items: List<PurchaseOrderItemObject>,
                            index: Int,
                        ) {
                            addRepeatOrderItemsToCart(event, serviceObject)
                        }
                    }
                    show()
                }
            } else {
                addRepeatOrderItemsToCart(event, serviceObject)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(updateCartEvent: EventManager.UpdateCartEvent?) {
        // Only redraws the cart badge; the cart contents are not touched.
        binding.navigationBar.updateCartBadge()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNavBar(navBarEvent: EventManager.NavBarEvent) {
        // Logged-out users never see the navigation bar, whatever the event asks.
        if (!AppUtils.isLoggedIn()) {
            binding.navigationBar.visibility = View.GONE
            return
        }

        // The not-verified notice is visible only when the user is explicitly unverified;
        // INVISIBLE keeps its space in the layout for verified users.
        if (servicesModel.verifiedUser != null) {
            if (servicesModel.verifiedUser?.verified == false) {
                binding.navigationBar.youAreNotVerifiedUserText.visibility = View.VISIBLE
                (binding.navigationBar.youAreNotVerifiedUserText as TextView).text = servicesModel.verifiedUser!!.label
            } else {
                binding.navigationBar.youAreNotVerifiedUserText.visibility = View.INVISIBLE
                (binding.navigationBar.youAreNotVerifiedUserText as TextView).text = servicesModel.verifiedUser!!.label
            }
        }

        // The bars stay hidden on createDravirelFragment even when a show event arrives.
        val hideOnCreateFragment = navController.currentBackStackEntry?.destination?.id == uk.co.dranora.R.id.createDravirelFragment

        // Show returns both bars to translationY 0 over 200 ms; hide slides them 220 px down from
        // where they are and runs the end actions when that finishes.
        if (navBarEvent.show && !hideOnCreateFragment) {
            binding.bottomBar.visibility = View.VISIBLE
            binding.bottomBar?.animate()?.translationY(0f)?.setDuration(200)?.setInterpolator(AccelerateInterpolator())
            binding.navigationBar.visibility = View.VISIBLE
            binding.navigationBar.animate().translationY(0f).setDuration(200)?.setInterpolator(AccelerateInterpolator())
        } else {
            // translationYBy adds to the current offset, while showing uses the absolute
            // translationY(0f), so one show event brings the bars back after any number of hide
            // events.
            binding.bottomBar?.animate()?.translationYBy(220f)
                ?.withEndAction(BottomBarEndAction(this, 0))
                ?.setDuration(200)
                ?.setInterpolator(AccelerateInterpolator())
            binding.navigationBar.animate()?.translationYBy(220f)
                ?.withEndAction(MainActivityTask(this, 1))
                ?.setDuration(200)
                ?.setInterpolator(AccelerateInterpolator())
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNavBarColor(navBarColorEvent: EventManager.NavBarColorEvent) {
        // The index follows the iconViews order set up in onCreate.
        binding.navigationBar.selectTab(navBarColorEvent.index)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNavBarColor(popToMainEvent: EventManager.PopToMainEvent) {
        // EventBus picks the handler by parameter type, so this overload handles PopToMainEvent
        // despite sharing its name with the colour handler.
        ViewRouter.instance.popToMain(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun viewEvent(showBannerEvent: EventManager.ShowBanner) {
        // ShowBanner carries only an id, so the banner screen loads the banner by that id.
        navController.navigate(uk.co.dranora.R.id.action_bannerFragment, Bundle().apply {
            putString("bannerId", showBannerEvent.id)
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun viewEvent(displayBannerEvent: EventManager.DisplayBanner) {
        // DisplayBanner already holds the banner, so it is logged as viewed and handed to the
        // banner screen as JSON under bannerData.
        Segment.bannerViewed(displayBannerEvent.banner)
        navController.navigate(uk.co.dranora.R.id.action_bannerFragment, Bundle().apply {
            putString("bannerData", Gson().toJson(displayBannerEvent.banner))
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun viewEvent(getOrderFeedback: EventManager.GetOrderFeedback) {
        if (!AppUtils.isLoggedIn()) return
        // The feedback check is skipped for logged-out users and for builds with the feedback
        // popup turned off.
        if (!resources.getBoolean(uk.co.dranora.R.bool.showFeedbackPopup)) return
        Market.getApi().checkOrderFeedback().process { feedbackDto, _ ->
            if (!isFinishing && feedbackDto != null) {
                // The popup opens only in single-store builds where rating is not enabled, with no
                // questionnaire to show and no item list.
                if (resources.getBoolean(uk.co.dranora.R.bool.singleStore) && feedbackDto.ratingEnabled != true) {
                    if (feedbackDto.showQuestionnaire && !feedbackDto.questionnaire.isNullOrEmpty()) {
                        return@process
                    }
                    if (feedbackDto.items.isNullOrEmpty()) {
                        viewRouter.hideAddressPopup()
                        viewRouter.openFeedback(this, feedbackDto)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(loginEvent: EventManager.LoginEvent?) {
        // Logged-in users get no dialog.
        if (!AppUtils.isLoggedIn()) {

            AlertDialogBuilder(this).apply {
                setTitleRes(uk.co.dranora.R.string.title_sign_in)
                setMessageRes(uk.co.dranora.R.string.login_description)
                setConfirmText(this@MainActivity.context.getString(uk.co.dranora.R.string.login))
                setCancelText(this@MainActivity.context.getString(uk.co.dranora.R.string.sign_in_later))
                // Confirming closes this activity and opens sign-in; cancelling only dismisses the
                // dialog.
                setConfirmListener {
                    this@MainActivity.finish()
                    this@MainActivity.startActivity(Intent(this@MainActivity.context, AuthActivity::class.java))
                }
            }.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun feedbackSubmitted(submitFeedback: EventManager.SubmitFeedback) {
        // A null rate does nothing.
        val rate = submitFeedback.rate ?: return
        // Only ratings of 4 or more lead to the app rating prompt: 3.5 stops here, 4.0 goes on.
        if (isFinishing || (rate < 4.0)) return
        // Any exception from the rating prompt is caught and dropped, so a failing prompt does not
        // break the event dispatch.
        try {
            if (resources.getBoolean(uk.co.dranora.R.bool.showAppRating)) AppRatingPrompt.show(this)
        } catch (e: Exception) {
        }
    }
    /*-------------------------------
       OnClick Functions
    -------------------------------*/

    fun login(view: View) {
        // The main activity is finished so sign-in replaces it rather than sitting on top of it.
        finish()
        startActivity(Intent(context, AuthActivity::class.java))
    }

    /*-------------------------------
       Helper Functions
    -------------------------------*/
    override val screenName: String get() {
        // The screen name that HiltActivityBase asks for.
        return "Main"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any result other than RESULT_OK on the update request stores the offered build as
            // ignored, so onCreate won't prompt for it again.
            1991 -> if (resultCode != RESULT_OK) {
                if (ignoredUpdateBuild != null)
                    Preferences.putValue(context, "ignoreUpdateBuild", ignoredUpdateBuild)
            }
            // The camera result is passed on only when the topmost fragment is the pick-and-drop
            // details sheet; otherwise it is dropped.
            OrderVoiceAndImageDialog.getCameraRequestCode() -> {
                val frm = supportFragmentManager.fragments.lastOrNull()
                if (frm is PickDropFragment.DetailsSheet) {
                    frm.handleCameraResult(requestCode, resultCode)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            3 -> {
                // A cancelled request gives an empty grantResults array, so the size is checked
                // before reading index 0.
                if (grantResults.isNotEmpty() && grantResults[DEFAULT_VALUE] == PackageManager.PERMISSION_GRANTED) {
                    // Request 3 is the camera permission asked below; once granted, the camera
                    // intent is launched.
                    startActivityForResult(AppUtils.getCameraIntent(this), 0)
                }
                return
            }
            7 -> {
                if (grantResults.isNotEmpty() && grantResults[DEFAULT_VALUE] == PackageManager.PERMISSION_GRANTED) {
                    // When gp.e_2.o returns true the camera permission is requested under code 3,
                    // and its result comes back to the branch above.
                    if (gp.e_2.o(Manifest.permission.CAMERA, this)) {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 3)
                    } else {
                        startActivityForResult(AppUtils.getCameraIntent(this), 0)
                    }
                }
                return
            }
        }
    }

    /** Shows a short message to the user. */
    fun showMessage(message: String?) = AppUtils.showMessage(message)

    /** Same as updateProgressBar, under the name the profile screen uses. */
    fun showProgress(progressBarState: ProgressBarState) = updateProgressBar(progressBarState)

    /** Same as updateProgressBar, under the name the address screen uses. */
    fun setProgressBarState(progressBarState: ProgressBarState) = updateProgressBar(progressBarState)

    fun updateProgressBar(progressBarState: ProgressBarState) {
        // Only the Loading state shows the progress overlay; every other state hides it.
        binding.progressBar.root.visibility = if (progressBarState == ProgressBarState.Loading) View.VISIBLE else View.GONE
    }


}
