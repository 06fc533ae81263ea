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

    override fun isSameContent(`object`: IDiffItem): Boolean = `object` is LanguageOption && `object`.locale == locale

    override fun areItemsTheSame(`object`: IDiffItem): Boolean = haveSameIdentifier(`object`)
}
