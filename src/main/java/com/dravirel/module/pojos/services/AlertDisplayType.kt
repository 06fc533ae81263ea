package com.dravirel.module.pojos.services

/**
 * Screens an alert can be shown on; key is the alert's `type` as the server sends it.
 */
enum class AlertDisplayType(val key: String) {
    HOME("HOME")
}
