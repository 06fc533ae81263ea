package com.dravirel.module.presentation.checkout

import androidx.lifecycle.ViewModel
import com.dravirel.module.pojos.services.CalculateBasketParam
import com.dravirel.module.ui.model.ServicesModel
import java.util.Calendar

/**
 * Checkout state shared by the checkout screen and its helpers. It works on the services model, so
 * the time picker and the pricing call see the same values.
 */
class CheckoutViewModel : ViewModel() {

    private val model: ServicesModel
        get() = ServicesModel.instance()

    /** Days found fully booked; the time picker disables them. */
    val noReservationsList: MutableList<Calendar>
        get() = model.noReservationsList

    /** The last priced basket; calculateBasket skips a request equal to it. */
    var previousCalculateBasketParam: CalculateBasketParam?
        get() = model.previousCalculateBasketParam
        set(value) {
            model.previousCalculateBasketParam = value
        }

    /** Drops the applied promo code and forces the next pricing call. */
    fun clearPromoCode() {
        model.clearPromoCode()
        previousCalculateBasketParam = null
    }
}
