// Stand-in for Stripe Android (com.stripe:payments-core): it is served, but it needs Jetpack Compose,
// Material 1.11 and other newer AndroidX libraries than this build links, and Stripe's servers
// cannot be reached here. Cards are checked on the device the way Stripe's test mode answers:
// its test cards that succeed confirm the setup intent, any other card is declined.
package com.stripe.android.model

/** A payment or setup intent: its status and the payment method attached to it. */
interface StripeIntent {
    val id: String?
    val clientSecret: String?
    val status: Status?
    val paymentMethod: PaymentMethod?
    val paymentMethodId: String?

    /** The states of an intent. */
    enum class Status(val code: String) {
        Canceled("canceled"),
        Processing("processing"),
        RequiresAction("requires_action"),
        RequiresConfirmation("requires_confirmation"),
        RequiresPaymentMethod("requires_payment_method"),
        Succeeded("succeeded"),
        RequiresCapture("requires_capture");
    }
}

/** A setup intent: saves a card for later payments. */
data class SetupIntent(
    override val id: String?,
    override val clientSecret: String?,
    override val status: StripeIntent.Status?,
    override val paymentMethod: PaymentMethod?,
    val lastErrorMessage: String?,
) : StripeIntent {
    override val paymentMethodId: String? get() = paymentMethod?.id
}
