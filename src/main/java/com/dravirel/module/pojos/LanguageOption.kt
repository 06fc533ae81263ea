package com.dravirel.module.pojos

import android.content.Context
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.ui.model.IListItem
import java.io.Serializable
import java.util.Locale

/**
 * A language the app can be shown in, listed in the language picker by its own name.
 */
class LanguageOption(val locale: Locale) : IListItem, Serializable {

    override fun getIdentifier(): String = locale.language

    /** The language's name in itself, first letter capitalised ("English", "Français"). */
    override fun getItemLabel(): String =
        locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }

    override fun getItemIcon(): Int = 0

    override fun getItemImageUrl(): String? = null

    override fun getItemDescription(): String? = null

    override fun getItemQty(): String? = null

    override fun getItemPrice(context: Context): String? = null

    override fun getPriceLabel(context: Context): String? = null

    override fun getItemThumbUrl(): String? = null

    override fun getAction(): String? = null

    override fun getItemTag(): String? = null

    override fun getItemViewType(): Int = 0

    override fun getColorizeIcon(): Boolean = false

    override fun getItemSorting(): Int? = null

    override fun isSameContent(`object`: IDiffItem): Boolean = `object` is LanguageOption && `object`.locale == locale

    override fun areItemsTheSame(`object`: IDiffItem): Boolean = haveSameIdentifier(`object`)
}
