package com.dravirel.module.domain.model.response

/**
 * An unset value defaults to false and dimen to -1, not null.
 */
data class Config(
    var label: String? = null,
    var description: String? = null,
    var value: Boolean? = false,
    var dimen : Int? = -1
) {
    /** A flag switched on or off by [isActive] (value). */
    constructor(label: String?, isActive: Boolean, unused: Unit = Unit) : this(label, null, isActive)

    /** A flag switched on or off by [enable] (value). */
    constructor(label: String?, enable: Boolean) : this(label, null, enable)

    /** A setting with a title, a text and an on/off flag [isEnable] (value). */
    constructor(title: String, text: String? = null, isEnable: Boolean = false) : this(title, text, isEnable, -1)
}
