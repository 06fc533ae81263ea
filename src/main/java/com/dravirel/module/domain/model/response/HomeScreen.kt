/*
 * Holds the home screen's Config toggles as mutable properties, each with a default, so calling
 * HomeScreen() with no arguments still yields a complete object.
 */
package com.dravirel.module.domain.model.response

/**
 * Six toggles pass isActive = true. The other five, and section, fall back on Config's own
 * isActive default.
 */
data class HomeScreen(
    var section: Config = Config("Home Screen", ""),
    var showWelcomeMessage: Config = Config("Something"),
    var showHomeLogo: Config = Config("Something"),
    var showHomeScreenLogo: Config = Config("Something"),
    var showHomeFreshChatIcon: Config = Config("Something", isActive = true),
    var showEta: Config = Config("Something", isActive = true),
    var showEtaClosed: Config = Config("Something", isActive = true),
    var pickClosestLocation: Config = Config("Something", isActive = true),
    var showAddressesPopup: Config = Config("Something", isActive = true),
    var showWalletInHome: Config = Config("Something"),
    var showNearbyStore: Config = Config("Something"),
    var showNotifications: Config = Config("Something", isActive = true)
)
