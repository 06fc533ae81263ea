package com.dravirel.module.presentation.order

import androidx.fragment.app.FragmentActivity
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter

/**
 * Base of the recent orders screen: the header flag, the orders view model, the host activity and
 * the entry cache hook.
 */
abstract class BaseFragment2(type: FragmentTypes) :
    com.dravirel.module.presentation.profile.BaseFragment2(type) {

    private var showHeader = true

    /** Whether the host shows its header over this screen. */
    fun setShowHeader(show: Boolean) {
        showHeader = show
    }

    /** The activity-scoped view model that loads the recent orders. */
    fun getOrdersViewModel(): Data.DataViewModel = viewModel

    /** Drops the screen's cached entries. */
    open fun clearEntries() {}
}

/** The services model (the base exposes it as a property). */
fun BaseFragment2.getServicesModel(): ServicesModel = model

/** The host activity (the base exposes it as a property). */
fun BaseFragment2.getHostActivity(): FragmentActivity = requireActivity()

/** The view router (the base exposes it as a property). */
fun BaseFragment2.getViewRouter(): ViewRouter = viewRouter
