/*
 * Shows the shopping basket for one service held by the shared model, and lets the user clear it
 * or go on to checkout. onViewCreated picks the service, binds the basket list, the list of items
 * that need updating, the header variant, the recommendations and the checkout button. After that,
 * refreshBasket recalculates totals and redraws the notes, lists and empty state. activeService is
 * lateinit and is set only when the model supplies a service, so onResume checks that before
 * refreshing. EventBus registration runs from onStart to onStop, and item update events redraw the
 * basket while the fragment is visible.
 */
package com.dravirel.module.presentation.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.base.fragment.Fragments
import com.dravirel.module.databinding.BasketFragmentBinding
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.validator.ValidatorHelper
import comparators.ItemCreatedAtComparator
import comparators.ItemIdComparator
import app.checkout.adapter.ItemLabelComparator
import java.text.NumberFormat
import app.search.ViewClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.popup.AlertDialogBuilder
import uk.co.dranora.R

class BasketFragment : CartBaseFragment(FragmentTypes.BASKET) {

    override val screenName: String
        get() = "Basket"

    /**
     * Assigned in onViewCreated from cartService, falling back to activeService; if both are null
     * it stays uninitialised and the rest of the view setup is skipped.
     */
    lateinit var activeService: ServiceObject

    lateinit var binding: BasketFragmentBinding
    /**
     * Keeps the last dialog shown so that a repeated call dismisses it first, leaving at most one
     * clear-cart dialog on screen.
     */
    private var clearCartDialog: AlertDialogBuilder? = null

    /**
     * Built in onViewCreated after the lists are bound; refreshBasket and the checkout handler
     * dereference it with !!, so they depend on that having run.
     */
    private var priceFormat: NumberFormat? = null

    init {
        showNavBar = false
        index = -1
    }

