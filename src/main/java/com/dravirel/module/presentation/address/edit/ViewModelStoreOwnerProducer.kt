/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner, and a value of any other type
 * throws ClassCastException.
 */
package com.dravirel.module.presentation.address.edit

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any) :
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
