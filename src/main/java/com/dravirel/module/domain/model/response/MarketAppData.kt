package com.dravirel.module.domain.model.response

import android.content.Context
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.ui.model.IListItem

/**
 * The market's app data (`public/marketPlaceAppData`): its settings and the operations
 * (countries) the app can switch between.
 */
data class MarketAppData(
    var marketAppSettings: MarketAppSettings? = null,
    var operations: List<Operation>? = null
) {
    /**
     * Languages, UI switches and the operation/tenant the market runs as.
     */
    data class MarketAppSettings(
        var resLanguages: List<String>? = ArrayList(),
        var config: UiConfig? = null,
        var operationUid: String? = null,
        var tenantUid: String? = null
    )

    /**
     * An operation (country) of the market, listed in the country picker.
     */
    data class Operation(
        var uid: String? = null,
        var name: String? = null,
        var imageUrl: String? = null
    ) : IListItem {
        override fun getIdentifier(): String = uid ?: ""
        override fun getItemLabel(): String = name ?: ""
        override fun getItemImageUrl(): String? = imageUrl
        override fun getItemThumbUrl(): String? = imageUrl
        override fun isSameContent(`object`: IDiffItem): Boolean = this == `object`
        override fun areItemsTheSame(`object`: IDiffItem): Boolean = haveSameIdentifier(`object`)
    }
}
