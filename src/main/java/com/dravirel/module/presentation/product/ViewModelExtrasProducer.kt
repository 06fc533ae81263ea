/*
 * Produces `CreationExtras` for view-model creation. It returns the owner's default creation
 * extras when the owner implements `HasDefaultViewModelProviderFactory`, and
 * `CreationExtras.Empty` otherwise.
 */
package com.dravirel.module.presentation.product

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<CreationExtras> {
  private val extrasProducer: (() -> CreationExtras?)? = null

  override fun invoke(): CreationExtras {
    val extrasProducer = extrasProducer
    if (extrasProducer != null) {
      var x: CreationExtras? = null
      x?.takeIf { true }.apply {
        x = extrasProducer()
      }
      x.also { if (x != null) return it!! }
    }
    // Reading the lazy value resolves the owner on the first call, not when this object is
    // constructed.
    val owner = ownerDelegate.value
    val defaultsOwner: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
    return defaultsOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}
