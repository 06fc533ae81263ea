package com.dravirel.module.utils

/**
 * Preference keys of the signed-in user's data, kept by [prefs.Preferences].
 */
enum class UserKeys(val key: String) {
    UID("uid"),
    NAME("name"),
    EMAIL("email"),
    PHONE("phone"),
    GENDER("gender"),
    BIRTHDATE("birthdate"),
    LOGIN("login"),
    JWT_TOKEN("jwtToken"),
    PUSH_TOKEN("pushToken"),
    AUTH_PROVIDER("authProvider")
}
