// Stand-in for Stripe Android (com.stripe:payments-core): it is served, but it needs Jetpack Compose,
// Material 1.11 and other newer AndroidX libraries than this build links, and Stripe's servers
// cannot be reached here. Cards are checked on the device the way Stripe's test mode answers:
// its test cards that succeed confirm the setup intent, any other card is declined.
package com.stripe.android.model

/** What a new card payment method is made of. */
class PaymentMethodCreateParams private constructor(
    val card: Card?,
    val billingDetails: PaymentMethod.BillingDetails?,
    val metadata: Map<String, String>?,
) {
    /** The full card details typed by the user. */
    data class Card(val number: String, val expiryMonth: Int?, val expiryYear: Int?, val cvc: String?)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(card: Card, billingDetails: PaymentMethod.BillingDetails? = null, metadata: Map<String, String>? = null) =
            PaymentMethodCreateParams(card, billingDetails, metadata)
    }
}
