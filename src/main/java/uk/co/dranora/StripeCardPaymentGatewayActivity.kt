/*
 * Adds a card through Stripe by confirming a SetupIntent with the entered card details, then
 * stores a summary of that card through the app's own API. onCreate reads the client secret and
 * publishable key from the launching intent, builds the Stripe client and wires the confirm
 * button. A tap dims the button, shows progress and calls confirmSetupIntent. Stripe then reports
 * back through onActivityResult, whose callback either saves the card and finishes or shows a
 * failure dialog.
 */
package uk.co.dranora

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.dravirel.module.api.Api
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.services.CreditCardParam
import com.dravirel.module.utils.AppUtils
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.SetupIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.StripeIntent

import databinding.StripeBinding

class StripeCardPaymentGatewayActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate. stripe and clientSecret stay unset when a required extra is missing.
     */
    lateinit var binding : StripeBinding
    lateinit var stripe: Stripe
    lateinit var clientSecret: String

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_checkout)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // If either extra is absent, onCreate returns here and the confirm button never gets its
        // listener.
        clientSecret = intent.getStringExtra("clientSecret")
            ?: return
        val key = intent.getStringExtra("key")
            ?: return
        // The two trailing arguments pass no connected-account id and leave Stripe logging off.
        stripe = Stripe(
            applicationContext,
            key,
            null,
            false
        )
        PaymentConfiguration.init(
            this, key
        )
        AppUtils.hideProgress()
        binding.cardInputWidget.setShouldShowPostalCode(false)
        binding.confirmButton.setOnClickListener {
            // Dimming and disabling the button stops a second tap from starting another
            // confirmation while one is pending.
            binding.confirmButton.isEnabled = false
            binding.confirmButton.alpha = 0.5f
            AppUtils.showProgress(this)
            // The widget returns null when the card entry is incomplete or invalid. In that case
            // the UI is restored and nothing is sent.
            val p = binding.cardInputWidget.paymentMethodCreateParams
            if (p == null){
                binding.confirmButton.isEnabled = true
                binding.confirmButton.alpha = 1.0f
                AppUtils.hideProgress()
                binding.progressLayout.root.visibility = View.GONE
                return@setOnClickListener
            }
            AppUtils.showProgress(this)
            // Links the entered card to the SetupIntent identified by the client secret passed in
            // by the caller.
            val confirm : ConfirmSetupIntentParams = ConfirmSetupIntentParams.create(p, clientSecret)
            // Stripe may open an authentication screen here. The outcome arrives later in
            // onActivityResult, not as a return value.
            stripe.confirmSetupIntent(this, confirm)
        }
    }
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        // onSetupResult uses the request code to recognise a setup confirmation. The result code
        // i2 is not read.
        stripe.onSetupResult(i, intent, object: ApiResultCallback<SetupIntentResult> {
            override fun onSuccess(intentResult: SetupIntentResult){
                val intent = intentResult.intent
                val status = intent.status
                // Only the last four digits are stored as the card number, and the payment method
                // id is used as the token. Card fields become null when the intent carries no
                // card.
                if (status == StripeIntent.Status.Succeeded){
                    val paymentMethod = intent.paymentMethod
                    val card = paymentMethod?.card
                    val creditCardParam = CreditCardParam()
                    creditCardParam.setName(UserInfo.name)
                    creditCardParam.setCardNumber(card?.last4)
                    creditCardParam.setPaymentGateway("STRIPE")
                    creditCardParam.setExpiryYear(card?.expiryYear)
                    creditCardParam.setExpiryMonth(card?.expiryMonth)
                    creditCardParam.setBrand(card?.brand?.displayName)
                    creditCardParam.setPaymentToken(intent.paymentMethodId)
                    AppUtils.hideProgress()
                    binding.progressLayout.root.visibility = View.GONE
                    // The activity closes only once saveCreditCard invokes its completion lambda.
                    Api.instance.saveCreditCard(
                        this@StripeCardPaymentGatewayActivity,
                        creditCardParam
                    ) {
                        finish()
                    }
                }
                else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                    // For this status the button is not re-enabled right away. That happens only
                    // when the dialog's button is clicked.
                    runOnUiThread {
                        AppUtils.hideProgress()
                        binding.progressLayout.root.visibility = View.GONE
                        CustomAppDialog(
                            this@StripeCardPaymentGatewayActivity,
                            "Payment Failed",
                            "Failed to authorize your card. Please try again with some other card",
                            false,
                            DialogInterface.OnClickListener{ _, _ ->
                                findViewById<View>(R.id.button_card_confirm_setup).isEnabled = true
                                findViewById<View>(R.id.button_card_confirm_setup).alpha = 1f
                            }
                        )}
                }
                else {
                    // Any other status restores the button immediately and shows the same failure
                    // message.
                    runOnUiThread {
                        AppUtils.hideProgress()
                        binding.progressLayout.root.visibility = View.GONE
                        binding.confirmButton.isEnabled = true
                        binding.confirmButton.alpha = 1f
                        CustomAppDialog(
                            this@StripeCardPaymentGatewayActivity,
                            "Payment Failed",
                            "Failed to authorize your card. Please try again with some other card",
                            false,
                            DialogInterface.OnClickListener { _, _ -> }
                        )}
                }
            }
            // The dialog shows the exception's localized message, so its text depends on the error
            // Stripe reports.
            override fun onError(exception: Exception){
                binding.confirmButton.isEnabled = true
                binding.confirmButton.alpha = 1f
                AppUtils.hideProgress()
                binding.progressLayout.root.visibility = View.GONE
                runOnUiThread {
                    CustomAppDialog(
                        this@StripeCardPaymentGatewayActivity,
                        "Validation Failed",
                        exception.localizedMessage,
                        false,
                        { _, _ -> }
                    )
                }
            }
        })
    }

}
