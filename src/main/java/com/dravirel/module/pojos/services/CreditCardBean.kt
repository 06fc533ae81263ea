package com.dravirel.module.pojos.services

import java.io.Serializable

/**
 * A saved card (`addCreditCard` answer and the market's `creditCards[]`).
 */
class CreditCardBean : Serializable {
    var uid: String? = null
    var cardNumber: String? = null
    var paymentGateway: String? = null
    var cardToken: String? = null
    var expiryMonth: Int? = null
    var expiryYear: Int? = null

    /** Expiry as "MM/YY"; empty when unknown. */
    val expiryDateText: String
        get() {
            val month = expiryMonth ?: return ""
            val year = expiryYear ?: return ""
            return String.format("%02d/%02d", month, year % 100)
        }
}
