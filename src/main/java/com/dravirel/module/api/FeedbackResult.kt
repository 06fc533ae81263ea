package com.dravirel.module.api

import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.utils.AppUtils

internal class FeedbackCallback(val onResult: (FeedbackDto) -> Unit) : (FeedbackDto?, Throwable?) -> Unit {
    override fun invoke(p1: FeedbackDto?, p2: Throwable?) {
        AppUtils.hideProgress()

        // Delivers the result only when p1 is present, after progress is already hidden.
        if (p1 != null) onResult(p1)
    }
}
