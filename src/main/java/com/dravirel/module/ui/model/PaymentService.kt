package com.dravirel.module.ui.model

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.popup.ListAlertDialog
import com.dravirel.module.activities.AddCreditCardActivity
import com.dravirel.module.activities.IPaymentGateway
import com.dravirel.module.ui.lists.items.SearchResultItem
import uk.co.dranora.R
import unnamed.PaymentGateway

/**
 * Card payments: lets the user choose one of the market's payment gateways and starts the
 * chosen gateway's card flow.
 */
object PaymentService {
    private const val DEFAULT_GATEWAY = "DEFAULT"

    /** The gateway that adds cards and confirms card payments. */
    @JvmStatic
    val gatewaySdk: IPaymentGateway? by lazy { PaymentGateway() }

    /** Prepares the gateway for the activity that may take card payments. */
    @JvmStatic
    fun init(activity: FragmentActivity) {
        gatewaySdk?.initialize(activity)
    }

    /** Starts the named gateway's card flow. */
    @JvmStatic
    fun launchPaymentGateway(context: Context?, gatewayName: String?) {
        val activity = context as? FragmentActivity ?: return
        // A gateway with a key of its own (not Stripe's session) takes the card typed into the form.
        if (gatewayName != null && gatewayName != DEFAULT_GATEWAY && gatewayName != "STRIPE" && ServicesModel.instance().checkoutProdKey != null) {
            activity.startActivity(Intent(activity, AddCreditCardActivity::class.java))
            return
        }
        val gateway = gatewaySdk ?: return
        gateway.initialize(activity)
        gateway.launchGateway(activity, gatewayName ?: DEFAULT_GATEWAY)
    }

    /**
     * Asks which gateway to use when the market offers several (names come from the credibility
     * check), then passes the chosen gateway's name on; with one or none it passes that one (or
     * the default) straight away.
     */
    @JvmStatic
    @JvmOverloads
    fun creditCardDialog(activity: FragmentActivity, onSelected: ((String) -> Unit)? = null) {
        val select: (String) -> Unit = onSelected ?: { launchPaymentGateway(activity, it) }
        val names = ServicesModel.instance().paymentGatewayNames ?: emptyMap()
        if (names.size <= 1) {
            select(names.keys.firstOrNull()?.toString() ?: DEFAULT_GATEWAY)
            return
        }
        val items = ArrayList<SearchResultItem>()
        names.forEach { (key, label) ->
            val item = SearchResultItem()
            item.label = label?.toString() ?: key.toString()
            item.data = key.toString()
            item.icon = R.drawable.creditcard_icon
            items.add(item)
        }
        val dialog = ListAlertDialog<SearchResultItem>(activity)
        dialog.setTitle(activity.getString(R.string.new_card))
        dialog.setItems(items)
        dialog.setOnItemClick { item ->
            dialog.dismissDialog()
            select(item.data as String)
        }
        dialog.show()
    }
}
