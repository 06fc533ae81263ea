package com.dravirel.module.utils

/**
 * Backend environments; the hidden switch steps PROD -> STAGING -> DEV -> PROD by value.
 */
enum class EnvironmentType(val value: Int) {
    PROD(0),
    STAGING(1),
    DEV(2)
}
