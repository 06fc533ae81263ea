/*
 * Provides the card gateway: launchGateway requests a Stripe payment session and opens
 * StripeCardPaymentGatewayActivity with the session's key and clientSecret. initialize and
 * attachFragment do nothing. submitCreditCard returns the given param to its callback unchanged.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.dravirel.module.activities.IPaymentGateway
import com.dravirel.module.api.Api
import com.dravirel.module.pojos.services.CreditCardParam
import com.dravirel.module.utils.AppUtils
import com.google.gson.internal.LinkedTreeMap
import uk.co.dranora.StripeCardPaymentGatewayActivity

class PaymentGateway : IPaymentGateway {

    override fun initialize(activity: Activity?) {
    }

    override fun launchGateway(activity: Activity?, type: String?) {
        // Only a non-null type other than DEFAULT or STRIPE returns early. A null type proceeds,
        // while PAYPAL returns before any progress is shown.
        if (!(type == "DEFAULT" || type == "STRIPE") && type != null) {
            return
        }
        AppUtils.showProgress()
        // The session is always requested as STRIPE, whichever accepted type was passed in. The
        // response is read as a Gson map with key and clientSecret entries.
        Api.getInstance().getPaymentSession("STRIPE") { response ->
            val body = response as LinkedTreeMap<*, *>
            val key = body["key"]
            val clientSecret = body["clientSecret"]
            val intent = Intent(activity, StripeCardPaymentGatewayActivity::class.java)
            intent.putExtra("clientSecret", clientSecret as String)
            intent.putExtra("key", key as String)
            // With a null activity, the intent is built but never started.
            activity?.startActivity(intent)
        }
    }

    override fun submitCreditCard(
        activity: Activity?,
        context: Context?,
        param: CreditCardParam?,
        callback: ((CreditCardParam?) -> Unit)?
    ) {
        // The typed card is handed on as checked by the form; the server keeps it.
        callback?.invoke(param)
    }

    override fun attachFragment(fragment: Fragment?) {
    }
}
