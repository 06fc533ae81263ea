/*
 * Two Config settings for the user info sheet, both leaving enable at Config's default.
 */
package com.dravirel.module.domain.model.response

data class UserInfoSheet(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var showDoubleOptIn: Config = Config("Something")
)
