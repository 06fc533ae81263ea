/*
 * Flips the model between delivery and pickup and checks the radio button that matches the new
 * mode.
 */
package com.dravirel.module.presentation.home

class DeliveryToggleCallback(
    private val fragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        // ready stays false only while the radio button is set from code, and is restored to true
        // afterwards.
        fragment.ready = false
        fragment.model.setDelivery(!fragment.model.isDelivery)
        if (fragment.model.isDelivery) fragment.binding.hCollase.delivery.setChecked(true)
        else fragment.binding.hCollase.pickup.setChecked(true)
        fragment.ready = true
    }
}
