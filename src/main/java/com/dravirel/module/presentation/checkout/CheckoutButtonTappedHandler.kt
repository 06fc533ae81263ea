/*
 * Handles the server reply to a checkout tap, given as a list of updated product items whose ids
 * mark cart lines that are no longer available. A non-empty list strips those lines from the cart,
 * stores their server data in the products map and lists them in a dialog. An empty list lets
 * checkout go on, either through the daily orders limit check or through a place-order
 * confirmation that ends in CheckoutPlaceOrderAction.
 */
package com.dravirel.module.presentation.checkout

import app.checkout.adapter.CheckoutClickCallback
import app.popup.ListAlertDialog
import com.dravirel.module.pojos.UpdatedProductItemObject
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.PaymentService
import com.dravirel.module.utils.AppUtils
import uk.co.dranora.R

class CheckoutButtonTappedHandler(private val fragment: CheckoutFragment) :
    (Any?) -> Unit {
    override fun invoke(response: Any?) {
        // The response must be a List of UpdatedProductItemObject; any other type throws
        // ClassCastException here.
        val data = response as List<UpdatedProductItemObject>
        val itemOutNames: ArrayList<MenuItemObject> = ArrayList()
        if (data.isNotEmpty()) {
            for (i in data.indices) {
                val item = data[i]
                // Each unavailable id is matched against every cart line, so a cart holding the
                // same id twice yields two entries in itemOutNames.
                for (productItemObject in fragment.model.cart) {
                    if (productItemObject.id == item.id) {
                        // Matched lines are reset to zero ordered and take the server's
                        // customizations, third-party uid and category before being stored back in
                        // productsMap under their id.
                        productItemObject.itemsOrdered = 0
                        productItemObject.customizationItems =
                            item.customizationItems
                        productItemObject.thirdPartyUid = item.thirdPartyUid
                        productItemObject.category = item.category
                        fragment.model.productsMap[productItemObject.id] =
                            productItemObject
                        itemOutNames.add(productItemObject)
                    }
                }
            }
            // Removal waits until both loops finish, because removing from cart inside the
            // for-each over it would throw ConcurrentModificationException. Example: with cart ids
            // 1, 2, 3 and data ids 2, 3, the cart ends as 1 and the dialog lists 2 and 3.
            fragment.model.cart.removeAll(itemOutNames)
            val alertDialog = ListAlertDialog<MenuItemObject>(
                fragment.requireActivity()
            )
            alertDialog.setCancelableWithButton(true)
            alertDialog.setItems(itemOutNames)
            alertDialog.setCancelText(
                fragment.requireActivity().resources.getString(R.string.close_new)
            )
            alertDialog.setTitle(
                fragment.requireActivity().resources
                    .getString(R.string.items_not_available_in_store)
            )
            // Closing the dialog runs CheckoutClickCallback with this fragment.
            alertDialog.cancelCallback =
                CheckoutClickCallback(fragment)
            alertDialog.show2()
            AppUtils.dismissLoader()
        } else {
            // The payment gateway SDK, if one is set, gets this fragment attached before ordering
            // continues.
            val gatewaySdk = PaymentService.gatewaySdk
            gatewaySdk?.attachFragment(fragment)
            if (fragment.model.paymentOption != null && "CREDIT" == fragment.model.paymentOption?.paymentMethod) {
                val gateway = PaymentService.gatewaySdk
                gateway?.attachFragment(fragment)
            }
            AppUtils.dismissLoader()
            // When checkOrdersLimit is set, checkDailyOrdersLimit runs with null and false;
            // otherwise the user confirms the place_order text and CheckoutPlaceOrderAction
            // submits without a nonce.
            if (fragment.model.checkOrdersLimit) {
                fragment.checkDailyOrdersLimit(null, false)
            } else {
                fragment.confirmAction(
                    fragment.requireActivity().getString(R.string.place_order),
                    CheckoutPlaceOrderAction(fragment)
                )
            }
        }
    }
}
