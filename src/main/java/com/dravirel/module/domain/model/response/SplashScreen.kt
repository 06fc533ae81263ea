/*
 * Groups the splash screen's settings as mutable Config properties, each with a default, so an
 * instance can be built with no arguments and entries replaced later.
 */
package com.dravirel.module.domain.model.response

/**
 * Six entries pass enable = true; the other four leave enable at whatever Config itself defaults
 * to.
 */
data class SplashScreen(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var chooseLanguageOnStart: Config = Config("Show Language Selection Button on Top"),
    var showFlagsOnStart: Config = Config("Something", enable = true),
    var runHideSystemUI: Config = Config("Something", enable = true),
    var showLanguageButton: Config = Config("Something", enable = true),
    var animateLogo: Config = Config("Something"),
    var freshChatEnabled: Config = Config("Something", enable = true),
    var showBrowseButton: Config = Config("Something", enable = true),
    var showDefaultCountryCode: Config = Config("Something"),
    var enableSmartLock: Config = Config("Something", enable = true)
)
