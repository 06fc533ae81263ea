package com.dravirel.module.utils

/**
 * Kinds of push message, as sent in the payload's "type".
 */
enum class NotificationTypes(val key: String) {
    ORDERS("ORDERS"),
    CASHBACK("CASHBACK"),
    PRODUCT_IN_STOCK("PRODUCT_IN_STOCK"),
    VERIFIED_USER("VERIFIED_USER"),
    UNVERIFIED_USER("UNVERIFIED_USER")
}
