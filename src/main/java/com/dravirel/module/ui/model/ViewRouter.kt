/*
 * Opens screens, sheets and alerts from any caller by resolving a NavController from the given
 * activity and navigating to a destination id. Destination screens get their inputs in two ways:
 * Bundle arguments, with CollectionData and feedback sent as Gson JSON strings, and fields set on
 * the shared ServicesModel (activeService, cartService, activeOrder, promo) just before
 * navigating. When no controller can be found, a navigation does nothing and shows nothing to the
 * user. Alerts are built with AlertDialogBuilder, and snack messages fall back to a Toast when
 * there is no activity view to attach to. The one shared instance lives in the companion; its only
 * state is the open address picker, which showAddressPopup closes before it shows a new one.
 */
package com.dravirel.module.ui.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.callbacks.Callback0
import app.popup.AlertDialogBuilder
import app.popup.ListAlertDialog
import app.popup.SendFeedbackPopup
import app.popup.SuggestItemsPopup
import com.dravirel.module.MainActivity
import com.dravirel.module.api.Rest
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.presentation.feedback.FeedbackSheet
import com.dravirel.module.presentation.profile.AccountInfoSheet
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.utils.AppUtils
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import json.RequestParams
import uk.co.dranora.R

/**
 * Opens the app's screens, sheets and alerts from anywhere: stores, products, basket, checkout,
 * orders, pages, web views, the address picker, promo results and snack messages.
 */
class ViewRouter private constructor() {

    /**
     * The address picker last shown. It is set in showAddressPopup and nulled only by
     * hideAddressPopup, so it stays set after an item click has dismissed the dialog.
     */
    private var addressDialog: ListAlertDialog<*>? = null

