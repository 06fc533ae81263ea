/*
 * Chooses the factory for creating a view model. It uses the lazily resolved owner's default
 * factory when the owner implements HasDefaultViewModelProviderFactory, and otherwise the given
 * fragment's default factory. Reading ownerDelegate.value here triggers the owner lookup if it has
 * not happened yet.
 */
package com.dravirel.module.presentation.address.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {


    override fun invoke(): ViewModelProvider.Factory {
        return when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory -> {
                owner.defaultViewModelProviderFactory
            }

            else -> {
                thisViewModels.defaultViewModelProviderFactory
            }
        }
    }
}
