/*
 * Picks the view-model factory. It prefers the owner's default factory when the owner provides
 * one, and otherwise falls back to the fragment's own default factory.
 */
package com.dravirel.module.presentation.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // The owner is resolved lazily on each call, so it is obtained only when a factory is actually
    // needed.
    val owner = ownerDelegate.value
    val defaultsOwner: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
    return defaultsOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
  }
}