    /**
     * MainActivity hands out its own controller; any other activity is searched for the
     * nav_host_fragment container. A missing view or a view without a NavController makes
     * findNavController throw, and both exceptions become null.
     */
    private fun navController(activity: Activity?): NavController? {
        if (activity == null) return null
        if (activity is MainActivity) return activity.navController
        return try {
            Navigation.findNavController(activity, R.id.nav_host_fragment)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
    }

    /**
     * Every router navigation goes through here; a null activity or a null controller drops the
     * call.
     */
    private fun navigate(activity: Activity?, destination: Int, args: Bundle? = null) {
        navController(activity)?.navigate(destination, args)
    }

    /** Opens a store: its grid, or the pick-and-drop screen for courier stores. */
    fun goToServiceProvider(
        activity: MyAppCompatActivity?,
        slug: String?,
        category: String? = null,
        block: Any? = null,
        productId: String? = null,
        collectionData: CollectionData? = null,
        fromSearchPage: Boolean = false
    ) {
        // The slug may be a provider name or a provider id; a null activity or slug opens nothing.
        if (activity == null || slug == null) return
        val model = ServicesModel.instance()
        // Looks the slug up by name first, then by id, so a string that matches one provider's
        // name and another's id opens the one matched by name.
        val service = model.findProviderByName(slug) ?: model.findProviderById(slug)
        if (service == null) {
            showSnack(activity, R.string.service_not_found)
            return
        }
        // Destination screens read these model fields; goToItem becomes null when productId is
        // null or matches no menu item.
        model.activeService = service
        model.goToCategory = category
        model.goToItem = productId?.let { model.findMenuItemById(it) }
        // block is either a Bundle of extra arguments or a String block key. A Bundle is copied so
        // the puts below do not land in the caller's bundle.
        val args = (block as? Bundle)?.let { Bundle(it) } ?: Bundle()
        // Prefers the provider's own slug, so a lookup that matched by id still passes the slug
        // on.
        args.putString("activeService", service.slug ?: slug)
        if (block is String) args.putString("block", block)
        args.putBoolean("fromSearchPage", fromSearchPage)
        collectionData?.let { args.putString("collectionData", Gson().toJson(it)) }
        // Courier providers open the pick-and-drop screen and every other provider opens the grid,
        // both with the same arguments.
        navigate(activity, if (service.isCourier) R.id.pickDropFragment else R.id.finalGridFragment, args)
    }

    /** Lists the stores of a group (by their ids). */
    fun goToServiceGroup(activity: MyAppCompatActivity?, label: String?, services: List<String>, collectionData: CollectionData? = null) {
        val args = Bundle()
        args.putString("label", label)
        // putStringArrayList needs an ArrayList, so the list is copied.
        args.putStringArrayList("services", ArrayList(services))
        collectionData?.let { args.putString("collectionData", Gson().toJson(it)) }
        navigate(activity, R.id.providersFragment, args)
    }

    /** Lists the stores carrying a market tag. */
    fun goToServiceGroup(activity: MyAppCompatActivity?, label: String?, marketTag: String?) {
        val args = Bundle()
        args.putString("label", label)
        args.putString("marketTag", marketTag)
        navigate(activity, R.id.providersFragment, args)
    }

    /** Opens a home page by id. */
    fun gotToPage(activity: MyAppCompatActivity?, pageId: String) {
        val args = Bundle()
        args.putString("pageId", pageId)
        navigate(activity, R.id.pageFragment, args)
    }

    /** Opens the search page's collections under the title of the one whose "view all" was tapped. */
    fun viewSearchPageCollection(activity: MyAppCompatActivity?, label: String?) {
        val args = Bundle()
        args.putString("title", label)
        navigate(activity, R.id.searchPageCollectionFragment, args)
    }

    /** Opens the collection with this id in its store's grid. */
    fun openCollection(activity: FragmentActivity?, collectionId: String?) {
        val model = ServicesModel.instance()
        // With no active service it falls back to the single-store service; with neither, nothing
        // opens.
        val service = model.activeService ?: model.singleStoreService ?: return
        // A null or unknown collection id leaves category null, so the store opens with no
        // category chosen.
        val category = collectionId?.let { model.collectionsMap[it] }
        // An activity that is not a MyAppCompatActivity becomes null after the cast, and
        // goToServiceProvider then returns without navigating.
        goToServiceProvider(activity as? MyAppCompatActivity, service.slug, category?.label, null, null, null)
    }

    /** Opens the product screen. */
    @JvmOverloads
    fun viewProduct(
        activity: FragmentActivity?,
        product: MenuItemObject,
        collectionData: CollectionData?,
        isEditable: Boolean,
        showStore: Boolean,
        fromDeepLink: Boolean = false
    ) {
        val args = Bundle()
        // The key is a literal string, and the product screen must read it with exactly this text.
        args.putSerializable("productViewModel.dataState.value.product", product)
        collectionData?.let { args.putString("collectionData", Gson().toJson(it)) }
        args.putBoolean("isEditable", isEditable)
        args.putBoolean("showStore", showStore)
        args.putBoolean("fromDeepLink", fromDeepLink)
        navigate(activity, R.id.productFragment, args)
    }

    /** Shows a set of products (gift wrap, alternatives) on the product collection screen. */
    fun viewProductCollection(activity: MyAppCompatActivity?, products: List<MenuItemObject>, collectionData: CollectionData?) {
        // An empty list opens nothing. A single product skips the collection screen and opens
        // straight on its product screen, editable and without the store.
        if (products.isEmpty()) return
        if (products.size == 1) {
            viewProduct(activity, products[0], collectionData, true, false)
            return
        }
        val args = Bundle()
        // Only ids are passed, so the collection screen has to resolve them again. Products with a
        // null id are left out.
        args.putStringArrayList("products", products.mapNotNullTo(ArrayList()) { it.id })
        collectionData?.let { args.putString("collectionData", Gson().toJson(it)) }
        navigate(activity, R.id.productCollectionFragment, args)
    }

    /** Shows the out-of-stock product's alternatives, else its own screen. */
    fun showAlternatives(activity: FragmentActivity?, product: MenuItemObject) {
        val model = ServicesModel.instance()
        // Alternative ids that the model cannot resolve are skipped, and a null list counts as
        // empty, so the fallback below opens the product itself.
        val alternatives = product.alternativeItems?.mapNotNull { model.findMenuItemById(it) } ?: emptyList()
        if (alternatives.isEmpty()) {
            viewProduct(activity, product, null, true, false)
            return
        }
        // The alternatives are shown as a SEARCH-type collection labelled with the product's name.
        viewProductCollection(activity as? MyAppCompatActivity, alternatives,
            CollectionData("alternatives", product.itemLabel, CollectionData.Type.SEARCH))
    }

    /** Opens the basket of this store. */
    fun goToBasket(activity: FragmentActivity?, service: ServiceObject, args: Bundle?) {
        val model = ServicesModel.instance()
        // The passed service becomes the cart and active service only where none is set yet, so an
        // existing cart or active store keeps its place.
        if (model.cartService == null) model.cartService = service
        model.activeService = model.activeService ?: service
        navigate(activity, R.id.basketFragment, args)
    }

    /** Opens checkout for the store's cart. */
    fun startCheckout(activity: FragmentActivity?, service: ServiceObject?) {
        val model = ServicesModel.instance()
        // A null service keeps whichever cart service is already set.
        if (service != null) model.cartService = service
        navigate(activity, R.id.checkoutFragment)
    }

    /** Loads the order from the server and opens its details. */
    fun openOrderDetails(activity: FragmentActivity?, orderUid: String?) {
        // A null activity or uid opens nothing.
        if (activity == null || orderUid == null) return
        // POSTs to getOrderDetails/<uid> with empty params behind a loader; the details screen
        // opens only from the response callback.
        Rest.request()
            .uri("getOrderDetails/$orderUid")
            .params(RequestParams())
            .showLoader(activity.getString(R.string.loader_text))
            .response(PurchaseOrderObject::class.java) { order ->
                if (order is PurchaseOrderObject && !activity.isFinishing) {
                    // The order travels through the model, not through arguments. The callback
                    // skips this when the response is not a PurchaseOrderObject or the activity is
                    // finishing.
                    ServicesModel.instance().activeOrder = order
                    navigate(activity, R.id.orderDetailsFragment)
                }
            }
            .post()
    }

    /** Opens the web page inside the app. */
    fun loadWebview(activity: FragmentActivity?, url: String) {
        val args = Bundle()
        args.putString("url", url)
        navigate(activity, R.id.profileWebViewFragment, args)
    }

    /** Opens product search. */
    fun searchProducts(activity: MyAppCompatActivity?) {
        val args = Bundle()
        args.putBoolean("showNavBar", false)
        navigate(activity, R.id.searchFragment, args)
    }

    /** Goes back to the home screen. */
    fun goHome(activity: FragmentActivity?) {
        navigate(activity, R.id.homeFragment)
    }

    /** Pops everything above the home screen. */
    fun popToMain(activity: FragmentActivity?) {
        val controller = navController(activity) ?: return
        // popBackStack returns false when home is not on the back stack; home is then pushed
        // fresh.
        if (!controller.popBackStack(R.id.homeFragment, false)) controller.navigate(R.id.homeFragment)
    }

    /**
     * Lets the user pick one of the saved addresses, or add one. The choice is passed to
     * onSelected (or becomes the current address when there is no callback).
     */
    fun showAddressPopup(
        activity: FragmentActivity?,
        title: Int,
        service: Any? = null,
        isPickup: Boolean = false,
        addNewOnTop: Boolean = false,
        continueFinish: Boolean = false,
        onSelected: ((AddressObject) -> Unit)? = null
    ) {
        // Nothing is shown for a null or finishing activity.
        if (activity == null || activity.isFinishing) return
        val model = ServicesModel.instance()
        val items = ArrayList<SearchResultItem>()
        model.getLocations().forEach { address ->
            val item = SearchResultItem()
            item.label = address.itemLabel
            item.description = address.getItemDescription()
            item.icon = R.drawable.pin_simple
            // Each saved address is carried in data, and the click handler uses it to tell saved
            // rows from the add row.
            item.data = address
            items.add(item)
        }
        // The add row has no data, and that null is how the click handler spots it.
        val addNew = SearchResultItem()
        addNew.label = activity.getString(R.string.new_address)
        addNew.icon = R.drawable.plus_icon
        if (addNewOnTop) items.add(0, addNew) else items.add(addNew)
        // Any picker still open is closed so only one is tracked at a time.
        hideAddressPopup()
        val dialog = ListAlertDialog<SearchResultItem>(activity)
        dialog.setTitle(activity.getString(title))
        dialog.setItems(items)
        dialog.setOnItemClick { item ->
            dialog.dismissDialog()
            val address = item.data as? AddressObject
            if (address == null) {
                // service may be a ServiceObject, whose slug is used, or a slug String; anything
                // else passes null as the service.
                AppUtils.openAddAddress(activity, isPickup, false, false, (service as? ServiceObject)?.slug ?: service as? String, continueFinish)
            } else if (onSelected != null) {
                onSelected(address)
            } else {
                // With no callback, the picked address becomes current and a cart update is
                // requested.
                model.setCurrentAddress(address)
                EventManager.instance.updateCart()
            }
        }
        addressDialog = dialog
        dialog.show()
    }

    /** Closes the address picker if it is open. */
    fun hideAddressPopup() {
        addressDialog?.dismissDialog()
        addressDialog = null
    }

    /** Applies a validated promo code to the basket and tells the caller. */
    fun applyPromo(activity: FragmentActivity?, promo: PromoResultBean, onApplied: (() -> Unit)? = null) {
        val model = ServicesModel.instance()
        // Stores the promo and the redeemed flag, clears previousCalculateBasketParam (as
        // refreshData in AppUtils also does) and then asks for a cart update. onApplied runs
        // straight after that request.
        model.promo = promo
        model.hasPromoCodeRedeemed = true
        model.previousCalculateBasketParam = null
        EventManager.instance.updateCart()
        onApplied?.invoke()
    }

    /** Opens the sheet with the user's account details. */
    fun displayAccountInfo(activity: FragmentActivity?) {
        activity ?: return
        // A null activity shows nothing; the sheet is tagged with its class name.
        AccountInfoSheet().show(activity.supportFragmentManager, AccountInfoSheet::class.java.name)
    }

    /** Starts phone verification (OTP) for the new number. */
    fun verifyPhone(activity: FragmentActivity?, phone: String?) {
        activity ?: return
        val intent = Intent(activity, AuthActivity::class.java)
        // AuthActivity reads these extras: the flag that it was opened from the user info screen,
        // and the new number.
        intent.putExtra("isFromUserInfoScreen", true)
        intent.putExtra("phone_number_update", phone)
        activity.startActivity(intent)
    }

    /** Opens the order feedback sheet. */
    fun openFeedback(activity: FragmentActivity?, feedback: FeedbackDto) {
        activity ?: return
        val sheet = FeedbackSheet()
        val args = Bundle()
        // The DTO reaches the sheet as a Gson JSON string under the sheet's own key.
        args.putString(FeedbackSheet.FEEDBACK_DTO_KEY, Gson().toJson(feedback))
        sheet.arguments = args
        sheet.show(activity.supportFragmentManager, FeedbackSheet::class.java.name)
    }

    /** Opens the app feedback popup. */
    fun sendFeedback(activity: FragmentActivity) {
        SendFeedbackPopup(activity).show()
    }

    /** Opens the "suggest items" popup. */
    fun suggestItems(activity: FragmentActivity) {
        SuggestItemsPopup(activity).show()
    }

    /**
     * The resource variant; a null context shows nothing.
     */
    fun showSnack(context: Context?, message: Int) {
        context ?: return
        showSnack(context, context.getString(message))
    }

    /** A short message at the bottom of the current screen, with an optional action. */
    @JvmOverloads
    fun showSnack(context: Context?, message: String?, duration: Int = Snackbar.LENGTH_LONG, action: Pair<String, View.OnClickListener>? = null) {
        if (context == null || message == null) return
        // Only an Activity has a content root to attach a Snackbar to. Any other context gets a
        // long Toast instead, which drops both the duration and the action.
        val root = (context as? Activity)?.findViewById<View>(android.R.id.content)
        if (root == null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            return
        }
        val snackbar = Snackbar.make(root, message, duration)
        action?.let { snackbar.setAction(it.first, it.second) }
        snackbar.show()
    }

    /** An alert with a single OK button. */
    fun error(title: String?, message: String?) {
        // Uses the model's current activity, not a passed one, and shows nothing when there is
        // none or it is finishing. runOnUiThread lets background callers use it.
        val activity = ServicesModel.instance().currentActivity ?: return
        if (activity.isFinishing) return
        activity.runOnUiThread {
            AlertDialogBuilder(activity).apply {
                // A null title or message shows as empty text.
                setTitle(title ?: "")
                setMessage(message ?: "")
                setConfirmText(activity.getString(R.string.label_ok))
                setCancelVisible(false)
            }.show()
        }
    }

    /** A confirmation alert; onConfirm gets the dialog. */
    @JvmOverloads
    fun warnConfirm(activity: FragmentActivity?, message: Int, confirmText: Int = R.string.confirm, onConfirm: (AlertDialogBuilder) -> Unit) {
        activity ?: return
        AlertDialogBuilder(activity).apply {
            setMessageRes(message)
            setConfirmText(activity.getString(confirmText))
            setCancelVisible(true)
            setCancelText(activity.getString(R.string.cancel))
            // The dialog is dismissed before onConfirm receives it.
            setConfirmListener { dialog ->
                dialog.dismissDialog()
                onConfirm(dialog)
            }
        }.show()
    }

    /** A titled alert with confirm and cancel texts. */
    fun warnWithConfirmAndCancel(
        activity: FragmentActivity,
        title: String,
        message: String,
        confirmText: String,
        cancelText: String,
        onConfirm: () -> Unit,
        onCancel: (() -> Unit)? = null
    ) {
        AlertDialogBuilder(activity).apply {
            setTitle(title)
            setMessage(message)
            setConfirmText(confirmText)
            setCancelVisible(true)
            setCancelText(cancelText)
            setConfirmListener { dialog ->
                dialog.dismissDialog()
                onConfirm()
            }
            // Cancel dismisses too; onCancel is optional.
            setCancelListener { dialog ->
                dialog.dismissDialog()
                onCancel?.invoke()
            }
        }.show()
    }

    /** Tells the user their account state changed (verified or not). */
    fun showUserAlert(activity: FragmentActivity, message: String, title: String) {
        AlertDialogBuilder(activity).apply {
            setTitle(title)
            setMessage(message)
            setConfirmText(activity.getString(R.string.label_ok))
            setCancelVisible(false)
        }.show()
    }

    /** Tells the user a cash-back reached their wallet. */
    fun showCashBackAlert(activity: FragmentActivity, message: String, title: String) {
        // Shown exactly like showUserAlert, with one OK button.
        showUserAlert(activity, message, title)
    }

    /**
     * The single shared router, exposed as a Java field and through getInstance.
     */
    companion object {
        @JvmField
        val instance = ViewRouter()

        @JvmStatic
        fun getInstance(): ViewRouter = instance

        /** The snackbar's undo action: closes it and runs the undo. */
        @JvmStatic
        fun showUndo(undo: Callback0, snackbar: Snackbar, view: View) {
            // The snackbar is closed before the undo callback runs.
            snackbar.dismiss()
            undo.invoke()
        }
    }
}