    /**
     * On confirm, the cart is cleared with clearCart(true) and refreshBasket redraws, which ends
     * in updateEmptyState showing the empty wrapper.
     */
    fun showClearCartDialog() {
        if (this.clearCartDialog != null) {
            this.clearCartDialog!!.dismissDialog()
        }

        val clearCartDialog = AlertDialogBuilder(requireActivity(), 2)
        clearCartDialog.setTitle(getString(R.string.title_clear_cart))
        clearCartDialog.setMessage(getString(R.string.clear_cart_subtitle))
        clearCartDialog.setConfirmText(getString(R.string.yes_clear_cart))
        clearCartDialog.setCancelVisible(true)
        clearCartDialog.setCancelText(getString(R.string.dont_clear_cart))
        clearCartDialog.setConfirmListener {
            model.clearCart(true)
            refreshBasket()
        }

        this.clearCartDialog = clearCartDialog
        clearCartDialog.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.basket_fragment, container, false)
        return binding.root
    }

    /**
     * The empty branch hides every content view, but the non-empty branch only hides the empty
     * wrapper, so the other views keep whatever visibility they already had. Both click listeners
     * are reassigned on every call.
     */
    private fun updateEmptyState() {
        if (model.cart.isEmpty()) {
            binding.bottomBar.visibility = View.GONE
            binding.basket.visibility = View.GONE
            binding.extras.visibility = View.GONE
            binding.toolbar.visibility = View.GONE
            binding.emptyBasketWrapper.visibility = View.VISIBLE
        } else {
            binding.emptyBasketWrapper.visibility = View.GONE
        }

        binding.addItems.setOnClickListener {
            mainActivity.popBackStackWithName(FragmentTypes.DELIVERY_TYPE_SELECTOR, false)
        }

        binding.suggestButton.visibility = if (resources.getBoolean(R.bool.showProductSuggestions)) View.VISIBLE else View.INVISIBLE
        binding.suggestButton.setOnClickListener {
            mainActivity.addFragment(Fragments.newInstance(FragmentTypes.SERVICE_SUGGESTIONS), false, R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Needs activeService and priceFormat from onViewCreated; it is reached from onResume, the
     * clear-cart confirm and cart update events.
     */
    fun refreshBasket() {


        model.calculateBasket()


        // The service's special note overrides the variable-price note when both apply, so only
        // one upper note is shown.
        var noteToShow: String? = null

        if (model.hasVariablePrice()) {
            noteToShow = getString(R.string.items_price_may_vary)
        }

        if (!activeService.specialNote.isNullOrBlank()) {
            noteToShow = activeService.specialNote
        }

        binding.upperNote.visibility = if (noteToShow.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.upperNote.text = noteToShow

        binding.bottomNote.visibility = View.GONE

        // The minimum-charge note takes precedence; the free-delivery note is only considered when
        // the service reports no minimum charge for this subtotal.
        if (activeService.showMinimumCharge(model.subtotalPrice)) {

            binding.bottomNote.visibility = View.VISIBLE
            binding.bottomNote.text = if (AppUtils.showServiceTitle()) {
                "${getString(R.string.minum_charge_for)} ${activeService.serviceTitle}: ${priceFormat!!.format(activeService.minimumCharge)}"
            } else {
                "${getString(R.string.minimum_charge_is)} ${priceFormat!!.format(activeService.minimumCharge)}"
            }
        } else if (activeService.minimumTicketFreeDelivery > 0) {

            binding.bottomNote.visibility = View.VISIBLE

            // Example with a threshold of 20: subtotal 17 gives delta 3, which is below 4 (20% of
            // 20), so the add-value message shows 3. Subtotal 10 gives delta 10, so the threshold
            // of 20 is shown. A subtotal of 20 or more gives delta of zero or less, which shows
            // the free-delivery message.
            val delta = activeService.minimumTicketFreeDelivery - model.subtotalPrice
            val deltaPercentage = activeService.minimumTicketFreeDelivery * 0.2


            if (delta <= 0) {
                binding.bottomNote.text = AppUtils.fromHtml(getString(R.string.free_delivery_for_this_order).format())
            } else if (delta < deltaPercentage) {
                binding.bottomNote.text = AppUtils.fromHtml(getString(R.string.free_delivery_add_value).format(
                    AppUtils.getCurrencyFormat(
                        context,
                        activeService.currency,
                        false
                    ).format(delta) ?: ""
                ))
            } else {

                binding.bottomNote.text = AppUtils.fromHtml(getString(
                    R.string.free_delivery_for_basket_above).format(
                    AppUtils.getCurrencyFormat(context, activeService.currency, false).format(activeService.minimumTicketFreeDelivery) ?: ""
                ))
            }
        }

        binding.totalPrice.text = model.getSubTotal(requireActivity())
        binding.totalItems.text = model.getItemCount(requireActivity())


        // The clear action on the basket header does nothing while isUnavailable() is true.
        binding.basket.setSubtitle(getString(R.string.clear)) {
            if (!isUnavailable()) {
                showClearCartDialog()
            }
        }

        if (model.cartToBeUpdated.isNotEmpty()) {
            binding.basket.setSubtitle(getString(R.string.clear)) {
                if (!isUnavailable()) {
                    showClearCartDialog()
                }
            }

            binding.basketToBeUpdated.replaceItems(model.cartToBeUpdated)
            binding.basketToBeUpdated.visibility = View.VISIBLE
        } else {
            binding.basketToBeUpdated.visibility = View.GONE
        }

        binding.basketToBeUpdated.adapter?.notifyDataSetChanged()

        // Label sorting is controlled by a resource flag and is skipped for a single entry, since
        // there is nothing to reorder.
        if (model.cart.isNotEmpty()) {
            val list = model.basketItemsWithCategories

            if (resources.getBoolean(R.bool.sortOrderCartProduct) && list.size > 1) {
                list.sortWith(ItemLabelComparator<Any>())
            }
            binding.basket.replaceItems(list)
            binding.basket.visibility = View.VISIBLE
        } else {
            binding.basket.visibility = View.GONE
        }

        // With the custom header the toolbar carries the title, so the list's own title and
        // subtitle are hidden.
        if (resources.getBoolean(R.bool.showCustomHeaderInBasketScreen)) {
            binding.basket.binding.title.visibility = View.GONE
            binding.basket.binding.subTitle.visibility = View.GONE
        }

        binding.basket.adapter?.notifyDataSetChanged()
        binding.basket.adapter?.notifyDataSetChanged()

        updateEmptyState()
    }

    /**
     * Returns early when onViewCreated found no service. When the model reports an empty cart, it
     * clears with clearCart(false) and skips the refresh.
     */
    override fun onResume() {
        super.onResume()

        if (!this::activeService.isInitialized) {
            return
        }

        if (model.isCartEmpty()) {
            model.clearCart(false)
            return
        }

        refreshBasket()

        // The gift-wrap option is shown only when both its items and its collection are present;
        // nothing here hides it again.
        if (activeService.giftWrapItems != null && activeService.giftWrapCollection != null) {
            binding.giftWrapOption.visibility = View.VISIBLE
        }
    }

    /**
     * Registering in onStart and unregistering in onStop limits updateCart to events delivered
     * while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.callback = this
        binding.executePendingBindings()

        // If neither service exists, the view stays bound but without lists, header text, price
        // format or checkout handling.
        activeService = model.cartService ?: model.activeService ?: return
        Segment.cartViewed(activeService)

        // Sorts the model's shared cart list in place by creation time, so other readers of
        // model.cart see the new order.
        model.cart.sortWith(ItemCreatedAtComparator)

        val list = model.cart
        val isCartEmpty = list == null || list.isEmpty()

        if (isCartEmpty) {
            binding.basket.visibility = View.GONE
        } else {


            val list2 = model.basketItemsWithCategories

            // The same resource flag as in refreshBasket controls this initial ordering by
            // itemLabel.
            if (resources.getBoolean(R.bool.sortOrderCartProduct) && list2.size > 1) {
                list2.sortWith(compareBy<MenuItemObject> { it.itemLabel })
            }

            binding.basket.bindItems(
                getString(R.string.my_basket),
                list2,
                CollectionData(
                    "my_basket", "My basket",
                    CollectionData.Type.BASKET
                ),
                activeService.hideImages
            )

            binding.basket.binding.recyclerView.isScrollbarFadingEnabled = false
        }


        if (resources.getBoolean(R.bool.showCustomHeaderInBasketScreen)) {

            binding.title.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE

            binding.toolbar.setNavigationOnClickListener {
                mainActivity.popBackStack()
            }

            // For Arabic, the navigation icon is auto-mirrored to match right-to-left layout.
            if (model.defaultLocale.language == "ar") {
                binding.toolbar.navigationIcon?.isAutoMirrored = true
            }

            binding.clearBasket.setOnClickListener {
                showClearCartDialog()
            }

            // The store label is shown only when the app serves more than one store.
            if (!model.singleStore) {
                binding.toolbar.title = activeService.label
            }
        } else {
            binding.title.visibility = if (model.singleStore) View.GONE else {
                binding.title.text = activeService.label
                View.VISIBLE
            }
        }

        val toBeUpdatedList = model.cartToBeUpdated

        if (toBeUpdatedList == null || toBeUpdatedList.isEmpty()) {
            binding.basketToBeUpdated.visibility = View.GONE
        } else {
            binding.basketToBeUpdated.bindItems(
                getString(R.string.modified_items),
                model.cartToBeUpdated,
                CollectionData(
                    "my_basket", "My basket",
                    CollectionData.Type.BASKET
                ),
                activeService.hideImages
            )

            binding.basketToBeUpdated.binding.recyclerView.isScrollbarFadingEnabled = false
        }

        priceFormat = AppUtils.getPriceFormat(requireActivity(), activeService.currency)

        // The checks run in a fixed order (merchants closed, items needing update, empty cart,
        // store closed without a time schedule, user validation), and only the first one that
        // matches shows its alert. If user validation fails, nothing further happens in this
        // handler.
        binding.bottomBar.setOnClickListener(object : ViewClickListener() {
            override fun onClick(v: View) {

                if (model.closeMerchants) {
                    AppUtils.showAlert(
                        getString(R.string.our_services_resume_at, activeService.getOpeningTime(requireActivity(), true)),
                        getString(R.string.please_try_again_later)
                    )
                } else if (model.cartToBeUpdated.size > 0) {
                    AppUtils.showAlert(getString(R.string.products_need_updating), "")
                } else if (model.cart.size == 0) {
                    AppUtils.showAlert(getString(R.string.empty_basket), " ")
                } else if (!activeService.hasTimeSchedule && activeService.isClosed1) {
                    AppUtils.showAlert(getString(R.string.store_is_closed), activeService.getOpeningTime(requireActivity()))
                } else if (ValidatorHelper.isValidUser(requireActivity(), model.verifiedUser)) {

                    val minimumChargeLimit = activeService.minimumCharge
                    val minimumChargeLimitFee = activeService.minimumChargeFee

                    // Example: with a minimum charge of 15, a fee of null or 0 and a subtotal of
                    // 12, checkout is blocked with a message. With a fee of 2.5 and the same
                    // subtotal, checkout proceeds, because the fee path allows a low subtotal.
                    val shouldExceed = minimumChargeLimit != null &&
                            minimumChargeLimit >= 0 && model.subtotalPrice < minimumChargeLimit &&
                            (minimumChargeLimitFee == null || minimumChargeLimitFee == 0.0)

                    if (shouldExceed) {
                        AppUtils.showMessage(getString(R.string.need_to_exceed_minimum_charge) + " ${priceFormat!!.format(minimumChargeLimit!!)}")
                    } else {
                        ViewRouter.getInstance().startCheckout(mainActivity, activeService)
                    }
                }
            }
        })

        val basketItemsLabel = getString(R.string.bakset_items)

        // Recommendations are the service's items tagged counter_item, sorted by id and shown
        // without an action button. The list is hidden when no tagged items are found.
        if (activeService.showRecommendations()) {
            val items: MutableList<MenuItemObject> = model.findItemsWithTag(
                activeService,
                "counter_item",
                false
            )


            items.sortWith(ItemIdComparator)

            val promos = CollectionData(
                "basket_items",
                basketItemsLabel,
                CollectionData.Type.RECOMMENDATION
            )

            binding.basketProducts.hideActionButton = true
            binding.basketProducts.bindItems(
                basketItemsLabel,
                items,
                promos,
                false
            )

            binding.basketProducts.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        }

        EventManager.getInstance().updateNavBar(false)
        updateEmptyState()
    }

    /**
     * Delivered on the main thread. Events that arrive while the fragment is not visible are
     * dropped, so onResume's refresh covers anything missed. The event is also passed to the
     * recommendation list so it can update that item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateItemEvent) {
        if (!isVisible) {
            return
        }
        refreshBasket()
        binding.basketProducts.updateItem(event)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
