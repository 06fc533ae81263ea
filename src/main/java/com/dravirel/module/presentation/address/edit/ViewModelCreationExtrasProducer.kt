/*
 * Supplies CreationExtras for creating a view model. It reads the owner from ownerDelegate, which
 * resolves it the first time if needed. The owner's default extras are used when it implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty is used otherwise.
 */
package com.dravirel.module.presentation.address.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: when (val owner = ownerDelegate.value) {
                is HasDefaultViewModelProviderFactory -> {
                    owner.defaultViewModelCreationExtras
                }
                else -> {
                    CreationExtras.Empty
                }
            }
    }
}
