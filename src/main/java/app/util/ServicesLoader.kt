/*
 * Copies a downloaded ServicesBean into the shared ServicesModel and asks the server for store
 * inventory. ServicesLoadTask does the bulk copy in doInBackground, off the main thread. Its
 * onPostExecute then hides the loading indicator, tells the LoadCallback whether any stores or
 * frequent orders came back, and asks the current activity's store view model, and in single-store
 * mode its product view model, to refresh. ServicesLoader and the task both read and write the
 * model returned by ServicesModel.instance, so fetchInventory sends nothing while servicesMap is
 * still empty.
 */
package app.util

import android.os.AsyncTask

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import app.calendar.MultiCallback

import com.dravirel.module.api.Rest
import com.dravirel.module.pojos.Cuisine
import com.dravirel.module.pojos.InventoryResponse
import com.dravirel.module.pojos.PopularSearchItem
import com.dravirel.module.pojos.services.HomePageCategoryBean
import com.dravirel.module.pojos.services.HomePageItemBean
import com.dravirel.module.pojos.services.ServicesBean
import com.dravirel.module.presentation.search.product.ProductsLocalSourceViewModel
import com.dravirel.module.presentation.search.stores.StoresLocalSourceViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils

import json.JsonList
import json.RequestParams

import logging.Logger

import productsearch.ProductsSearchAction

import request.RequestBuilder

import storesearch.StoresSearchAction

import java.util.ArrayList
import java.util.HashSet

class ServicesLoader(@JvmField val fragment: FragmentActivity?) {
    /**
     * The model is resolved once, at construction, from the given activity, which may be null.
     */
    @JvmField val servicesModel: ServicesModel = ServicesModel.instance(fragment)
    @JvmField var callback: LoadCallback<Any?>? = null

    // Requests the inventory of every loaded store that keeps one
    fun fetchInventory() {
        // Nothing is sent when offline or when no stores are loaded yet.
        if (!AppUtils.hasInternet() || servicesModel.servicesMap.isEmpty()) return
        // A set is used so a store id found in several map entries is sent only once.
        val ids = HashSet<String?>()
        for (value in servicesModel.servicesMap.values) {
            if (value.hasInventory) ids.add(value.id)
        }
        // Returns when no loaded store keeps an inventory, so an empty storeIds list is never
        // posted.
        if (ids.size == 0) return
        val prms = RequestParams()
        val body = RequestBuilder().apply { params = prms }
        val idsArray = JsonList()
        for (id in ids) {
            idsArray.add(id)
        }
        body.params!!.put("storeIds", idsArray)
        // The InventoryResponse is delivered to a MultiCallback built with this loader and the
        // value 7.
        Rest.api("inventory").params(body).response(InventoryResponse::class.java, MultiCallback(this, 7)).post()
    }

