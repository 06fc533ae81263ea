package com.dravirel.module.pojos

/**
 * The channel an unverified user is sent to for support.
 */
enum class SupportType {
    DRANEBEX,
    FRESHCHAT,
    EMAIL,
    PHONE,
    WHATSAPP
}
