/*
 * Holds mutable Config entries for authentication settings, one per sign-in option plus a section
 * entry.
 */
package com.dravirel.module.domain.model.response

/**
 * The section default passes two strings to Config, while the other seven options share one
 * single-argument default.
 */
data class Authentication(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var loginWithEmail: Config = Config("Something"),
    var loginWithGoogle: Config = Config("Something"),
    var loginWithFacebook: Config = Config("Something"),
    var loginWithPhone: Config = Config("Something"),
    var loginAnonymous: Config =  Config("Something"),
    var loginWithOtpEnabled: Config =  Config("Something"),
    var forcePhoneValidation: Config =  Config("Something"),
)
