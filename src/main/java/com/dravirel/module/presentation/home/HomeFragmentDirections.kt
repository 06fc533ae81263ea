package com.dravirel.module.presentation.home

import android.os.Bundle
import androidx.navigation.NavDirections
import uk.co.dranora.R

/**
 * Navigation actions leaving the home graph, in the form the Safe Args plugin writes them.
 */
class HomeFragmentDirections private constructor() {

    /** Opens a store's menu grid; activeService carries the store slug the grid loads. */
    private data class ActionToGrid(
        val activeService: String?,
        val storeId: String?,
        val store: String?,
        val isEditable: Boolean,
        val showStore: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_grid

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("activeService", activeService)
            result.putString("storeId", storeId)
            result.putString("store", store)
            result.putBoolean("isEditable", isEditable)
            result.putBoolean("showStore", showStore)
            return result
        }
    }

    companion object {
        fun actionToGrid(
            activeService: String?,
            storeId: String?,
            store: String?,
            isEditable: Boolean,
            showStore: Boolean
        ): NavDirections = ActionToGrid(activeService, storeId, store, isEditable, showStore)
    }
}
