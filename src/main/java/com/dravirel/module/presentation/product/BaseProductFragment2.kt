package com.dravirel.module.presentation.product

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment
import com.dravirel.module.ui.model.ServicesModel

/**
 * Base of the product details screen.
 */
abstract class BaseProductFragment2(type: FragmentTypes) : BaseSettingsFragment(type) {
    /** The services model, as the product screen calls it. */
    @JvmName("productModel")
    fun getModel(): ServicesModel = model
}
