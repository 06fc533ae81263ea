/*
 * Lists the messaging apps the code can target, each giving a message URI built from a phone
 * number or user id, its URI scheme and its Android package name.
 */
package com.dravirel.module.utils

enum class App {
    Whatsapp {
        override fun messageUri(phone: String) = "https://wa.me/$phone"
        override val scheme = "whatsapp://"
        override val packageName = "com.whatsapp"
    },
    Facebook {
        override fun messageUri(userId: String) = "fb-messenger://user/$userId"
        override val scheme = "fb://"
        override val packageName = "com.facebook.katana"
    },
    ;

    abstract fun messageUri(phone: String): String
    abstract val scheme: String
    abstract val packageName: String
}
