/*
 * Returns the given fragment itself as the owner, typed as Any.
 */
package com.dravirel.module.presentation.address.edit

import androidx.fragment.app.Fragment

class ViewModelOwnerProducer(private val thisViewModels: Fragment) : () -> Any {


    override fun invoke(): Any {
        return thisViewModels
    }
}
