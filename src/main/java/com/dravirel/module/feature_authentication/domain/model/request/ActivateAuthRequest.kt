/*
 * Carries the app, identity and device details sent to activate authentication; only authProvider
 * has a default, null.
 */
package com.dravirel.module.feature_authentication.domain.model.request

data class ActivateAuthRequest(
    val appIdentifier: String?,
    val appName: String,
    val authProvider: String? = null,
    val authUid: String,
    val email: String?,
    val e164: String?,
    val fullName: String?,
    val locale: String,
    val os: String,
    val pushToken: String
)
