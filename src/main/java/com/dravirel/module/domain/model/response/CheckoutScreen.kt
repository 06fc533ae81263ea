/*
 * Groups the checkout screen's Config flags under one section entry.
 */
package com.dravirel.module.domain.model.response

/**
 * Only delivery options start on; the other flags keep Config's default false.
 */
data class CheckoutScreen(
    var section: Config = Config(
        label = "Checkout Screen",
        description = "Where We Place Order",
    ),
    var showDeliveryOptions: Config = Config(
        label = "Something",
        value = true,
    ),
    var showDefaultEtaText: Config = Config(
        label = "Something",
    ),
    var showScheduleLayoutNotClickAble: Config = Config(
        label = "Something",
    )
)
