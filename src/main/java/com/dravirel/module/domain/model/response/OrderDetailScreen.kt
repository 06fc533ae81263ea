/*
 * Holds the settings for the order detail screen as one Config per option. Each option comes with
 * a display title, so a new instance carries readable labels without any input.
 */
package com.dravirel.module.domain.model.response

/**
 * Every field is a var with a default, so callers can replace any single option. Only showPickup
 * passes isEnable, set to true; the rest use whatever Config gives by default.
 */
data class OrderDetailScreen(
    var section: Config = Config(title = "Order Deatil Screen", text = "In this screen you can see the complete detail of orders."),
    var hideStoreLocation: Config = Config(title = "Hide Store Location on Map"),
    var hideDriverLocationPickUp: Config = Config(title = "Hide Driver Location on Pickup Process"),
    var showReferOnOrderDetails: Config = Config(title = "Show Referral on Top of the Screen"),
    var showCancellationReason: Config = Config(title = "Show Cancelation Reasons"),
    var workerVehicleIconFromBackend: Config = Config(title = "Enable Vehicle Icon from Backend"),
    var showPickup: Config = Config(title = "Show Pickup From Store Option", isEnable = true),
)
