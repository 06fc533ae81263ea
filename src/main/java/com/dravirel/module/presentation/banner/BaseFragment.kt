package com.dravirel.module.presentation.banner

import android.view.View
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.presentation.setting.BaseSettingsFragment
import com.dravirel.module.ui.model.ViewRouter
import com.google.android.material.snackbar.Snackbar

/**
 * Base of the banner screen: the services model and host helpers under the names the banner
 * screen uses.
 */
abstract class BaseFragment(type: FragmentTypes) : BaseSettingsFragment(type) {

    /** Whether the app serves a single store (the banner then never offers "view store"). */
    var singleStore = false

    /** Same as index: the nav bar tab of the screen, -1 for none. */
    var position: Int
        get() = index
        set(value) {
            index = value
        }

    /** What the banner screen asks of its host: open a store or the basket, show a message. */
    inner class HostActions {
        fun showStore(service: ServiceObject) {
            ViewRouter.getInstance().goToServiceProvider(mainActivity, service.slug)
        }

        fun showCart() {
            val service = model.cartService ?: model.activeService ?: return
            ViewRouter.getInstance().goToBasket(mainActivity, service, null)
        }

        fun showSnack(anchor: View, message: Int) {
            Snackbar.make(anchor, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    fun activityContext(): HostActions = HostActions()

    /** The view snack bars are shown over. */
    fun snackAnchor(): View = requireView()
}
