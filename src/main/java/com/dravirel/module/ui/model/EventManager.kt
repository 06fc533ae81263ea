package com.dravirel.module.ui.model

import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.services.PurchaseOrderObject
import org.greenrobot.eventbus.EventBus

/**
 * Posts the app's EventBus events (cart, grid items, favourites, nav bar, login, banners, deep
 * links, feedback, repeat orders...) that screens subscribe to.
 */
class EventManager private constructor() {

    /** A cart line changed; screens refresh their totals and badges. */
    class UpdateCartEvent

    /** The product with this id changed (quantity, favourite or notify-me). */
    class UpdateItemEvent(val id: String?)

    /** Favourite products or stores changed; id is the product, when known. */
    class UpdateFavoritesEvent(val id: String?)

    /** Shows or hides the navigation bar. */
    class NavBarEvent(val show: Boolean)

    /** Highlights the nav-bar tab at this index. */
    class NavBarColorEvent(val index: Int)

    /** Pops back to the main screen. */
    class PopToMainEvent

    /** Asks the user to sign in. */
    class LoginEvent

    /** The user's data changed (after sign-in or a profile check). */
    class DisplayUserInfoEvent

    /** Re-checks the user's credibility with the server. */
    class CheckCredibility(val isSingUp: Boolean)

    /** Asks the server whether a finished order awaits feedback. */
    class GetOrderFeedback

    /** Runs the pending deep link. */
    class ConsumeDifferedLink

    /** Reloads the active orders badge. */
    class RefreshActiveOrders

    /** Opens the banner with this id. */
    class ShowBanner(val id: String?)

    /** Opens this banner. */
    class DisplayBanner(val banner: BannerDto)

    /** Feedback was sent with this store rating. */
    class SubmitFeedback(val rate: Double?)

    /** Puts the items of a past order in the cart. */
    class RepeatOrderEvent(val purchaseOrder: PurchaseOrderObject)

    /** The cuisine selection changed. */
    class CuisineEvent

    /** Filters the home stores by the selected cuisines; kept for home to take when it starts again. */
    class FilterStoresEvent(val applyFilter: Boolean?, val showFiltersList: Boolean)

    /** Selects this address, reloading the market when asked. */
    class UpdateAddressEvent(val addressObject: AddressObject, val reloadMarket: Boolean)

    /** Reloads the market. */
    class LoadServices(val showLoader: Boolean)

    /** The chat unread count may have changed. */
    class UpdateChatEvent

    private fun post(event: Any) {
        EventBus.getDefault().post(event)
    }

    fun updateCart() = post(UpdateCartEvent())

    fun updateGridItem(id: String?) = post(UpdateItemEvent(id))

    fun updateFavorites(id: String?) = post(UpdateFavoritesEvent(id))

    fun updateNavBar(show: Boolean) = post(NavBarEvent(show))

    fun updateNavBarColor(index: Int) = post(NavBarColorEvent(index))

    /** With loggedIn the user's data is refreshed on screen; otherwise the sign-in prompt shows. */
    @JvmOverloads
    fun login(loggedIn: Boolean = false) = post(if (loggedIn) DisplayUserInfoEvent() else LoginEvent())

    fun checkCredibility(isSignUp: Boolean) = post(CheckCredibility(isSignUp))

    fun checkFeedback() = post(GetOrderFeedback())

    fun consumeDifferedLink() = post(ConsumeDifferedLink())

    fun showBanner(id: String?) = post(ShowBanner(id))

    fun displayBanner(banner: BannerDto) = post(DisplayBanner(banner))

    fun feedbackSubmitted(rate: Double?) = post(SubmitFeedback(rate))

    fun repeatOrder(order: PurchaseOrderObject) = post(RepeatOrderEvent(order))

    fun updateCuisines() = post(CuisineEvent())

    fun filterStores(applyFilter: Boolean?, showFiltersList: Boolean) =
        EventBus.getDefault().postSticky(FilterStoresEvent(applyFilter, showFiltersList))

    fun updateChat() = post(UpdateChatEvent())

    companion object {
        @JvmField
        val instance = EventManager()

        @JvmStatic
        fun getInstance(): EventManager = instance
    }
}