    /**
     * Executed with the ServicesBean as its first argument; the callback is only used in
     * onPostExecute, on the main thread.
     */
    class ServicesLoadTask(val callback: LoadCallback<Any?>?) : AsyncTask<Any?, Void?, Any?>() {
        override fun doInBackground(
            vararg resp: Any?,
        ): Any? {
            // A null bean ends the task with a null result, which onPostExecute reports as no
            // items.
            val servicesBean = resp[0] as ServicesBean? ?: return null
            val servicesModel = ServicesModel.instance()
            servicesModel.servicesInitialized = true
            // In single-store delivery mode, when that store does not deliver, its sections, items
            // and alerts are blanked. If there are also no banners, the store lists are emptied as
            // well, so initializeServices below receives no stores.
            if (servicesBean.stores.isNotEmpty() && servicesModel.singleStore && servicesModel.isDelivery && !servicesBean.stores[0].hasDelivery) {
                val emptyList = emptyList<Nothing>()
                servicesBean.homeSections = emptyList
                servicesBean.searchSections = emptyList
                servicesBean.items = emptyList
                servicesBean.alerts = emptyList
                if (servicesBean.banners.isEmpty()) {
                    servicesBean.stores = emptyList
                    servicesBean.nearByStores = emptyList
                }
            }
            servicesModel.alerts = servicesBean.alerts
            servicesModel.loadRecentlyOrdered = false
            servicesModel.feedbackText = servicesBean.feedbackText
            servicesModel.welcomeMessage = servicesBean.welcomeMessage
            servicesModel.banners = servicesBean.banners
            servicesModel.productRecommendations = servicesBean.productRecommendations
            servicesModel.turfs = servicesBean.turfs
            servicesModel.collectionGroups = servicesBean.collectionGroups
            servicesModel.closeMerchants = servicesBean.closeMerchants
            // The tenant comes from the first store, or is 0 when no stores arrived.
            servicesModel.idTenant = if (servicesBean.stores.isNotEmpty()) servicesBean.stores[0].idTenant else 0
            // Services, products and categories are loaded before the later steps, which look
            // items and stores up in the model through findMenuItemById and servicesMap.
            servicesModel.initializeServices(servicesBean.stores)
            servicesModel.initializeProducts(servicesBean.items, true)
            servicesModel.initializeCategories()
            servicesModel.creditCards = servicesBean.creditCards
            // A missing wallet amount becomes 0.0.
            servicesModel.amountInWallet = servicesBean.walletAmount ?: 0.0
            servicesModel.verifiedUser = servicesBean.verifiedUser
            if (servicesModel.singleStore && servicesBean.stores.isNotEmpty()) servicesModel.isStaging
            // Predefined notes are always reset, so a bean without notes leaves the list empty.
            // The lists handled below are replaced only when the bean carries them, and otherwise
            // keep their earlier contents.
            servicesModel.predefinedNotes.clear()
            if (servicesBean.predefinedNotes != null) servicesModel.predefinedNotes.addAll(servicesBean.predefinedNotes)
            // The support number changes only when the new one is a valid phone.
            if (AppUtils.isValidPhone(servicesBean.supportPhoneNumber)) servicesModel.setSupportPhoneNumber(
                servicesBean.supportPhoneNumber
            )
            if (servicesBean.defaultLocations != null && servicesBean.defaultLocations.isNotEmpty()) {
                servicesModel.defaultLocations.clear()
                servicesModel.defaultLocations.addAll(servicesBean.defaultLocations)
            }
            if (servicesBean.favorites != null) {
                servicesModel.favoriteIds.clear()
                servicesModel.favoriteIds.addAll(servicesBean.favorites)
            }
            if (servicesBean.notifyProducts != null) {
                servicesModel.notifyProductsIds.clear()
                servicesModel.notifyProductsIds.addAll(servicesBean.notifyProducts!!)
            }
            if (servicesBean.favoriteStores != null) {
                servicesModel.favoriteStoresIds.clear()
                servicesModel.favoriteStoresIds.addAll(servicesBean.favoriteStores)
                servicesModel.buildFavoriteStores()
            }
            if (servicesBean.marketTags != null) servicesModel.initializeTags(servicesBean.marketTags)
            if (servicesBean.storeTags != null) {
                servicesModel.cuisines.clear()
                for (it in servicesBean.storeTags) servicesModel.cuisines.add(Cuisine(it, false))
            }
            if (servicesBean.frequentlyOrdered != null) {
                servicesModel.recentlyOrdered.clear()
                // Ids that match no menu item are dropped, so recentlyOrdered can be shorter than
                // the list sent.
                for (u in servicesBean.frequentlyOrdered) {
                    val `object` = servicesModel.findMenuItemById(u)
                    if (`object` != null) servicesModel.recentlyOrdered.add(`object`)
                }
            }
            if (servicesBean.popularSearches != null) {
                val items = ArrayList<PopularSearchItem>()
                for (word in servicesBean.popularSearches) items.add(PopularSearchItem(word))
                // A new LiveData object replaces the old one, so observers still attached to the
                // previous object are not given these searches.
                servicesModel.popularSearchesData = MutableLiveData(items)
            }
            // Both page maps are emptied on every load. Only homePages is refilled here, keyed by
            // page id, so a later page with the same id replaces an earlier one.
            servicesModel.homePages.clear()
            servicesModel.searchPages.clear()
            if (servicesBean.pages != null) {
                for (it in servicesBean.pages) servicesModel.homePages.put(it.id, it)
            }
            servicesModel.buildHomePageSections(servicesBean.homeSections)
            servicesModel.buildSearchPageSections(servicesBean.searchSections)
            // Takes the first no-services card already among the home sections, of either the
            // delivery or the pickup kind.
            var noServicesBean: HomePageCategoryBean? = null
            for (bean in servicesModel.homePage.items) {
                if (bean is HomePageCategoryBean) {
                    val b = bean
                    if (b.type == HomePageCategoryBean.Type.NO_SERVICES || b.type == HomePageCategoryBean.Type.NO_SERVICE_PICKUP) {
                        noServicesBean = b
                        break
                    }
                }
            }
            servicesModel.setPickupStores(if (servicesBean.pickupStores != null) servicesBean.pickupStores else ArrayList())
            // With no services loaded, the home page is cut down to one no-services card: the one
            // found above, or a new card whose type follows delivery or pickup mode. When services
            // exist, a leftover no-services card is removed.
            if (servicesModel.servicesMap.isEmpty()) {
                servicesModel.homePage.clear()
                if (noServicesBean == null) {
                    noServicesBean = HomePageCategoryBean()
                    noServicesBean.type =
                        if (servicesModel.isDelivery) HomePageCategoryBean.Type.NO_SERVICES else HomePageCategoryBean.Type.NO_SERVICE_PICKUP
                    noServicesBean.label = servicesModel.noServicesMessage
                    noServicesBean.setShowActionText(false)
                    noServicesBean.items = ArrayList<HomePageItemBean>()
                }
                servicesModel.homePage.items.add(0, noServicesBean)
            } else if (noServicesBean != null) servicesModel.homePage.items.remove(noServicesBean)
            // Banners are inserted at index 0 after the no-services step, so they end up above it.
            // For example, with no services and two banners, items become [BANNERS with 2 entries,
            // no-services card].
            val banners = servicesModel.banners
            if (banners != null && banners.isNotEmpty()) {
                val b = HomePageCategoryBean()
                b.sortOrder = -100
                b.type = HomePageCategoryBean.Type.BANNERS
                for (it in servicesModel.banners!!) b.items.add(HomePageItemBean(it))
                servicesModel.homePage.items.add(0, b)
            }
            if (servicesBean.negativeFeedbackList != null) servicesModel.negativeFeedbackList =
                servicesBean.negativeFeedbackList
            if (servicesBean.positiveFeedbackList != null) servicesModel.positiveFeedbackList =
                servicesBean.positiveFeedbackList
            servicesModel.loadCartFromStorage()
            EventManager.instance.updateFavorites(null)
            if (servicesModel.singleStore && servicesBean.stores.isNotEmpty()) {
                // In single-store mode the first store becomes the active one.
                servicesModel.activeService = servicesBean.stores[0]
                // The active store is not listed among its near-by stores
                servicesModel.nearByStores =
                    servicesBean.nearByStores.filter { it.id != servicesModel.activeService?.id }
                val activeService = servicesModel.activeService
                if (activeService != null) {
                    // postValue is used because this runs on the background thread; a store
                    // without popular searches clears the value.
                    if (servicesBean.stores[0].popularSearches.isNullOrEmpty()) servicesModel.popularSearchesData.postValue(
                        null)
                    else {
                        val popularSearchesData: MutableList<PopularSearchItem> = ArrayList()
                        // The Arabic comma is used as separator when the text contains one
                        val separator =
                            if (activeService.popularSearches!!.contains("\u060c")) "\u060c" else ","
                        // For example, "milk,bread" gives the two items "milk" and "bread", while
                        // text without the separator becomes one item. Pieces are not trimmed, so
                        // "milk, bread" gives " bread".
                        if (activeService.popularSearches!!.contains(separator)) {
                            for (s in activeService.popularSearches!!.split(
                                Regex(separator)
                            ).toTypedArray()) popularSearchesData.add(PopularSearchItem(s))
                        } else {
                            popularSearchesData.add(
                                PopularSearchItem(activeService.popularSearches!!)
                            )
                        }
                        // This replaces the LiveData set from the bean's popularSearches above.
                        servicesModel.popularSearchesData = MutableLiveData(popularSearchesData)
                    }
                }
            }
            if (AppUtils.hasInternet()) EventManager.instance.checkFeedback()
            return servicesBean
        }

