/*
 * Runs FeedbackRunnable with the received, possibly null, feedback on the UI thread;
 * requireActivity throws if the fragment is detached.
 */
package com.dravirel.module.presentation.order

import com.dravirel.module.pojos.FeedbackDto
import orderdetails.FeedbackRunnable

class FeedbackReceivedCallback(private val fragment: OrderDetailsFragment) : (FeedbackDto?) -> Unit {


    override fun invoke(feedback: FeedbackDto?) {
        fragment.requireActivity()
            .runOnUiThread(FeedbackRunnable(feedback, fragment))
    }
}
