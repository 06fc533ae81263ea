package com.dravirel.module.presentation.setting

import android.app.AlertDialog
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.dravirel.module.api.Market
import com.dravirel.module.libs.alertdialog.BillingInfoPopupConfirm
import uk.co.dranora.R
import com.dravirel.module.MainActivity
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

    fun serviceConfig(): ServicesModel = model

    fun appState(): ServicesModel = model

    fun router(): ViewRouter = viewRouter

    fun getRouter(): ViewRouter = viewRouter

    fun permissionHelper(): PermissionHelper = permissionHelper

    /** The host activity, or null once detached. */
    fun mainActivity(): MainActivity? = activity as? MainActivity

    fun requireHostActivity(): FragmentActivity = requireActivity()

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

    /** Whether the screen content scrolls under the toolbar. */
    var isScrollable = true

    override val screenName: String
        get() = screenName()

    open fun screenName(): String = type.name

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
