package com.dravirel.module.presentation.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the view-model store of the lazily resolved owner, resolving the owner on first access.
 */
class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return ownerDelegate.value.viewModelStore
  }
}
