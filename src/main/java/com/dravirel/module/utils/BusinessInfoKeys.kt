package com.dravirel.module.utils

/** Preference keys of the business information the user entered. */
enum class BusinessInfoKeys(val key: String) {
    NAME("business_name"),
    TYPE("business_type"),
    ID("business_id"),
    PHONE("business_phone"),
    EMAIL("business_email")
}
