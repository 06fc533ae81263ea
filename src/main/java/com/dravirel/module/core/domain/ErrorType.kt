package com.dravirel.module.core.domain

/**
 * Kind of a failed request, deciding how the screen reports it.
 */
enum class ErrorType {
    NETWORK,
    SESSION_EXPIRED,
    UNKNOWN
}
