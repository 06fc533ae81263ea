package com.dravirel.module.presentation.setting

import android.app.AlertDialog
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.dravirel.module.api.Market
import com.dravirel.module.libs.alertdialog.BillingInfoPopupConfirm
import uk.co.dranora.R
import com.dravirel.module.MainActivity
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.permission.PermissionHelper

/**
 * Base of the settings-like screens hosted by MainActivity (profile, wallet, addresses, time
 * picker...). It gives them the services model, the router, the host activity and the nav bar
 * flags under the names those screens use.
 */
abstract class BaseSettingsFragment(private val type: FragmentTypes) : MainFragment(type) {

    /** The services model; also reached as servicesModel and settings. */
    val servicesModel: ServicesModel
        get() = model

    val settings: ServicesModel
        get() = model

    fun servicesModel(): ServicesModel = model

    val appConfig: ServicesModel
        get() = model

    fun serviceConfig(): ServicesModel = model

    fun appState(): ServicesModel = model

    fun router(): ViewRouter = viewRouter

    /** The host activity, or null once detached. */
    fun mainActivity(): MainActivity? = activity as? MainActivity

    fun requireHostActivity(): FragmentActivity = requireActivity()

    /** The host activity as the app's activity type, or null once detached. */
    val hostActivity: MyAppCompatActivity?
        get() = activity as? MyAppCompatActivity

    /** True when the screen (and its map) can no longer be drawn on. */
    fun isMapUnavailable(): Boolean = isUnavailable()

    private var defaultRequestCode = -1

    /** Request code used for this screen's permission and result requests; -1 for none. */
    fun setDefaultRequestCode(code: Int) {
        defaultRequestCode = code
    }

    /** Shows a server or local error message; code is kept for callers that log it. */
    fun showError(message: String?, code: Int?) {
        AppUtils.showAlert("Error", message)
    }

    fun isViewDestroyed(): Boolean = view == null || isUnavailable()

    private var navBarShown = false

    /** Whether MainActivity shows its nav bar over this screen. */
    var showNavBar: Boolean
        @JvmName("navBarShown") get() = navBarShown
        @JvmName("changeNavBarShown") set(value) {
            navBarShown = value
            setShowNavBar(value)
        }

    fun showNavBar(show: Boolean) {
        showNavBar = show
    }

    /** Same as showNavBar, under the name some screens use. */
    fun setFlagEnabled(enabled: Boolean) {
        showNavBar = enabled
    }

    /** Same as showNavBar, under the name the payment methods screen uses. */
    fun setShowToolbar(show: Boolean) {
        showNavBar = show
    }

    /** Same as showNavBar, under the name the time picker uses. */
    fun setToolbarEnabled(enabled: Boolean) {
        showNavBar = enabled
    }

    /** Same as index, under the name the time picker uses. */
    fun setTitleRes(res: Int) {
        index = res
    }

    /** Same as index, under the name some screens use. */
    fun setScreenMode(mode: Int) {
        index = mode
    }

    private var tabPosition = -1

    /** The nav bar tab this screen belongs to, -1 for none. */
    var index: Int
        @JvmName("tabPosition") get() = tabPosition
        @JvmName("changeTabPosition") set(value) {
            tabPosition = value
            setIndex(value)
        }

    var tabIndex: Int
        get() = index
        set(value) {
            index = value
        }

    var screenIndex: Int
        get() = index
        set(value) {
            index = value
        }

    private var showBackButton = false
    private var softInputMode = -1

    /** Whether the screen offers a back arrow. */
    fun setShowBackButton(show: Boolean) {
        showBackButton = show
    }

    /** Keyboard behaviour (WindowManager.LayoutParams.SOFT_INPUT_*) applied while shown. */
    fun setSoftInputMode(mode: Int) {
        softInputMode = mode
    }

    override fun onResume() {
        super.onResume()
        if (softInputMode >= 0) requireActivity().window.setSoftInputMode(softInputMode)
    }

    /** Answer to a permission this screen asked for (PermissionHelper), with its request code. */
    open fun onSheetResult(confirmed: Boolean, operation: Int) {}

    override fun onPermissionResult(granted: Boolean, requestCode: Int) = onSheetResult(granted, requestCode)

    /** Whether the screen content scrolls under the toolbar. */
    var isScrollable = true

    override val screenName: String
        get() = screenName()

    /**
     * The analytics name: screens override screenName or one of the names below it (screen
     * title, title, service type); the screen type name is the default.
     */
    open fun screenName(): String = getScreenTitle()

    open fun getScreenTitle(): String = getTitle()

    open fun getTitle(): String = getServiceType()

    open fun getServiceType(): String = type.name

    /** Drops what the screen cached (views, page state). */
    open fun clearCache() {}

    /** Where the billing popup stores the company name and VAT number. */
    val billingInfo: ServicesModel
        get() = model

    lateinit var nameInput: EditText
    lateinit var vatInput: EditText
    private var billingPopup: AlertDialog? = null

    /**
     * Asks for the billing company name and VAT number and sends them to the server; once saved
     * they are stored in the model and onConfirm runs.
     */
    fun showBillingInfoPopup(onConfirm: (() -> Unit)?) {
        val context = requireActivity()
        nameInput = EditText(context).apply { setText(model.billingName); hint = getString(R.string.company_name) }
        vatInput = EditText(context).apply { setText(model.billingVat); hint = getString(R.string.vat_number) }
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(nameInput)
            addView(vatInput)
        }
        billingPopup = AlertDialog.Builder(context)
            .setTitle(R.string.billing_info)
            .setView(layout)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ ->
                Market.api.updateBillingInfo(
                    Market.BillingInfoParam(vatInput.text.toString(), nameInput.text.toString())
                ).process(BillingInfoPopupConfirm(this, onConfirm))
            }
            .show()
    }

    fun dismissPopup() {
        billingPopup?.dismiss()
        billingPopup = null
    }
}