        override fun onPostExecute(response: Any?) {
            // The result of doInBackground arrives here on the main thread.
            val servicesBean = response as ServicesBean?
            AppUtils.hideLoading()
            if (callback != null) {
                // True when at least one store arrived, or when the frequently-ordered list is
                // present and non-empty. A null bean gives false.
                var hasItems =
                    servicesBean != null && (!servicesBean.stores.isNullOrEmpty() || servicesBean.frequentlyOrdered != null && !servicesBean.frequentlyOrdered!!.isEmpty())
                callback.onLoadComplete(hasItems)
                val model = ServicesModel.instance()
                val currentActivity = model.currentActivity
                // The delegate resolves the view model from the model's current activity the first
                // time it is read, on the next line.
                val viewModel: StoresLocalSourceViewModel by currentActivity.viewModels()
                viewModel.onAction(
                    StoresSearchAction.Update
                )
                // In single-store mode the product search is refreshed as well.
                if (ServicesModel.instance().singleStore) ProductsDbPreparer().prepareProducts("")
            }
            Logger.log("POST_COMPLETE")
        }
    }

    class ProductsDbPreparer {
        fun prepareProducts(storeId: String?) {
            // A null storeId does nothing; any other value is sent as an Update action to the
            // activity's product view model.
            if (storeId == null) return
            val model = ServicesModel.instance()
            val currentActivity = model.currentActivity
            val viewModel: ProductsLocalSourceViewModel by currentActivity.viewModels()
            // Store loads answer on a network thread; the activity's view models are reached on
            // the main thread only.
            currentActivity.runOnUiThread {
                viewModel.onAction(
                    ProductsSearchAction.Update(storeId)
                )
            }
        }
    }

    /**
     * ServicesLoadTask only calls onLoadComplete, passing whether any items arrived.
     */
    interface LoadCallback<T> {
        fun onLoadStart()
        fun onLoadComplete(result: T)
    }
}
