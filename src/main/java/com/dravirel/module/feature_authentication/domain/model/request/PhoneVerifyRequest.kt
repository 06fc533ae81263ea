package com.dravirel.module.feature_authentication.domain.model.request

/**
 * Body of otp/verify: the phone number, the code the user typed, whether the account should be
 * created when missing (provision) and the Firebase project the user belongs to.
 */
data class PhoneVerifyRequest(
    val phone: String,
    val code: String,
    val provision: Boolean,
    val projectId: String
)
