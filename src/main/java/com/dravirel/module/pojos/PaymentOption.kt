/*
 * Turns one payment choice into a list row whose diffing identity is the method plus the saved
 * card's uid.
 */
package com.dravirel.module.pojos

import android.content.Context
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.services.CreditCardParam
import com.dravirel.module.ui.model.IListItem
import java.io.Serializable

/**
 * A way to pay an order: paymentMethod is CASH, CREDIT (with the saved card) or NEW_CREDIT.
 */
class PaymentOption(
    var paymentMethod: String,
    var label: String?,
    var creditCard: CreditCardParam?
) : IListItem, Serializable {

    /**
     * Method "CREDIT" with card uid "c1" gives "CREDITc1"; with no card, or a card with a null
     * uid, it is just the method.
     */
    override fun getIdentifier(): String = paymentMethod + (creditCard?.uid ?: "")

    override fun getItemLabel(): String = label ?: ""

    override fun getAction(): String? = paymentMethod

    /**
     * Also compares label, so a relabelled row with the same method and card counts as changed
     * content.
     */
    override fun isSameContent(`object`: IDiffItem): Boolean =
        `object` is PaymentOption && `object`.getIdentifier() == getIdentifier() && `object`.label == label

    override fun areItemsTheSame(`object`: IDiffItem): Boolean = haveSameIdentifier(`object`)
}
