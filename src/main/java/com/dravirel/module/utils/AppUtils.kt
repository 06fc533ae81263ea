/*
 * Holds app-wide mutable state in one object together with helpers that act on it. The URL fields
 * start at production values and are recomputed by refreshUrls, at first use and again on every
 * restart. The system property app.baseUrl comes first, then a saved custom URL, then the
 * environment chosen in ServicesModel. Session state is jwtToken plus a login flag in preferences:
 * logout signs out of FirebaseUI, and handleTaskComplete clears preferences and model state and
 * then restarts into AuthActivity. Loaders, alerts and toasts act on
 * ServicesModel.currentActivity, which registerActivity sets; only one loader dialog is tracked at
 * a time, and unregisterActivity hides it. Numbers and prices are formatted with Locale.US symbols
 * whatever the device locale.
 */
package com.dravirel.module.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import app.popup.AlertDialogBuilder
import app.popup.BaseAlertDialog
import app.util.OnCompleteContextListener
import com.dravirel.module.MainActivity
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.Currency
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums
import com.firebase.ui.auth.AuthUI
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.OnCompleteListener
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.json.JSONObject
import prefs.AppPreferences
import prefs.Preferences
import uk.co.dranora.R
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.text.NumberFormat
import java.util.Locale
import kotlin.system.exitProcess

/**
 * App-wide helpers and state: the server base URLs for the chosen environment (or a saved custom
 * URL, or the `app.baseUrl` system property), the session token, screen metrics, loaders and
 * alerts on the current activity, formatting, validation, navigation to the address form, logout
 * and restart.
 */
object AppUtils {

    /**
     * Environment value to base URL; refreshUrls sends any value missing from this map to PROD.
     */
    private val ENVIRONMENT_URLS = mapOf(
        EnvironmentType.PROD.value to "https://api.dravirel.com/",
        EnvironmentType.STAGING.value to "https://staging-api.dravirel.com/",
        EnvironmentType.DEV.value to "https://dev-api.dravirel.com/"
    )

    /** Base of every market call; ends with "/". */
    @JvmField
    var baseUrl: String = ENVIRONMENT_URLS.getValue(EnvironmentType.PROD.value)

    /** Base of the legacy "v1/app/" calls (credibility, address delete, promo). */
    @JvmField
    var apiUrl: String = baseUrl + "v1/app/"

    /**
     * Always equal to baseUrl once refreshUrls has run.
     */
    @JvmField
    var defaultAuthUrl: String = baseUrl

    /**
     * Always equal to baseUrl once refreshUrls has run.
     */
    @JvmField
    var phoneOtpUrl: String = baseUrl

    /** The session token sent as the bearer of every call. */
    @JvmField
    var jwtToken: String? = null

    /**
     * A read-only view of jwtToken.
     */
    val accessToken: String?
        get() = jwtToken

    /** The last request, for logging. */
    @JvmField
    var requestInfo: String? = null

    /**
     * 0 until displayMetrics is first set, which registerActivity does.
     */
    @JvmField
    var screenWidth: Int = 0

    @JvmField
    var screenHeight: Int = 0

    /**
     * Copies the pixel sizes into screenWidth and screenHeight; assigning null keeps the old
     * sizes.
     */
    var displayMetrics: DisplayMetrics? = null
        set(value) {
            field = value
            if (value != null) {
                screenWidth = value.widthPixels
                screenHeight = value.heightPixels
            }
        }

    /**
     * A width of 0 defers to the metrics; with no metrics either, the result is 0.
     */
    val displayWidth: Int
        get() = if (screenWidth > 0) screenWidth else displayMetrics?.widthPixels ?: 0

    @JvmField
    var defaultZoom: Float = 14f

    @JvmField
    var singleZoom: Float = 15f

    @JvmField
    var mapZoom: Float = 16f

    @JvmField
    var maxImageSize: Int = 1280

    @JvmField
    var cameraImagePath: String? = null

    @JvmField
    var mediaPath: String? = null

    /**
     * A 24-hour hours:minutes formatter.
     */
    @JvmField
    val timeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm")

    /**
     * High-accuracy updates every 10 s, and never faster than every 5 s.
     */
    @JvmField
    val locationRequest: LocationRequest = LocationRequest.create()
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        .setInterval(10_000L)
        .setFastestInterval(5_000L)

