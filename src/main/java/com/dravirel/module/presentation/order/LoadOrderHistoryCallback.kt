/*
 * Completion callback for the order history request: it posts the returned list into the view
 * model and hides the loader if the caller showed one.
 */
package com.dravirel.module.presentation.order

import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.utils.AppUtils

class LoadOrderHistoryCallback(private val viewModel: Data.DataViewModel,
                               private val showLoader: Boolean):(List<PurchaseOrderObject>?, Throwable?) -> Unit {

    override fun invoke(response: List<PurchaseOrderObject>?, error: Throwable?) {

        viewModel._purchaseOrders.postValue(response)

        if (showLoader)
        AppUtils.hideLoader()
    }
}
