package com.dravirel.module.pojos

import com.dravirel.module.components.IDiffItem

/**
 * A popular search term shown as a chip on the search screen.
 */
class PopularSearchItem(val value: String) : IDiffItem {
    override fun getIdentifier(): String = value

    override fun isSameContent(`object`: IDiffItem): Boolean = `object` is PopularSearchItem && `object`.value == value

    override fun areItemsTheSame(`object`: IDiffItem): Boolean = haveSameIdentifier(`object`)
}
