/*
 * Declares the contract for a payment gateway. It covers setup against an activity or fragment,
 * submitting card details whose result comes back as a card parameter through an optional
 * callback, and launching a gateway by name.
 */
package com.dravirel.module.activities

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.dravirel.module.pojos.services.CreditCardParam

interface IPaymentGateway {
    companion object {
        const val DEFAULT_STATE = 0
    }

    fun attachFragment(fragment: Fragment?)
    fun initialize(activity: Activity?)
    fun submitCreditCard(
        activity: Activity?,
        context: Context?,
        creditCardParam: CreditCardParam?,
        responseListener: ((CreditCardParam?) -> Unit)?
    )

    fun launchGateway(activity: Activity?, gatewayName: String?)
}
