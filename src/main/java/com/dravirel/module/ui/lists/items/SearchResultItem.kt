package com.dravirel.module.ui.lists.items

import android.content.Context
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.PickupStore
import com.dravirel.module.ui.model.IListItem
import uk.co.dranora.R

/**
 * One row of a search or pick list (a place prediction, saved address, pickup store, card...):
 * label, description, icon, the object it stands for in [data] and its [type].
 */
class SearchResultItem() : IListItem {
    @JvmField
    var label: String? = null

    @JvmField
    var description: String? = null

    @JvmField
    var icon: Int = 0

    @JvmField
    var colorizeIcon: Boolean = false

    @JvmField
    var data: Any? = null

    @JvmField
    var type: String? = null

    var uid: String? = null

    /** A saved address. */
    constructor(address: AddressObject) : this() {
        label = address.itemLabel
        description = address.itemDescription
        icon = R.drawable.pin_simple
        data = address
        type = "DRAVIREL"
    }

    /** A store to pick the order up from. */
    constructor(store: PickupStore) : this() {
        label = store.label
        icon = R.drawable.pin_simple
        data = store
        type = "PICKUP"
    }

    override fun getIdentifier(): String = uid ?: (type ?: "") + (label ?: "") + (description ?: "")

    override fun getItemLabel(): String = label ?: ""

    override fun getItemIcon(): Int = icon

    override fun getItemDescription(): String? = description

    override fun getAction(): String? = type

    override fun getItemTag(): String? = type

    override fun getColorizeIcon(): Boolean = colorizeIcon

    override fun isSameContent(`object`: IDiffItem): Boolean =
        `object` is SearchResultItem && `object`.label == label && `object`.description == description && `object`.icon == icon

    override fun areItemsTheSame(`object`: IDiffItem): Boolean = haveSameIdentifier(`object`)
}
