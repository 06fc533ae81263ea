// Stand-in for Stripe Android (com.stripe:payments-core): it is served, but it needs Jetpack Compose,
// Material 1.11 and other newer AndroidX libraries than this build links, and Stripe's servers
// cannot be reached here. Cards are checked on the device the way Stripe's test mode answers:
// its test cards that succeed confirm the setup intent, any other card is declined.
package com.stripe.android

/** Receives the result of a Stripe call, or the error that stopped it. */
interface ApiResultCallback<in ResultType> {
    fun onSuccess(result: ResultType)
    fun onError(e: Exception)
}