    /** The address just created, until the screens that wait for it have read it. */
    @JvmField
    var newAddress: AddressObject? = null

    /** The address picked in the address list for editing. */
    @JvmField
    var selectedAddress: AddressObject? = null

    /** The address picked for pick-and-drop. */
    @JvmField
    var dravirel: AddressObject? = null

    /**
     * Nullable; logout empties it but keeps the list object.
     */
    @JvmField
    var cachedAddresses: MutableList<AddressObject>? = ArrayList()

    /** Downloaded data kept for the session; emptied by the clear-cache task. */
    @JvmField
    var cacheManager: MutableMap<String, Any?>? = HashMap()

    @JvmField
    val localizedCache: MutableMap<String, String> = HashMap()

    @JvmField
    val localizedSecondaryCache: MutableMap<String, String> = HashMap()

    /** The alert currently shown by [showAlert]. */
    @JvmField
    var alertDialog: BaseAlertDialog<*>? = null

    /**
     * The one loader tracked at a time; showLoader skips while it is showing.
     */
    private var loader: Dialog? = null
    /**
     * A counter raised by onLocationChanged and set back to 0 by resetLocation and
     * resetLocationState.
     */
    private var locationState: Int = 0

    /**
     * Runs on the first access to AppUtils. When no app context exists yet, the environment reads
     * as PROD unless the system property is set.
     */
    init {
        refreshUrls()
    }

    /**
     * The application context, kept on ServicesModel; it may be null.
     */
    private fun context(): Context? = ServicesModel.instance().appContext

    /**
     * The activity registered last through registerActivity.
     */
    private fun activity(): FragmentActivity? = ServicesModel.instance().currentActivity

    // ---- environment and URLs ----

    /** The custom server typed in Settings, or given by the `app.baseUrl` system property. */
    @JvmStatic
    val localUrl: String?
        get() {
            // A non-blank system property wins over Settings.
            val property = System.getProperty("app.baseUrl")
            if (!property.isNullOrBlank()) return property
            // With no context the saved preference cannot be read.
            if (context() == null) return null
            // A blank saved URL counts as none.
            return AppPreferences.getString(PreferencesEnums.LOCALURL.key).ifBlank { null }
        }

    @JvmStatic
    fun isLocalUrlEnabled(): Boolean {
        // The property alone turns the custom URL on; otherwise the LOCAL switch must be on and a
        // non-blank URL must be saved.
        if (!System.getProperty("app.baseUrl").isNullOrBlank()) return true
        return context() != null && AppPreferences.getBoolean(PreferencesEnums.LOCAL.key) && !localUrl.isNullOrBlank()
    }

    /** Recomputes the base URLs from the custom URL or the chosen environment. */
    @JvmStatic
    fun refreshUrls() {
        // Custom URL first, then the environment's URL, then PROD for an unknown environment.
        val custom = if (isLocalUrlEnabled()) localUrl else null
        // Without a context the environment cannot be read, so PROD is used.
        val env = if (context() != null) ServicesModel.instance().getEnvoirment() else EnvironmentType.PROD.value
        var base = custom ?: ENVIRONMENT_URLS[env] ?: ENVIRONMENT_URLS.getValue(EnvironmentType.PROD.value)
        // Makes sure the base ends with a slash, so a saved value like host:8080 still joins as
        // host:8080/v1/app/.
        if (!base.endsWith("/")) base += "/"
        baseUrl = base
        apiUrl = base + "v1/app/"
        defaultAuthUrl = base
        phoneOtpUrl = base
    }

