package com.dravirel.module.presentation.product

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Adapts an untyped owner producer into one that returns a `ViewModelStoreOwner`.
 */
class ViewModelStoreOwnerProducer(private val ownerProducer: Function0<Any?>): Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner {
    // A result of another type, or null, makes this cast throw.
    return ownerProducer() as ViewModelStoreOwner
  }
}
