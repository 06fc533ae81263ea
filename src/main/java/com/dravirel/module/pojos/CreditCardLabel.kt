package com.dravirel.module.pojos

import android.content.Context

/**
 * A saved card's number as shown in lists: its last four digits after masked groups
 * ("**** **** **** 4242"); "" for no number.
 */
fun String?.toCreditCardLabel(context: Context?): String {
    val digits = this?.filter { it.isDigit() } ?: return ""
    if (digits.isEmpty()) return this.orEmpty()
    return "**** **** **** " + digits.takeLast(4)
}
