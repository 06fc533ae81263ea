/*
 * Supplies view-model CreationExtras taken from the fragment's host activity, so the fragment must
 * be attached when this is invoked.
 */
package com.dravirel.module.presentation.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityViewModelExtrasProducer(
    private val fragment: Fragment
) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        // requireActivity throws if the fragment has no activity at this point.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
