/*
 * Shows the menu items whose ids the model holds in its notify-me collection, resolving each id
 * and binding the results to the product list view. The list is rebuilt when the view is created
 * and again whenever an item update event arrives on the default EventBus. The fragment listens
 * for these events only between onStart and onStop. A boolean resource can swap the plain title
 * for a toolbar whose navigation click goes through DispatchClickListener.
 */
package com.dravirel.module.presentation.notify_me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.NotifyMeItemsFragmentBinding
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.EventManager
import app.ui2.DispatchClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uk.co.dranora.R

class NotifyMeItemsFragment : BaseMenuFragment(FragmentTypes.NOTIFY_ME) {
    lateinit var binding: NotifyMeItemsFragmentBinding
    /**
     * Assigned only in refreshItems, so reading it before the first refresh throws.
     */
    lateinit var products: ArrayList<MenuItemObject>

    init {
        setFlagEnabled(false)
        setScreenMode(-1)
    }

    override fun screenName(): String {
        return "Notify Me"
    }

    /**
     * Builds a new list on each call. Ids with no matching menu item are skipped, so three stored
     * ids with one unknown give two rows.
     */
    fun refreshItems() {
        val map = model.notifyProductsIds
        products = ArrayList()
        for (key in map) {
            val temp = model.findMenuItemById(key) ?: continue
            products.add(temp)
        }
        binding.productListView.bindItems("", products, null, false)
        // The notifyItems view is shown only when no ids resolved.
        if (products.size > 0) binding.notifyItems.visibility = View.GONE else binding.notifyItems.visibility =
            View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.notify_me_items_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Bindings are applied before the first refresh so the layout is current when items are
        // bound.
        binding.setCallback(this)
        binding.executePendingBindings()
        refreshItems()
        if (resources.getBoolean(R.bool.showCustomHeaderInNotifyMeScreen)) {
            binding.titleLayout.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener(
                DispatchClickListener(
                    this,
                    4
                )
            )

            // mirror the navigation icon for Arabic
            if (model.defaultLocale.language == "ar") {
                if (binding.toolbar.navigationIcon != null) binding.toolbar.navigationIcon!!.isAutoMirrored =
                    true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Any item update reloads the whole list rather than one row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateGridItem(event: EventManager.UpdateItemEvent) {
        refreshItems()
    }

    companion object {
        val NO_VALUE: Int = 0
    }
}
