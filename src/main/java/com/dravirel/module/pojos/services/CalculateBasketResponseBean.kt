/*
 * Extends ResponseBean with the basket amounts; every amount starts at 0.0 and appliedOn at null,
 * so an unfilled amount reads as zero.
 */
package com.dravirel.module.pojos.services

import com.dravirel.module.pojos.ResponseBean

/**
 * The basket's totals as the server computed them (`calculateBasket`).
 */
class CalculateBasketResponseBean : ResponseBean() {
    var subTotal: Double = 0.0
    var discountAmount: Double = 0.0
    var deliveryCharge: Double = 0.0
    var deliveryVat: Double = 0.0
    var itemsVat: Double = 0.0
    var itemsVatPercent: Double = 0.0
    var appliedOn: PromocodeApplication? = null
    var tips: Double = 0.0
    var deductionFromWallet: Double = 0.0
    var total: Double = 0.0
    var amountDue: Double = 0.0
}
