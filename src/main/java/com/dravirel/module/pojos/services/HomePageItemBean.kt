package com.dravirel.module.pojos.services

import android.content.Context
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import java.io.Serializable

/**
 * One entry of a home page section: a store, collection, page, web link or banner (type tells
 * which; itemId points at it).
 */
data class HomePageItemBean(
    var type: String? = null,
    var label: String? = null,
    var imageUrl: String? = null,
    var itemId: String? = null,
    var description: String? = null,
    var serviceSlug: String? = null,
    var serviceCategory: String? = null,
    var webViewUrl: String? = null,
    var storeGroupList: List<String>? = null,
    var sortOrder: Int? = null,
    var bannerDto: BannerDto? = null
) : IListItem, Serializable {

    /** An entry showing a banner. */
    constructor(banner: BannerDto) : this(
        type = "BANNER", label = banner.title, imageUrl = banner.imageUrl, itemId = banner.id, bannerDto = banner
    )

    /** The store this entry points at, when it is a loaded store. */
    val service: ServiceObject?
        get() = itemId?.let { ServicesModel.instance().findProviderById(it) }

    /** Analytics source for products opened from this entry. */
    val collectionData: CollectionData
        get() = CollectionData(itemId ?: "", label ?: "", CollectionData.Type.HOME_PAGE)

    override fun getIdentifier(): String = itemId ?: ""

    override fun getItemLabel(): String = label ?: ""

    override fun getItemImageUrl(): String? = imageUrl

    override fun getItemDescription(): String? = description

    override fun getItemThumbUrl(): String? = imageUrl

    override fun getAction(): String? = type

    override fun getItemViewType(): Int = 1

    override fun getItemSorting(): Int? = sortOrder

    override fun isSameContent(`object`: IDiffItem): Boolean = this == `object`

    override fun areItemsTheSame(`object`: IDiffItem): Boolean = haveSameIdentifier(`object`)
}