    @JvmStatic
    fun isDebugBuild(): Boolean {
        val ctx = context() ?: return false
        // Debug means the app was built debuggable; with no context it is false.
        return ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    /** Verbose logging: debug builds and non-production environments. */
    @JvmStatic
    fun isDebug(): Boolean =
        isDebugBuild() || (context() != null && ServicesModel.instance().getEnvoirment() != EnvironmentType.PROD.value)

    /** Debug builds skip the rooted-device warning. */
    @JvmStatic
    fun isRootCheckDisabled(): Boolean = isDebugBuild()

    /** A signed-in user's start: the splash stays hidden and the credibility check opens the main screen. */
    @JvmStatic
    fun isSilentStart(): Boolean = context() != null && isLoggedIn()

    @JvmStatic
    fun getAppVersionCode(): Long {
        val ctx = context() ?: return 0
        return try {
            val info = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
            // Uses longVersionCode from API 28 on and widens the old int versionCode below that;
            // it returns 0 without a context or when the package is not found.
            if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    // ---- session ----

    @get:JvmName("isLoggedInProperty")
    val isLoggedIn: Boolean
        get() = isLoggedIn()

    /** Signed in: the activation stored the login flag. */
    @JvmStatic
    fun isLoggedIn(): Boolean {
        // Without a context only token presence counts. With one, only the LOGIN preference
        // counts, and the token is ignored.
        if (context() == null) return !jwtToken.isNullOrEmpty()
        return Preferences.getPreferences(context()).getBoolean(UserKeys.LOGIN.key, false)
    }

    /** Signs the user out of FirebaseUI; when that is done, [handleTaskComplete] forgets the rest. */
    @JvmStatic
    fun logout(activity: FragmentActivity?) {
        // With no activity the FirebaseUI sign-out is skipped, and the local state is cleared and
        // the app restarted at once.
        if (activity == null) return handleTaskComplete(null)
        @Suppress("UNCHECKED_CAST")
        AuthUI.getInstance().signOut(activity).addOnCompleteListener(OnCompleteContextListener(activity) as OnCompleteListener<Void>)
    }

    /** Forgets the user and the session state, then opens the start screen. */
    @JvmStatic
    fun handleTaskComplete(activity: FragmentActivity?) {
        // Needs a context; with no activity and no app context nothing is cleared, jwtToken
        // included.
        val ctx = activity ?: context() ?: return
        Preferences.clear(ctx)
        jwtToken = null
        val model = ServicesModel.instance()
        // Empties the cart, the flags that make credibility and services load again, the current
        // and saved addresses, the wallet and the promo code.
        model.clearCart(true)
        model.credibilityChecked = false
        model.servicesInitialized = false
        model.setCurrentAddress(null)
        model.addLocations(null)
        model.amountInWallet = 0.0
        model.clearPromoCode()
        cachedAddresses?.clear()
        EventManager.instance.login(true)
        // activity may be null here, and restart then starts AuthActivity from the app context.
        restart(activity)
    }

    /** Signs out after the account was deleted. */
    @JvmStatic
    fun deactivateAccount(activity: FragmentActivity?) = logout(activity)

    @JvmStatic
    fun onTaskCanceled(activity: FragmentActivity?) {
        // Closes the loader and, when there is an activity, shows the generic error as a toast.
        hideLoader()
        activity?.let { showToast(it.getString(R.string.something_went_wrong)) }
    }

    /** Reopens the start screen in a new task. */
    @JvmStatic
    fun restart(activity: Activity?) {
        // With no activity and no app context nothing happens.
        val ctx = activity ?: context() ?: return
        // URLs are recomputed first so the new task uses the current server and environment.
        refreshUrls()
        val intent = Intent(ctx, AuthActivity::class.java)
        intent.putExtra("restart", true)
        // CLEAR_TASK with NEW_TASK drops the whole back stack, leaving AuthActivity as the only
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ctx.startActivity(intent)
        activity?.finish()
    }

    /** Restarts after a settings change (server or environment). */
    @JvmStatic
    fun restartApp(activity: Activity?) {
        // Clearing this flag makes the services load again after the restart.
        ServicesModel.instance().servicesInitialized = false
        restart(activity)
    }

    /** Restarts the whole process (new server or environment must rebuild every client). */
    @JvmStatic
    fun rebirth(activity: Activity?) {
        restart(activity)
        // The process exits only after the restart intent is sent. It is skipped with no activity
        // and under Robolectric.
        if (activity != null && !isUnderTest()) exitProcess(0)
    }

    /**
     * Robolectric reports this fingerprint.
     */
    private fun isUnderTest(): Boolean = Build.FINGERPRINT == "robolectric"

    @JvmStatic
    fun registerActivity(activity: FragmentActivity) {
        // Metrics are taken once, from the first activity registered.
        ServicesModel.instance().currentActivity = activity
        if (displayMetrics == null) displayMetrics = activity.resources.displayMetrics
    }

    @JvmStatic
    fun unregisterActivity() {
        // Closes the loader, and forgets the last alert without dismissing it.
        hideLoader()
        alertDialog = null
    }

    /** After a billing or profile change the market is loaded again. */
    @JvmStatic
    fun refreshData() {
        // Same pair of steps as in ViewRouter.applyPromo: clear the stored basket parameters, then
        // request a cart update.
        ServicesModel.instance().previousCalculateBasketParam = null
        EventManager.instance.updateCart()
    }

    @JvmStatic
    fun afterPageInit() {
        hideLoader()
    }

    // ---- network ----

    @JvmStatic
    fun hasInternet(): Boolean {
        // With no context or no connectivity service it reports online; with no active network it
        // reports offline.
        val ctx = context() ?: return true
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
        val network = cm.activeNetwork ?: return false
        // When capabilities are unavailable, it falls back to the older activeNetworkInfo.
        val caps = cm.getNetworkCapabilities(network) ?: return cm.activeNetworkInfo?.isConnected == true
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isNetworkAvailable(): Boolean = hasInternet()

    @JvmStatic
    fun onConnectionLost() {
        hideLoader()
    }

    // ---- location ----

    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        // Either GPS or the network provider being on counts as enabled.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * True when location services are on; otherwise asks the user to turn them on and runs
     * onEnabled once they come back from the settings.
     */
    @JvmStatic
    fun checkLocationServices(activity: FragmentActivity, onEnabled: () -> Unit): Boolean {
        // It returns false at once when location is off; the later outcome reaches the caller only
        // through onEnabled.
        if (isLocationEnabled(activity)) return true
        AlertDialogBuilder(activity).apply {
            setMessageRes(R.string.unknown_location)
            setConfirmText(activity.getString(R.string.label_ok))
            setCancelVisible(true)
            setCancelText(activity.getString(R.string.cancel))
            setConfirmListener { dialog ->
                dialog.dismissDialog()
                // An observer added to a resumed activity gets onResume straight away. The away
                // flag ignores that call and waits for the return from settings, after a pause.
                activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    private var away = false
                    override fun onPause(owner: LifecycleOwner) { away = true }
                    override fun onResume(owner: LifecycleOwner) {
                        if (!away) return
                        // The observer removes itself on that first return, so onEnabled runs at
                        // most once, and only when location is now on.
                        owner.lifecycle.removeObserver(this)
                        if (isLocationEnabled(activity)) onEnabled()
                    }
                })
                activity.startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            // Cancelling leaves onEnabled uncalled.
            setCancelListener { dialog ->
                dialog.dismissDialog()
            }
        }.show()
        return false
    }

    /** The saved permission answer was a denial. */
    @JvmStatic
    fun isPermissionDenied(savedPermission: String?): Boolean = "denied".equals(savedPermission, true)

    @JvmStatic
    fun isLocationChangeEnabled(): Boolean = !ServicesModel.instance().singleStore || ServicesModel.instance().isDelivery

    @JvmStatic
    fun resetLocation() {
        // Also clears the valid location and the services flag, so services load again for a new
        // location.
        locationState = 0
        val model = ServicesModel.instance()
        model.validLocation = null
        model.servicesInitialized = false
    }

    @JvmStatic
    fun resetLocationState() {
        locationState = 0
    }

    @JvmStatic
    fun onLocationChanged() {
        // Each change also marks services for loading again.
        locationState++
        ServicesModel.instance().servicesInitialized = false
    }

    /** Opens the form to add an address. */
    @JvmStatic
    fun openAddAddress(
        activity: FragmentActivity?,
        isPickup: Boolean,
        setAsCurrent: Boolean,
        returnToMainView: Boolean,
        activeService: String?,
        continueFinish: Boolean
    ) {
        // A null activity opens nothing.
        activity ?: return
        val args = Bundle()
        args.putBoolean("isPickup", isPickup)
        args.putBoolean("setAsCurrent", setAsCurrent)
        args.putBoolean("returnToMainView", returnToMainView)
        args.putString("activeService", activeService)
        args.putBoolean("continueFinish", continueFinish)
        // The same controller lookup as ViewRouter; when no controller is found, the form does not
        // open.
        val controller = if (activity is MainActivity) activity.navController
        else try {
            Navigation.findNavController(activity, R.id.nav_host_fragment)
        } catch (e: IllegalArgumentException) {
            return
        } catch (e: IllegalStateException) {
            return
        }
        controller.navigate(R.id.createDravirelFragment, args)
    }

    /**
     * Identical to openAddAddress.
     */
    @JvmStatic
    fun openAddressForm(
        activity: FragmentActivity?,
        isPickup: Boolean,
        setAsCurrent: Boolean,
        returnToMainView: Boolean,
        activeService: String?,
        continueFinish: Boolean
    ) = openAddAddress(activity, isPickup, setAsCurrent, returnToMainView, activeService, continueFinish)

    // ---- UI ----

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        // Density comes from the stored metrics, then the app resources, then 1 so dp equals px.
        val density = displayMetrics?.density ?: context()?.resources?.displayMetrics?.density ?: 1f
        // Rounded to the nearest pixel: 5 dp at density 2.75 is 13.75, which gives 14.
        return Math.round(dp * density)
    }

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        // Falls back to the current activity, and to the decor view when nothing has focus.
        val a = activity ?: activity() ?: return
        val view = a.currentFocus ?: a.window?.decorView ?: return
        val imm = a.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A blocking spinner over the current activity. */
    @JvmStatic
    fun showLoader() {
        val a = activity() ?: return
        // Checked on the caller's thread to skip work when a loader is already up.
        if (a.isFinishing || loader?.isShowing == true) return
        a.runOnUiThread {
            // Checked again on the UI thread, because two queued calls can both pass the first
            // check.
            if (loader?.isShowing == true) return@runOnUiThread
            val dialog = Dialog(a)
            // Not cancelable, so only hideLoader closes it.
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(ProgressBar(a))
            loader = dialog
            dialog.show()
        }
    }

    @JvmStatic
    fun hideLoader() {
        // Any other thread is bounced to the main thread before touching the dialog.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { hideLoader() }
            return
        }
        val dialog = loader ?: return
        // The field is cleared before dismiss, so a dismiss that throws IllegalArgumentException
        // still leaves no stale loader.
        loader = null
        try {
            dialog.dismiss()
        } catch (e: IllegalArgumentException) {
        }
    }

    @JvmStatic
    fun showLoading() = showLoader()

    @JvmStatic
    fun hideLoading() = hideLoader()

    @JvmStatic
    @JvmOverloads
    fun showProgress(activity: FragmentActivity? = null) {
        // A passed activity becomes the current one, so the loader appears on it.
        if (activity != null) registerActivity(activity)
        showLoader()
    }

    @JvmStatic
    fun hideProgress() = hideLoader()

    @JvmStatic
    fun dismissLoader() = hideLoader()

    /** An alert on the current activity. */
    @JvmStatic
    fun showAlert(title: String?, message: String?) {
        val a = activity() ?: return
        if (a.isFinishing) return
        a.runOnUiThread {
            val dialog = AlertDialogBuilder(a)
            dialog.setTitle(title ?: "")
            dialog.setMessage(message ?: "")
            dialog.setConfirmText(a.getString(R.string.label_ok))
            dialog.setCancelVisible(false)
            // Keeps the latest alert; each call replaces the reference without closing the earlier
            // one.
            alertDialog = dialog
            dialog.show()
        }
    }

    /**
     * Titled with the generic error text of the current activity.
     */
    @JvmStatic
    fun showError(message: String?) = showAlert(activity()?.getString(R.string.something_went_wrong), message)

    @JvmStatic
    fun showMessage(message: String?) = showToast(message)

    @JvmStatic
    fun showMessage(title: String?, message: String?) = showAlert(title, message)

    @JvmStatic
    fun showToast(message: String?) {
        // Prefers the current activity, then the app context; an empty message shows nothing.
        val ctx = activity() ?: context() ?: return
        if (message.isNullOrEmpty()) return
        val show = Runnable { Toast.makeText(ctx, message, Toast.LENGTH_LONG).show() }
        // An activity posts the toast to its UI thread; the app context shows it on the calling
        // thread.
        if (ctx is Activity) ctx.runOnUiThread(show) else show.run()
    }

    @JvmStatic
    fun applyTextStyle(view: TextView, style: Int) {
        // API 23 added the one-argument setTextAppearance; older devices use the form that takes a
        // context.
        if (Build.VERSION.SDK_INT >= 23) view.setTextAppearance(style) else @Suppress("DEPRECATION") view.setTextAppearance(view.context, style)
    }

    /**
     * null parses as empty text.
     */
    @JvmStatic
    fun fromHtml(text: String?): Spanned = Html.fromHtml(text ?: "", Html.FROM_HTML_MODE_LEGACY)

    @JvmStatic
    fun toHtml(text: String?): Spanned = fromHtml(text)

    /** A round map pin filled with the colour. */
    @JvmStatic
    fun createMarkerBitmap(context: Context?, color: Int, size: Int): Bitmap? {
        context ?: return null
        // A size of 0 or below defaults to 24 dp.
        val px = if (size > 0) size else dpToPx(24)
        val bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(context, color)
        // The radius is half the side, so the circle touches all four edges of the square bitmap.
        Canvas(bitmap).drawCircle(px / 2f, px / 2f, px / 2f, paint)
        return bitmap
    }

    /** The drawable as a bitmap of the size, tinted when a colour is given. */
    @JvmStatic
    fun getMarkerBitmap(context: Context?, color: Int, drawable: Int, size: Int): Bitmap? {
        context ?: return null
        // mutate keeps the tint off other users of the same drawable; an unknown resource gives
        // null.
        val d = ContextCompat.getDrawable(context, drawable)?.mutate() ?: return null
        // color is a colour resource id, and 0 means no tint.
        if (color != 0) d.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
        val px = if (size > 0) size else dpToPx(24)
        val bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
        d.setBounds(0, 0, px, px)
        d.draw(Canvas(bitmap))
        return bitmap
    }

    /** A camera intent that writes the photo to a new file, whose path is kept in [cameraImagePath]. */
    @JvmStatic
    fun getCameraIntent(activity: Activity?): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Uses the app's external pictures folder, else its cache folder. With a null activity the
        // intent has no output file.
        val dir = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity?.cacheDir
        if (dir != null && activity != null) {
            // Named by the current millisecond, so each call gets a new file.
            val file = File(dir, "photo_" + System.currentTimeMillis() + ".jpg")
            cameraImagePath = file.absolutePath
            mediaPath = file.absolutePath
            // The output URI comes from a FileProvider whose authority is read from a string
            // resource.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getString(R.string.freshchat_file_provider_authority), file))
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        return intent
    }

    // ---- feature switches ----

    @JvmStatic
    fun isMarketplaceMode(): Boolean = !ServicesModel.instance().singleStore

    @JvmStatic
    fun isStoreHeaderEnabled(): Boolean = !ServicesModel.instance().singleStore

    @JvmStatic
    fun showServiceTitle(): Boolean = !ServicesModel.instance().singleStore

    @JvmStatic
    fun isAlternateLayout(): Boolean = ServicesModel.instance().singleStore

    @JvmStatic
    fun isFavoritesEnabled(): Boolean = isLoggedIn()

    /** User verification is enforced for signed-in users. */
    @JvmStatic
    fun isFeatureEnabled(): Boolean = isLoggedIn()

    // ---- text and validation ----

    @JvmStatic
    fun hasText(text: String?): Boolean = !text.isNullOrBlank()

    /**
     * The literal text "null" counts as no value, as blank text does.
     */
    @JvmStatic
    fun hasValue(text: String?): Boolean = !text.isNullOrBlank() && text != "null"

    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isNotEmpty(text: String?): Boolean = !text.isNullOrBlank()

    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

    /**
     * Blank, "null" or a string with no slash counts as empty; "photo.png" is empty.
     */
    @JvmStatic
    fun isEmptyUrl(url: String?): Boolean = url.isNullOrBlank() || url == "null" || !url.contains("/")

    @JvmStatic
    fun isValidEmail(email: String?): Boolean = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    @JvmStatic
    fun isValidPhone(phone: String?): Boolean {
        // Only digits count: "(12) 345-678" has 8 and passes, while "12-34" has 4 and fails.
        val digits = phone?.filter { it.isDigit() } ?: return false
        return digits.length in 6..15
    }

    /** The "message" of a server response, "" when absent. */
    @JvmStatic
    fun getStatus(response: JSONObject?): String = response?.optString("message", "") ?: ""

    // ---- formatting ----

    @JvmStatic
    fun formatNumber(number: Int?): String = NumberFormat.getIntegerInstance(Locale.US).format(number ?: 0)

    /**
     * 100 and above show as "99+".
     */
    @JvmStatic
    fun formatCount(count: Int): String = if (count > 99) "99+" else count.toString()

    /** "12 min", or "1 h 5 min" from an ETA in minutes. */
    @JvmStatic
    fun formatEta(minutes: Long?): String {
        // null counts as 0 min; 65 gives "1 h 5 min" and 60 gives "1 h 0 min".
        val m = minutes ?: 0
        return if (m >= 60) "${m / 60} h ${m % 60} min" else "$m min"
    }

    /** A number format with the currency symbol (when showSymbol) and its decimals. */
    @JvmStatic
    fun getCurrencyFormat(context: Context?, currencyIso: String?, hideDecimals: Boolean?, showSymbol: Boolean): NumberFormat {
        // null hideDecimals keeps two decimals; Locale.US symbols always give a comma for grouping
        // and a point for decimals.
        val pattern = if (hideDecimals == true) "#,##0" else "#,##0.00"
        val format = DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US))
        // The ISO code goes after the number and the "-" prefix stays: 1234.5 and -3 with "GBP"
        // give "1,234.50 GBP" and "-3.00 GBP".
        if (showSymbol && !currencyIso.isNullOrBlank()) format.positiveSuffix = " $currencyIso"
        if (showSymbol && !currencyIso.isNullOrBlank()) format.negativeSuffix = " $currencyIso"
        return format
    }

    @JvmStatic
    fun getCurrencyFormat(context: Context?, currency: Currency?, showSymbol: Boolean): NumberFormat {
        // A null currency gives a plain two-decimal format with no symbol.
        val pattern = if (currency?.hideDecimals == true) "#,##0" else "#,##0.00"
        val format = DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US))
        // Uses symbol, then code, then iso, whichever is non-null first.
        val symbol = currency?.symbol ?: currency?.code ?: currency?.iso
        // A null currency showSymbol counts as show; only an explicit false hides it.
        if (showSymbol && currency?.showSymbol != false && !symbol.isNullOrBlank()) {
            if (currency?.isSymbolPrefix == true) {
                // A prefixed symbol puts the minus before it: "$ 5.00" and "-$ 5.00".
                format.positivePrefix = "$symbol "
                format.negativePrefix = "-$symbol "
            } else {
                format.positiveSuffix = " $symbol"
                format.negativeSuffix = " $symbol"
            }
        }
        return format
    }

    /**
     * Always asks for the symbol.
     */
    @JvmStatic
    fun getPriceFormat(context: Context?, currency: Currency?): NumberFormat = getCurrencyFormat(context, currency, true)

    @JvmStatic
    fun getPriceFormat(context: Context?, currencyIso: String?, hideDecimals: Boolean?, showSymbol: Boolean): NumberFormat =
        getCurrencyFormat(context, currencyIso, hideDecimals, showSymbol)

    /**
     * A null amount formats as 0.
     */
    @JvmStatic
    fun formatPrice(context: Context?, amount: Double?, currencyIso: String?, hideDecimals: Boolean?): String =
        getCurrencyFormat(context, currencyIso, hideDecimals, true).format(amount ?: 0.0)

    /**
     * Identical to formatPrice.
     */
    @JvmStatic
    fun formatAmount(context: Context?, amount: Double?, currencyIso: String?, hideDecimals: Boolean?): String =
        formatPrice(context, amount, currencyIso, hideDecimals)

    /**
     * Identical to formatPrice.
     */
    @JvmStatic
    fun formatCurrency(context: Context?, amount: Double?, currencyIso: String?, hideDecimals: Boolean?): String =
        formatPrice(context, amount, currencyIso, hideDecimals)
}
