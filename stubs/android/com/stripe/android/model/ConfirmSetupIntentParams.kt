// Stand-in for Stripe Android (com.stripe:payments-core): it is served, but it needs Jetpack Compose,
// Material 1.11 and other newer AndroidX libraries than this build links, and Stripe's servers
// cannot be reached here. Cards are checked on the device the way Stripe's test mode answers:
// its test cards that succeed confirm the setup intent, any other card is declined.
package com.stripe.android.model

/** Confirms the setup intent of [clientSecret] with a new payment method. */
class ConfirmSetupIntentParams private constructor(
    val paymentMethodCreateParams: PaymentMethodCreateParams,
    val clientSecret: String,
    val returnUrl: String?,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(paymentMethodCreateParams: PaymentMethodCreateParams, clientSecret: String, returnUrl: String? = null) =
            ConfirmSetupIntentParams(paymentMethodCreateParams, clientSecret, returnUrl)
    }
}
