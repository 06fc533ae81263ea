package com.dravirel.module.presentation.order

import android.view.View
import com.dravirel.module.utils.ShareIntentHelper

/**
 * "Refer a friend" on an order: shares the market's referral text.
 */
class ReferClickListener(private val fragment: OrderDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        ShareIntentHelper.shareReferral(fragment.requireActivity())
    }
}
