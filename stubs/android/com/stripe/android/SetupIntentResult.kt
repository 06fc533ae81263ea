// Stand-in for Stripe Android (com.stripe:payments-core): it is served, but it needs Jetpack Compose,
// Material 1.11 and other newer AndroidX libraries than this build links, and Stripe's servers
// cannot be reached here. Cards are checked on the device the way Stripe's test mode answers:
// its test cards that succeed confirm the setup intent, any other card is declined.
package com.stripe.android

import com.stripe.android.model.SetupIntent

/** The setup intent after a confirmation, with how the confirmation ended. */
class SetupIntentResult(val intent: SetupIntent, val outcome: Int = 0, val failureMessage: String? = null) {
    companion object {
        const val OUTCOME_SUCCEEDED = 1
        const val OUTCOME_FAILED = 2
    }
}
