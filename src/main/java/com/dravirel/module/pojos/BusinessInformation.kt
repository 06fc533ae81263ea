package com.dravirel.module.pojos

/**
 * The user's business details (`businessInfo/{uid}`): name, id type (Business/Person), id, phone
 * and e-mail.
 */
data class BusinessInformation(
    val businessName: String? = null,
    val businessIdType: String? = null,
    val businessId: String? = null,
    val businessPhone: String? = null,
    val businessEmail: String? = null
)
