/*
 * Holds one currency's display settings. format turns an amount into text with US grouping, 0 or 2
 * decimals and an optional symbol before or after the number; it does not apply exchangeRate.
 */
package com.dravirel.module.pojos

import java.io.Serializable
import java.text.NumberFormat
import java.util.Locale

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
) : Serializable {
    companion object {
        /** Formats [value] in [currency] ("12.50 €", "$ 12.50", or plain "12.50" without a currency). */
        @JvmStatic
        fun format(currency: Currency?, value: Double): String {
            val nf = NumberFormat.getNumberInstance(Locale.US)
            nf.isGroupingUsed = true
            val decimals = if (currency?.hideDecimals == true) 0 else 2
            nf.minimumFractionDigits = decimals
            nf.maximumFractionDigits = decimals
            val number = nf.format(value)
            if (currency == null || !currency.showSymbol) return number
            // Falls back from symbol to code to iso; if none is set, the bare number is returned.
            // Code "EUR" without prefix and 1234.5 give "1,234.50 EUR".
            val symbol = currency.symbol ?: currency.code ?: currency.iso ?: return number
            return if (currency.isSymbolPrefix) "$symbol $number" else "$number $symbol"
        }
    }
}
