/*
 * Holds address-creation settings as mutable Config entries.
 */
package com.dravirel.module.domain.model.response

/**
 * Both flags, area lookup from Google Maps and the confirmation popup, start on.
 */
data class CreateAddressScreen(
    var section: Config = Config(
        label = "Splash Screen",
        description = "First Screen App",
    ),
    var getAreaFromGoogleMaps: Config = Config(
        label = "Something",
        value = true,
    ),
    var showAddressConfirmationPopup: Config = Config(
        label = "Something",
        value = true,
    )
)
