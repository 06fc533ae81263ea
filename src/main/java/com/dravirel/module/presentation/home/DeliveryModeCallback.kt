/*
 * Forwards a no-argument callback to the fragment's onDeliveryModeChanged.
 */
package com.dravirel.module.presentation.home

class DeliveryModeCallback(
    private val fragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.onDeliveryModeChanged()
    }
}
