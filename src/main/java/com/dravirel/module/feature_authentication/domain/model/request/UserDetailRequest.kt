package com.dravirel.module.feature_authentication.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of updateUserDetails. Only the fields given are sent (Gson leaves nulls out), so a screen
 * can change the email or the name alone.
 */
data class UserDetailRequest(
    val name: String? = null,
    val email: String? = null,
    @SerializedName("phone")
    val phoneNumber: String? = null,
    val doubleOptIn: Boolean? = null
)
