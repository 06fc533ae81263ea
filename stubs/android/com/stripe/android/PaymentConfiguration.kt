// Stand-in for Stripe Android (com.stripe:payments-core): it is served, but it needs Jetpack Compose,
// Material 1.11 and other newer AndroidX libraries than this build links, and Stripe's servers
// cannot be reached here. Cards are checked on the device the way Stripe's test mode answers:
// its test cards that succeed confirm the setup intent, any other card is declined.
package com.stripe.android

import android.content.Context

/** The publishable key the app's Stripe calls use. */
data class PaymentConfiguration(val publishableKey: String, val stripeAccountId: String? = null) {
    companion object {
        private var instance: PaymentConfiguration? = null

        @JvmStatic
        @JvmOverloads
        fun init(context: Context, publishableKey: String, stripeAccountId: String? = null) {
            instance = PaymentConfiguration(publishableKey, stripeAccountId)
        }

        @JvmStatic
        fun getInstance(context: Context): PaymentConfiguration =
            instance ?: throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
    }
}
