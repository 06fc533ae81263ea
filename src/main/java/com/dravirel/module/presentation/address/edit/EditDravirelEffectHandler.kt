/*
 * Maps each effect from EditAddressViewModel onto the fragment. Saved and Dismiss both pop the
 * navigation back stack, ShowProgress and ShowError are passed to fragment methods, and Enabled
 * turns the delete and save buttons back on. Any other effect is ignored.
 */
package com.dravirel.module.presentation.address.edit

import addressedit.EditAddressEffect

class EditDravirelEffectHandler(private val fragment: EditDravirelFragment) :
    (EditAddressEffect) -> Unit {

    override fun invoke(effect: EditAddressEffect) {
        when (effect) {

            is EditAddressEffect.Saved -> {
                fragment.navController.popBackStack()
            }

            is EditAddressEffect.Dismiss -> {
                fragment.navController.popBackStack()
            }

            is EditAddressEffect.ShowProgress -> {
                fragment.updateProgressBar(effect.progress)
            }

            is EditAddressEffect.ShowError -> {
                fragment.showError(effect.error, effect.type)
            }

            is EditAddressEffect.Enabled -> {
                fragment.binding.deleteDravirelButton.isEnabled = true
                fragment.binding.saveButton.isEnabled = true
            }

            else -> {

            }

        }
    }
}
