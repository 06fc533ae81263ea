/*
 * Returns the host activity's ViewModelStore, so view models fetched through it are shared by that
 * activity's fragments and outlive this fragment.
 */
package com.dravirel.module.presentation.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val viewModelStore = fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}
