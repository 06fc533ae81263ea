package com.dravirel.module.presentation.order

import android.view.View

/**
 * Back arrow of the order details toolbar.
 */
class ToolbarBackClickListener(private val fragment: OrderDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onBackPressed()
    }
}
