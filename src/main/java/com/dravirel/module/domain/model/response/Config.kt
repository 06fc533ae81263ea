package com.dravirel.module.domain.model.response

/**
 * An unset value defaults to false and dimen to -1, not null.
 */
data class Config(
    var label: String? = null,
    var description: String? = null,
    var value: Boolean? = false,
    var dimen : Int? = -1
)
