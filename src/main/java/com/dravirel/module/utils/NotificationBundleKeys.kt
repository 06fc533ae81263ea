package com.dravirel.module.utils

/**
 * Keys of a push message's data payload.
 */
enum class NotificationBundleKeys(val key: String) {
    TYPE("type"),
    DATA("data"),
    BRANCH("branch")
}
