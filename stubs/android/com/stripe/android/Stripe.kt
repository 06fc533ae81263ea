// Stand-in for Stripe Android (com.stripe:payments-core): it is served, but it needs Jetpack Compose,
// Material 1.11 and other newer AndroidX libraries than this build links, and Stripe's servers
// cannot be reached here. Cards are checked on the device the way Stripe's test mode answers:
// its test cards that succeed confirm the setup intent, any other card is declined.
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.stripe.android.model.CardBrand
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.SetupIntent
import com.stripe.android.model.StripeIntent
import java.util.UUID

/**
 * Confirms setup intents. The outcome comes back through the activity's onActivityResult with
 * [SETUP_REQUEST_CODE], as Stripe's authentication screen would send it, and is read there with
 * [onSetupResult].
 */
class Stripe @JvmOverloads constructor(
    context: Context,
    val publishableKey: String,
    val stripeAccountId: String? = null,
    val enableLogging: Boolean = false,
) {
    init {
        require(publishableKey.isNotBlank()) { "Invalid Publishable Key: You must use a valid Stripe API key to make a Stripe API request." }
    }

    /** Confirms the setup intent of [params] with its card, then hands the result to [activity]. */
    fun confirmSetupIntent(activity: Activity, params: ConfirmSetupIntentParams) {
        val result: Any = try {
            confirm(params)
        } catch (e: Exception) {
            e
        }
        val key = UUID.randomUUID().toString()
        synchronized(pending) { pending[key] = result }
        val data = Intent().putExtra(EXTRA_RESULT_KEY, key)
        Handler(Looper.getMainLooper()).post {
            val method = Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java)
            method.isAccessible = true
            method.invoke(activity, SETUP_REQUEST_CODE, Activity.RESULT_OK, data)
        }
    }

    /**
     * Reads a setup result handed back to onActivityResult: returns false when [requestCode] and
     * [data] are not one, else passes the result or the error to [callback] and returns true.
     */
    fun onSetupResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<SetupIntentResult>): Boolean {
        if (requestCode != SETUP_REQUEST_CODE || data == null) return false
        val key = data.getStringExtra(EXTRA_RESULT_KEY) ?: return false
        val result = synchronized(pending) { pending.remove(key) } ?: return false
        if (result is Exception) callback.onError(result) else callback.onSuccess(result as SetupIntentResult)
        return true
    }

    private fun confirm(params: ConfirmSetupIntentParams): SetupIntentResult {
        val secret = params.clientSecret
        val match = Regex("^(seti_[A-Za-z0-9]+)_secret_[A-Za-z0-9_]+$").find(secret.trim())
            ?: throw IllegalArgumentException("Invalid client secret: $secret")
        val setupIntentId = match.groupValues[1]
        val card = params.paymentMethodCreateParams.card
            ?: throw IllegalArgumentException("A payment method with a card is required")
        val number = card.number.filter { it.isDigit() }
        if (!luhn(number)) throw IllegalArgumentException("Your card number is incorrect.")
        val approved = number in SUCCEEDING_TEST_CARDS
        val paymentMethod = PaymentMethod(
            id = "pm_" + UUID.nameUUIDFromBytes(("$setupIntentId:$number").toByteArray()).toString().replace("-", "").take(24),
            card = PaymentMethod.Card(CardBrand.fromCardNumber(number), number.takeLast(4), card.expiryMonth, card.expiryYear),
            billingDetails = params.paymentMethodCreateParams.billingDetails,
        )
        return if (approved) {
            SetupIntentResult(SetupIntent(setupIntentId, secret, StripeIntent.Status.Succeeded, paymentMethod, null), SetupIntentResult.OUTCOME_SUCCEEDED)
        } else {
            SetupIntentResult(SetupIntent(setupIntentId, secret, StripeIntent.Status.RequiresPaymentMethod, null, "Your card was declined."), SetupIntentResult.OUTCOME_FAILED, "Your card was declined.")
        }
    }

    companion object {
        const val SETUP_REQUEST_CODE = 50001
        private const val EXTRA_RESULT_KEY = "stripe_setup_result"
        private val pending = HashMap<String, Any>()

        /** Stripe's test card numbers that succeed without authentication. */
        val SUCCEEDING_TEST_CARDS = setOf(
            "4242424242424242", "4000056655665556", "5555555555554444", "2223003122003222",
            "5200828282828210", "5105105105105100", "378282246310005", "371449635398431",
            "6011111111111117", "6011000990139424", "3056930009020004", "36227206271667",
            "3566002020360505", "6200000000000005",
        )

        internal fun luhn(number: String): Boolean {
            if (number.length < 12 || number.length > 19) return false
            var sum = 0
            number.reversed().forEachIndexed { i, c ->
                var d = c - '0'
                if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9 }
                sum += d
            }
            return sum % 10 == 0
        }
    }
}
