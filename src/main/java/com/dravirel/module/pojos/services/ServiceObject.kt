package com.dravirel.module.pojos.services

import android.content.Context
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.Currency
import com.dravirel.module.pojos.MarketStoreSection
import com.dravirel.module.pojos.MarketStoreTurf
import com.dravirel.module.ui.model.IListItem
import java.io.Serializable
import java.util.Calendar
import java.util.Locale

/**
 * A store (service provider) of the market as the server sends it in `stores[]`.
 */
class ServiceObject(
    var label: String? = null,
    var id: String = "",
    var serviceType: String? = null,
    var currency: Currency = Currency()
) : IListItem, Serializable {
    var slug: String? = null
    var serviceTitle: String? = null
    var serviceName: String? = null
    var serviceDescription: String? = null
    var serviceProviderUid: String? = null
    var imageUrl: String? = null
    var thumbUrl: String? = null
    @JvmField
    var backgroundImageUrl: String? = null
    var tag: String? = null
    var countryIso: String? = null
    var idTenant: Int = 0
    var hideImages: Boolean = false
    var isCourier: Boolean = false
    var isPickup: Boolean = false
    var hasDelivery: Boolean = true
    var hasInventory: Boolean = false
    var hasTimeSchedule: Boolean = false
    var isClosed: Boolean = false
    @JvmField
    var isFavoriteStore: Boolean = false
    var specialNote: String? = null
    var notesPromptText: String? = null
    var openingHours: String? = null
    var popularSearches: String? = null
    var storeTags: List<String>? = null
    var rating: Double = 0.0
    var reviews: Int = 0
    var eta: Int = 0
    var etaLabel: String? = null
    var distanceLabel: String? = null
    var minimumCharge: Double = 0.0
    var minimumChargeFee: Double = 0.0
    var minimumTicketFreeDelivery: Double = 0.0
    var deliveryTimeInterval: Int = 30
    var showRecommendations: Boolean = false
    var giftWrapItems: List<String>? = null
    var giftWrapCollection: String? = null
    var sortOrder: Int? = null
    var schedule: List<ServiceScheduleBean>? = null
    var turfs: List<MarketStoreTurf>? = null
    var categories: MutableList<MenuCategoryObject>? = null
    @JvmField
    var marketStoreSections: MutableList<MarketStoreSection>? = null

    /** True when the store does not take orders right now (flag from server or no open schedule slot now). */
    val isClosed1: Boolean
        get() {
            if (isClosed) return true
            val list = schedule ?: return false
            if (list.isEmpty()) return false
            val now = Calendar.getInstance()
            // Calendar: Sunday = 1; the schedule uses ISO days (Monday = 1 … Sunday = 7)
            val isoDay = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
            val minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
            return list.none { it.isActive && it.dayOfWeek == isoDay && it.isOpenAt(minutes) }
        }

    fun hasCategories(): Boolean = !categories.isNullOrEmpty()

    fun showRecommendations(): Boolean = showRecommendations

    /** The minimum-charge note is shown while the subtotal is below the store's minimum charge. */
    fun showMinimumCharge(subtotal: Double): Boolean = minimumCharge > 0 && subtotal < minimumCharge

    fun tagsContain(tag: String?): Boolean =
        tag != null && storeTags?.any { it.equals(tag, ignoreCase = true) } == true

    /** True when the point lies inside one of the store's turfs; a store without turfs delivers everywhere. */
    fun deliversTo(lat: Double?, lon: Double?): Boolean {
        val list = turfs
        if (list.isNullOrEmpty()) return true
        if (lat == null || lon == null) return false
        return list.any { it.contains(lat, lon) }
    }

    fun getEtaText(context: Context?): String =
        etaLabel ?: if (eta > 0) String.format(Locale.getDefault(), "%d min", eta) else ""

    /** The next opening time from the schedule ("HH:mm", with the weekday when [withDay]). */
    @JvmOverloads
    fun getOpeningTime(context: Context?, withDay: Boolean = false): String {
        val list = schedule?.filter { it.isActive } ?: return openingHours ?: ""
        if (list.isEmpty()) return openingHours ?: ""
        val now = Calendar.getInstance()
        val isoDay = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
        val minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        for (offset in 0..7) {
            val day = (isoDay - 1 + offset) % 7 + 1
            val next = list.filter { it.dayOfWeek == day && (offset > 0 || it.openMinutes() > minutes) }
                .minByOrNull { it.openMinutes() } ?: continue
            val time = next.timeOpenString ?: next.timeOpen ?: ""
            if (!withDay) return time
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_YEAR, offset)
            val dayName = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
            return "$dayName $time"
        }
        return openingHours ?: ""
    }

    override fun getIdentifier(): String = id

    override fun getItemLabel(): String = label ?: serviceTitle ?: ""

    override fun getItemIcon(): Int = 0

    override fun getItemImageUrl(): String? = imageUrl

    override fun getItemDescription(): String? = serviceDescription

    override fun getItemQty(): String? = null

    override fun getItemPrice(context: Context): String? = null

    override fun getPriceLabel(context: Context): String? = null

    override fun getItemThumbUrl(): String? = thumbUrl ?: imageUrl

    override fun getAction(): String? = null

    override fun getItemTag(): String? = tag

    override fun getItemViewType(): Int = 0

    override fun getColorizeIcon(): Boolean = false

    override fun getItemSorting(): Int? = sortOrder

    override fun isSameContent(`object`: IDiffItem): Boolean {
        if (`object` !is ServiceObject) return false
        return id == `object`.id && label == `object`.label && isClosed1 == `object`.isClosed1 &&
            isFavoriteStore == `object`.isFavoriteStore && eta == `object`.eta
    }

    override fun areItemsTheSame(`object`: IDiffItem): Boolean = haveSameIdentifier(`object`)

    override fun equals(other: Any?): Boolean = other is ServiceObject && other.id == id

    override fun hashCode(): Int = id.hashCode()
}
