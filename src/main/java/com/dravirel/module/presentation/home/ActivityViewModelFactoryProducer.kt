/*
 * Returns the host activity's default ViewModelProvider.Factory, so view models built with it come
 * from the activity's factory rather than the fragment's; call it only while the fragment is
 * attached.
 */
package com.dravirel.module.presentation.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory =
            fragment.requireActivity().defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
