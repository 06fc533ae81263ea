/*
 * Analytics recorder that keeps each tracked event, its name and property map, in an in-memory
 * list and writes it to the debug log. Each public helper builds a fixed event name and its
 * properties and goes through track. The identify calls set the user id that account deletion
 * later reports. initialize stores the application context and the current id, but track itself
 * depends on neither.
 */
package com.dravirel.module.core.analytics

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.dravirel.module.api.Api
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import java.util.Collections

/**
 * Records the app's analytics events (screens, sign-in, cart, coupons, banners, support...) with
 * their properties; each event is kept in [events] and written to the log.
 */
object Segment : IAnalytics {

    /** An event as recorded: its name and properties. */
    class Event(val name: String, val properties: Map<String, Any?>)

    private const val TAG = "Segment"

    /** Every event recorded in this process, oldest first. */
    @JvmField
    val events: MutableList<Event> = Collections.synchronizedList(ArrayList())

    /**
     * Holds only the application context, so this object does not keep an activity alive.
     */
    private var context: Context? = null
    /**
     * The id reported with account deletion. It comes from getUniqueId in initialize or the first
     * identify, or from the control uid given to the sign-in identify, whichever ran last.
     */
    private var userId: String? = null

    /**
     * events is a synchronized list, so track may be called from any thread. Nothing here removes
     * entries, so the list grows for the life of the process.
     */
    override fun track(event: String, properties: Map<String, Any?>) {
        events.add(Event(event, properties))
        Log.d(TAG, "$event $properties")
    }

    override fun screen(name: String) = track("Screen Viewed", mapOf("name" to name))

    /**
     * A null item or collection gives null property values rather than failing; for example, a
     * null collection sends collection = null.
     */
    private fun product(item: MenuItemObject?, collection: CollectionData?): Map<String, Any?> = mapOf(
        "product_id" to item?.id,
        "name" to item?.label,
        "price" to item?.price,
        "quantity" to item?.itemsOrdered,
        "store_id" to item?.storeId,
        "collection" to collection?.id
    )

    private fun store(service: ServiceObject?): Map<String, Any?> =
        mapOf("store_id" to service?.id, "store" to service?.label)

    fun initialize(context: Context) {
        this.context = context.applicationContext
        userId = IAnalytics.getUniqueId()
    }

    fun identify(activity: Activity) {
        // Refreshes the id first, so a newly signed-in user's uid replaces the anonymous install
        // id.
        userId = IAnalytics.getUniqueId()
        track("Identify", mapOf("user_id" to userId))
    }

    fun identify(
        screen: Activity,
        controlUID: String?,
        name: String?,
        phone: String?,
        email: String?,
        doubleOptIn: Boolean?,
        isSignUp: Boolean
    ) {
        // The given uid replaces the id outright, even when it is null.
        userId = controlUID
        track(
            if (isSignUp) "Signed Up" else "Signed In",
            mapOf("user_id" to controlUID, "name" to name, "phone" to phone, "email" to email, "double_opt_in" to doubleOptIn)
        )
    }

    fun firstAppOpen() = track("Application Installed")

    fun languageSelected(language: String) = track("Language Selected", mapOf("language" to language))

    fun activationStarted() = track("Activation Started")

    fun activationCompleted() = track("Activation Completed")

    fun accountConfirmationStarted() = track("Account Confirmation Started")

    fun accountConfirmationComplete() = track("Account Confirmation Completed")

    /** Records the deletion, asks the server to delete the account, then signs out. */
    fun deleteAccount(activity: Activity) {
        // Recorded before the server is asked, whatever its answer turns out to be.
        track("Account Deleted", mapOf("user_id" to userId))
        // runOnUiThread moves the logout onto the main thread whichever thread the callback
        // arrives on; an activity that is not a FragmentActivity reaches logout as null.
        Api.getInstance().deleteAccount { activity.runOnUiThread { AppUtils.logout(activity as? FragmentActivity) } }
    }

    fun addressCreated(address: AddressObject?) = track("Address Created", mapOf("code" to address?.code))

    fun creditCardAdded() = track("Credit Card Added")

    fun bannerViewed(banner: BannerDto?) = track("Banner Viewed", mapOf("banner_id" to banner?.id))

    fun cartViewed(service: ServiceObject?) = track("Cart Viewed", store(service))

    @JvmStatic
    fun productAdded(item: MenuItemObject?, collection: CollectionData?) = track("Product Added", product(item, collection))

    @JvmStatic
    fun productRemoved(item: MenuItemObject?, collection: CollectionData?) = track("Product Removed", product(item, collection))

    fun productZoomed(item: MenuItemObject?, collection: CollectionData?) = track("Product Zoomed", product(item, collection))

    fun productNotifyMe(item: MenuItemObject?, collection: CollectionData?) = track("Product Notify Me", product(item, collection))

    fun productsSearched(query: String) = track("Products Searched", mapOf("query" to query))

    fun couponEntered(orderId: String?, couponId: String, couponName: String) =
        track("Coupon Entered", mapOf("order_id" to orderId, "coupon_id" to couponId, "coupon_name" to couponName))

    fun couponDenied(orderId: String?, couponId: String, couponName: String, reason: String) =
        track("Coupon Denied", mapOf("order_id" to orderId, "coupon_id" to couponId, "coupon_name" to couponName, "reason" to reason))

    /**
     * The order id is added to the store's two properties, giving three in all.
     */
    fun supportContacted(orderUid: String?, service: ServiceObject?) =
        track("Support Contacted", store(service) + ("order_id" to orderUid))

    fun driverContacted(orderUid: String?, service: ServiceObject?) =
        track("Driver Contacted", store(service) + ("order_id" to orderUid))
}
