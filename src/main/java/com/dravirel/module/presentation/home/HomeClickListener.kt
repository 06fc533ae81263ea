/*
 * Handles a click in one of two ways, chosen by the mode fixed at construction: mode 0 opens a
 * PickupStoreSheet with a callback built on the same fragment, and any other value shows a
 * snackbar from two string resources.
 */
package com.dravirel.module.presentation.home

import android.view.View
import com.dravirel.module.ui.model.ViewRouter
import app.home.PickupStoreSheet
import uk.co.dranora.R

class HomeClickListener(
    private val homeFragment: HomeFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> homeFragment.run {
                // The fragment's class name is used as the sheet's fragment-manager tag.
                PickupStoreSheet(InitHomePageItemsCallback(homeFragment)).show(
                    requireActivity().supportFragmentManager, HomeFragment::class.java.name
                )
            }
            else -> ViewRouter.instance.showSnack(
                homeFragment.activity,
                homeFragment.getString(R.string.wallet_info_popup, homeFragment.getString(R.string.app_name))
            )
        }
    }
}
