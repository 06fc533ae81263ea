/*
 * Read-only record of one language option with its name, value and two flags.
 */
package com.dravirel.module.domain.model.response

data class Language(
    val name: String,
    val value: String,
    val isActive: Boolean,
    val default: Boolean
)
