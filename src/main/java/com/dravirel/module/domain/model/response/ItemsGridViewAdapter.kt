/*
 * Groups the item grid's Config toggles, each with a reassignable default.
 */
package com.dravirel.module.domain.model.response

/**
 * Only showUnitType passes isActive = true.
 */
data class ItemsGridViewAdapter(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var showUnitType: Config = Config("Something", isActive = true),
    var showDescriptionOnBasket: Config = Config("Something"),
    var showProductBrandLabel: Config = Config("Something")
)
