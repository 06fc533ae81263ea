// Stand-in for Stripe Android (com.stripe:payments-core): it is served, but it needs Jetpack Compose,
// Material 1.11 and other newer AndroidX libraries than this build links, and Stripe's servers
// cannot be reached here. Cards are checked on the device the way Stripe's test mode answers:
// its test cards that succeed confirm the setup intent, any other card is declined.
package com.stripe.android.model

/** A saved payment method: a card and who pays with it. */
data class PaymentMethod(
    val id: String?,
    val card: Card? = null,
    val billingDetails: BillingDetails? = null,
) {
    /** The card of a payment method; only the last four digits are kept. */
    data class Card(val brand: CardBrand, val last4: String?, val expiryMonth: Int?, val expiryYear: Int?)

    /** The payer's contact details. */
    data class BillingDetails(val email: String? = null, val name: String? = null, val phone: String? = null) {
        /** Builds [BillingDetails]. */
        class Builder {
            private var email: String? = null
            private var name: String? = null
            private var phone: String? = null

            fun setEmail(email: String?): Builder = apply { this.email = email }
            fun setName(name: String?): Builder = apply { this.name = name }
            fun setPhone(phone: String?): Builder = apply { this.phone = phone }
            fun build(): BillingDetails = BillingDetails(email, name, phone)
        }
    }
}
