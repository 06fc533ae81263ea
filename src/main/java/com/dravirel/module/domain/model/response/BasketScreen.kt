/*
 * Mutable Config entries for basket screen settings, each defaulting to a one-argument Config
 * carrying its label.
 */
package com.dravirel.module.domain.model.response

data class BasketScreen(
    var section: Config = Config("Basket Screen"),
    var showDeleteItem: Config = Config("Show Delete Item"),
    var showBasketIfCartIsEmpty: Config = Config("View Basket Screen If Cart Is Empty")
)
