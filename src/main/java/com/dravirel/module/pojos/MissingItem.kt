package com.dravirel.module.pojos

import java.io.Serializable

/**
 * A basket product with fewer units in stock than ordered, with how many are left.
 */
data class MissingItem(
    val id: String?,
    val label: String?,
    val imageUrl: String?,
    val available: Int
) : Serializable
