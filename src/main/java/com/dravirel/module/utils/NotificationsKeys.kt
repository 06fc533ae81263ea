package com.dravirel.module.utils

/**
 * Extras of the in-app broadcast that relays a push message to the open screen.
 */
enum class NotificationsKeys(val key: String) {
    TITLE("title"),
    MESSAGE("message"),
    AMOUNT("amount")
}
