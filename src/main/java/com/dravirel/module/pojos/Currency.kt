package com.dravirel.module.pojos

import java.io.Serializable

/**
 * The currency a store or an order is priced in.
 */
data class Currency(
    var iso: String? = null,
    var code: String? = null,
    var symbol: String? = null,
    var exchangeRate: Double = 0.0,
    var hideDecimals: Boolean = false,
    var showSymbol: Boolean = true,
    var isSymbolPrefix: Boolean = false
) : Serializable
