/*
 * Builds and runs the checkout screen for the basket's store, which onViewCreated takes from the
 * shared model and uses to leave at once when there is none. Pricing always goes through
 * refreshPricing: it forgets the last pricing parameter, then calls calculateBasket, whose result
 * onBasketCalculated turns into rows. Placing an order runs through several steps.
 * onCheckoutClicked checks payment and address and validates item customizations,
 * checkDailyOrdersLimit asks the day's order count, and confirmAction asks the user. submitPayment
 * then posts placeOrder, and onOrderPlaced clears the cart. The fields orderType, deliveryDate and
 * activeService, with the model, are the state every step reads, and the companion's static
 * functions let the listener classes reach members.
 */
package com.dravirel.module.presentation.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.address.create.ClickActionListener
import app.address.create.ClickDispatcher
import app.banner.ClickHandler
import app.checkout.adapter.CheckedChangeListener
import app.checkout.adapter.CheckoutAdapter
import app.checkout.adapter.FragmentClickListener
import app.checkout.adapter.ItemSelectListener
import app.checkout.adapter.LeftActionClickListener
import app.checkout.adapter.NotesTextWatcher
import app.checkout.adapter.PromoCodeCallback
import app.checkout.adapter.ReviewActionClickListener
import app.checkout.adapter.RightActionClickListener
import app.checkout.adapter.TipOptionAdapter
import app.popup.AlertDialogBuilder
import app.popup.PaymentSheetFragment
import app.popup.PromoCodeSheet
import com.dravirel.module.api.Api
import com.dravirel.module.api.Market
import com.dravirel.module.api.Rest
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment
import com.dravirel.module.databinding.CheckoutFragmentBinding
import com.dravirel.module.pojos.PaymentOption
import com.dravirel.module.pojos.services.CalculateBasketParam
import com.dravirel.module.pojos.services.DynamicDeliveryParam
import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.CalculateBasketResponseBean
import com.dravirel.module.pojos.services.PromocodeApplication
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.BasketItem
import com.dravirel.module.ui.model.IProductItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.TipOption
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import prefs.AppPreferences
import uk.co.dranora.R
import app.checkout.adapter.ReservationsFullRunnable
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.services.CreditCardParam
import com.dravirel.module.pojos.services.CreditCardBean
import com.dravirel.module.pojos.toCreditCardLabel
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Checkout screen: prices the basket, takes promo code, tip, delivery notes, address and payment
 * option, and places the order.
 */
class CheckoutFragment : BaseSettingsFragment(FragmentTypes.CHECKOUT) {

    /**
     * Assigned in onCreateView; accessBinding checks isInitialized so listener code can ask for it
     * before that happens.
     */
    lateinit var binding: CheckoutFragmentBinding

    /** The checkout state; named apart from MainFragment's order view model. */
    val checkoutViewModel: CheckoutViewModel by viewModels()

    /** The store whose basket is checked out. */
    var activeService: ServiceObject? = null

    /** Day picked in the time picker (yyyy-MM-dd), null for as soon as possible. */
    var deliveryDate: String? = null

    /** "DELIVERY" or "PICKUP", switched by the store-pickup switch. */
    var orderType: String = ORDER_TYPE_DELIVERY

    /**
     * Created empty in initializeViewsAndViewModel; rows only arrive when a pricing call returns.
     */
    private var checkoutAdapter: CheckoutAdapter? = null
    /**
     * Reused for every rebuild; buildTipOptions clears it first, so switching order type never
     * duplicates options.
     */
    private val tipOptions = ArrayList<TipOption>()

    init {
        // Set in the initializer so the host sees it before any view is created.
        showNavBar = false
    }

    override fun screenName(): String = "Checkout"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.checkout_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the order type is chosen, since pickup depends on this store allowing it.
        activeService = model.cartService
        // Pickup is chosen only when the model is not in delivery mode and the store offers
        // pickup; otherwise the default delivery stays.
        if (!model.isDelivery && activeService?.isPickup == true) orderType = ORDER_TYPE_PICKUP
        // Leaving here before initializeViewsAndViewModel keeps its non-null assertion on
        // activeService from ever failing.
        if (activeService == null) {
            onBackPressed()
            return
        }
        initializeViewsAndViewModel()
        // Tied to viewLifecycleOwner, so the listener goes away with the view; a picked value
        // starting with "Today" becomes null, meaning as soon as possible.
        parentFragmentManager.setFragmentResultListener(FragmentTypes.TIME_SELECTION.name, viewLifecycleOwner) { _, bundle ->
            deliveryDate = bundle.getString("ordersLimitDate")?.takeIf { !it.startsWith("Today") }
            binding.deliveryTimeText.text = bundle.getString("selectedDateForDisplay")
        }
        // The three labels are filled from the model before pricing, so the screen shows saved
        // choices at once.
        refreshPromoView()
        refreshPaymentView()
        refreshAddressView()
        // a new view has no priced rows yet, so the basket is priced even when unchanged
        refreshPricing()
    }

    private fun initializeViewsAndViewModel() {
        // Each listener gets this fragment and, for some, a number; the listener classes decide
        // what each click runs.
        binding.closeButton.setOnClickListener(app.ui.listeners.ClickDispatcher(this, 7))
        binding.priceInformation.setOnClickListener(app.dravirel.injection.ClickHandler(this, 6))
        binding.confirmButton.setOnClickListener(ClickActionListener(this, 3))
        binding.nextButton.setOnClickListener(app.image.ClickHandler(this, 5))
        binding.addressBar.setOnClickListener(ClickDispatcher(this, 3))
        binding.promoCodeButton.setOnClickListener(FragmentClickListener(this))
        binding.deliverySchedule.setOnClickListener(LeftActionClickListener(this))
        binding.paymentBar.setOnClickListener(RightActionClickListener(this))
        binding.billingInfoLayout.setOnClickListener(ReviewActionClickListener(this))
        binding.addWalletPaymentTv.setOnClickListener(ClickHandler(this, binding.addWalletPaymentTv, 1))
        // Wallet text reflects the current choice: when paying with the wallet the label offers to
        // stop using it.
        binding.addWalletPaymentTv.visibility = if (model.displayPayWithWalletOption) View.VISIBLE else View.GONE
        binding.addWalletPaymentTv.text = getString(
            if (model.isPayWithWallet) R.string.dont_use_wallet_amount else R.string.use_wallet_amount
        )
        binding.billingInfoLayout.visibility = if (model.billingRequired) View.VISIBLE else View.GONE
        binding.billingInfoCompany.text = model.billingName
        binding.billingInfoVat.text = model.billingVat

        // Pickup is offered only by stores that allow it.
        val service = activeService!!
        binding.layoutStorePickup.visibility = if (service.isPickup) View.VISIBLE else View.GONE
        binding.switchStorePickup.isChecked = orderType == ORDER_TYPE_PICKUP
        binding.switchStorePickup.setOnCheckedChangeListener(CheckedChangeListener(this, 0))

        // Notes start from the text saved under "deliveryInstructions" in preferences.
        binding.checkoutNotes.setText(AppPreferences.getString("deliveryInstructions"))
        binding.checkoutNotes.addTextChangedListener(NotesTextWatcher(this))
        val notes = model.predefinedNotes
        // An empty notes list hides the picker entirely.
        binding.predefinedNotesList.visibility = if (notes.isEmpty()) View.GONE else View.VISIBLE
        binding.predefinedNotesList.adapter =
            ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, ArrayList(notes))
        binding.predefinedNotesList.onItemClickListener = ItemSelectListener(this)

        checkoutAdapter = CheckoutAdapter(requireActivity(), ArrayList())
        binding.recyclerViewBasket.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewBasket.adapter = checkoutAdapter

        buildTipOptions()
        binding.tipOptionsList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.tipOptionsList.adapter = TipOptionAdapter(requireActivity(), tipOptions, TipOptionSelectedHandler(this))
        // Tips exist only for delivery; onSwitchChanged toggles this again when the type changes.
        binding.tipsLayout.visibility = if (orderType == ORDER_TYPE_DELIVERY) View.VISIBLE else View.GONE
    }

    /** Tips are offered as multiples of the smallest unit; tapping the selected one removes it. */
    private fun buildTipOptions() {
        tipOptions.clear()
        for (value in TIP_VALUES) {
            // Labels use the store's currency format, so the same values read differently per
            // store.
            val option = TipOption(value, AppUtils.getPriceFormat(requireActivity(), activeService?.currency).format(value))
            // An option is marked selected only when its value equals the stored tip; with a tip
            // of 5.0 the third of four options is selected, and with 0.0 none is.
            option.isSelected = model.tip == value
            tipOptions.add(option)
        }
    }

    /** Rebuilds the priced rows; the request is skipped when the basket did not change. */
    fun refreshBasket() {
        // Returns early whenever isUnavailable() reports true, so no request is made then.
        if (isUnavailable()) return
        // The delivery flag is passed so the price is worked out for the current order type.
        Api.instance.calculateBasket(this, activeService, orderType == ORDER_TYPE_DELIVERY) { onBasketCalculated(it) }
    }

    /** Forces a new pricing call even when the basket is unchanged. */
    fun refreshPricing() {
        checkoutViewModel.previousCalculateBasketParam = null
        refreshBasket()
    }

    /** Totals depend on wallet, tip and addresses, which the basket parameter holds. */
    fun refreshTotals() {
        refreshAddressView()
        refreshPricing()
    }

    private fun onBasketCalculated(result: CalculateBasketResponseBean) {
        // Checked again because the pricing answer can arrive after the screen state changed.
        if (isUnavailable()) return
        val format = AppUtils.getPriceFormat(requireActivity(), activeService?.currency)
        val rows = ArrayList<IProductItem>()
        // Basket rows come first; every priced row after them is appended in a fixed order down to
        // amount due.
        rows.addAll(model.basketItemsWithCategories)
        rows.add(BasketItem(getString(R.string.sub_total), format.format(result.subTotal), 53))
        // Only positive amounts get a row; e.g. a discount of 0 shows nothing, while 2 applied on
        // SUBTOTAL shows the subtotal-discount label with a minus sign.
        if (result.discountAmount > 0) {
            val label = when (result.appliedOn) {
                PromocodeApplication.DELIVERY -> R.string.discount_from_delivery
                PromocodeApplication.SUBTOTAL -> R.string.discount_from_subtotal
                else -> R.string.discount_from_total
            }
            rows.add(BasketItem(getString(label), "-" + format.format(result.discountAmount), 54))
        }
        if (result.deliveryCharge > 0) {
            rows.add(BasketItem(getString(R.string.delivery_fee), format.format(result.deliveryCharge), 51))
        }
        // Delivery VAT needs both the model flag and a positive amount.
        if (model.showDeliveryVat && result.deliveryVat > 0) {
            rows.add(BasketItem(getString(R.string.delivery_vat), format.format(result.deliveryVat), 51))
        }
        if (result.tips > 0) {
            rows.add(BasketItem(getString(R.string.tip_for_driver), format.format(result.tips), 51))
        }
        // Wallet money is shown as a deduction with a leading minus.
        if (result.deductionFromWallet > 0) {
            rows.add(BasketItem(getString(R.string.wallet), "-" + format.format(result.deductionFromWallet), 54))
        }
        // Items VAT is shown only when the flag is on and the VAT, subtotal and percent are all
        // above zero.
        if (model.showItemsVat && result.itemsVat > 0 && result.subTotal > 0 && result.itemsVatPercent > 0) {
            val percent = AppUtils.getCurrencyFormat(requireActivity(), activeService?.currency, false).format(result.itemsVatPercent)
            rows.add(BasketItem(String.format(getString(R.string.total_vat), percent, "%"), format.format(result.itemsVat), 51))
        }
        rows.add(BasketItem(getString(R.string.total), format.format(result.total), 51))
        rows.add(BasketItem(getString(R.string.amount_due), format.format(result.amountDue), 51))
        checkoutAdapter?.setItems(rows)
        // The bottom bar shows the amount due, not the total, so wallet deductions are already
        // taken off.
        binding.totalPrice.text = format.format(result.amountDue)
        // Counts units, not lines: two lines ordered 2 and 3 times show 5.
        binding.totalItems.text = model.cart.sumOf { it.itemsOrdered }.toString()
    }

    fun refreshPromoView() {
        val promo = model.promo
        // With no applied code the button offers to redeem one.
        binding.promoCodeButton.text = if (promo?.promoCode != null) promo.promoCode else getString(R.string.redeem)
    }

    private fun refreshPaymentView() {
        binding.paymentText.text = model.paymentOption?.label ?: ""
    }

    private fun refreshAddressView() {
        // Pickup shows the pickup address; delivery shows the chosen delivery address, or the
        // current address when none is chosen.
        val address = if (orderType == ORDER_TYPE_PICKUP) model.pickupDravirel else model.deliveryDravirel ?: model.currentAddress
        binding.addressBarText.text = address?.itemLabel ?: ""
    }

    /** Promo button: removes an applied code after confirmation, else asks for a new one. */
    fun handleViewClick() {
        // An applied code is never replaced directly: it must be cleared first.
        if (model.promo?.promoCode != null) {
            confirmAction(getString(R.string.clear)) { PromoRemovedHandler(this).invoke(null) }
        } else {
            PromoCodeSheet(requireActivity()).setOnConfirmListener(PromoCodeCallback(this)).show()
        }
    }

    fun applyPromoCode(promoCode: String) {
        applyPromo(promoCode)
    }

    /** Validates the code for this store; a valid one is stored by the router and prices again. */
    fun applyPromo(code: String) {
        Api.instance.validatePromoCode(
            requireActivity(), true, code, activeService?.serviceProviderUid,
            orderType == ORDER_TYPE_DELIVERY
        ) {
            // Set before the availability check, so the flag is recorded even when the screen has
            // gone.
            model.hasPromoCodeRedeemed = true
            if (isUnavailable()) return@validatePromoCode
            // Views are touched only inside the UI-thread block.
            requireActivity().runOnUiThread {
                refreshPromoView()
                ApplyPromoResetAction(this).invoke()
            }
        }
    }

    /** Edits the billing company and VAT number printed on the invoice. */
    fun onReviewActionClick() {
        showBillingInfoPopup(BillingUpdatedAction(this))
    }

    /** Lists the payment options: cash, the saved cards and a new card. */
    private fun showPaymentOptions() {
        val options = ArrayList<PaymentOption>()
        // Cash is offered first in every case; saved cards and the new-card entry follow only when
        // cards are enabled.
        options.add(PaymentOption("CASH", getString(R.string.cash), null))
        if (model.creditCardsEnabled) {
            @Suppress("UNCHECKED_CAST")
            (model.getCreditCards() as List<CreditCardBean>).forEach {
                // Each saved card becomes a CREDIT option carrying its uid, the user's email,
                // gateway and token, labelled from the card number.
                options.add(PaymentOption("CREDIT", it.cardNumber.toCreditCardLabel(requireActivity()),
                    CreditCardParam(it.uid, UserInfo.email, it.paymentGateway, it.cardToken)))
            }
            options.add(PaymentOption("NEW_CREDIT", getString(R.string.new_card), null))
        }
        val sheet = PaymentSheetFragment(requireActivity(), options)
        sheet.setOnPaymentOptionSelectedListener(PaymentSheetSelectionHandler(sheet, this))
        sheet.show(childFragmentManager, "payment")
    }

    fun selectPayment(paymentOption: PaymentOption) {
        // Choosing a new card never becomes the selected option; it opens the card dialog instead.
        if ("NEW_CREDIT" == paymentOption.paymentMethod) {
            CreditCardDialogAction(this).invoke()
            return
        }
        confirmPaymentOption(paymentOption)
    }

    fun confirmPaymentOption(item: PaymentOption) {
        // The option is stored, the label updated, and the basket priced again with it.
        model.setPaymentOption(item)
        refreshPaymentView()
        refreshPricing()
    }

    fun onCheckoutClicked() {
        val service = activeService ?: return
        // Payment is checked before address, so with neither chosen only the payment alert shows.
        if (model.paymentOption == null) {
            AppUtils.showAlert(getString(R.string.validation_error), "")
            return
        }
        // Pickup orders skip the address check.
        if (orderType == ORDER_TYPE_DELIVERY && model.currentAddress == null && model.deliveryDravirel == null) {
            AppUtils.showAlert(getString(R.string.select_an_address), "")
            return
        }
        // This parameter carries no delivery coordinates or promo code details; it is built only
        // to check item customizations.
        val param = CalculateBasketParam(service.id, null, model.promo?.uid, orderType == ORDER_TYPE_DELIVERY,
            model.tip, null, model.isPayWithWallet)
        param.populateItems(model.cart)
        Api.instance.validateProductCustomization(requireActivity(), param.items) {
            // A null answer is passed on as an empty list.
            CheckoutButtonTappedHandler(this).invoke(it ?: emptyList<Any>())
        }
    }

    /** Asks for the day's order count before placing an order for the chosen delivery day. */
    fun checkDailyOrdersLimit(nonce: String?, showLoader: Boolean) {
        val service = activeService ?: return
        val day = Calendar.getInstance()
        // With no picked day, today's date is used, formatted the same way as a picked one.
        val date = deliveryDate ?: SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.time)
        // Parsing the date string back puts the calendar at that day's start, which the
        // full-reservations path receives.
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)?.let { day.time = it }
        if (showLoader) AppUtils.showLoader()
        Api.instance.getOrdersDailyCountLimit(Market.OrderCountParams(service.id, date)) { response ->
            AppUtils.dismissLoader()
            val message = response?.message
            // A null answer, a blank message or "VALID" in any case lets the order go ahead; any
            // other message shows the reservations-full path.
            if (response != null && !message.isNullOrBlank() && !message.equals("VALID", true)) {
                requireActivity().runOnUiThread(ReservationsFullRunnable(this, day, response))
            } else {
                requireActivity().runOnUiThread {
                    // A missing nonce is passed on as an empty string.
                    confirmAction(getString(R.string.place_order), CheckDailyOrdersLimitPayAction(this, nonce ?: ""))
                }
            }
        }
    }

    /** Shows a yes/cancel popup and runs action on yes. */
    fun confirmAction(title: String, action: () -> Unit) {
        val alert = AlertDialogBuilder(requireActivity(), 2)
        alert.setTitle(title)
        alert.setConfirmText(getString(R.string.yes))
        alert.setCancelVisible(true)
        alert.setCancelText(getString(R.string.cancel))
        alert.setConfirmListener {
            // The dialog is dismissed before the action runs.
            it.dismissDialog()
            PopupConfirmHandler(action).invoke(it)
        }
        alert.show()
    }

    /** Places the order with the chosen payment; the created order opens in its details screen. */
    fun submitPayment(paymentOption: PaymentOption, orderType: String, nonce: String?) {
        val service = activeService ?: return
        // The orderType argument, not the field, chooses the address and the delivery flags below.
        val delivery = if (orderType == ORDER_TYPE_PICKUP) model.pickupDravirel else model.deliveryDravirel ?: model.currentAddress
        val dynamic = DynamicDeliveryParam(model.pickupDravirel?.lat, model.pickupDravirel?.lon,
            delivery?.lat, delivery?.lon, model.isRoundTrip)
        val promo = model.promo
        // Promo details are sent only when a code is applied, and use the current address's
        // coordinates.
        val promoCode = promo?.promoCode?.let {
            PromoCodeParam(model.currentAddress?.lat, model.currentAddress?.lon, it, service.serviceProviderUid, orderType == ORDER_TYPE_DELIVERY)
        }
        val param = CalculateBasketParam(service.id, dynamic, promo?.uid, orderType == ORDER_TYPE_DELIVERY,
            model.tip, promoCode, model.isPayWithWallet)
        param.populateItems(model.cart)
        // The basket parameter is turned into JSON and then extended with payment, notes, address
        // code and schedule.
        val body = Gson().toJsonTree(param).asJsonObject
        body.add("paymentOption", Gson().toJsonTree(paymentOption))
        body.addProperty("paymentMethod", paymentOption.paymentMethod)
        body.addProperty("nonce", nonce)
        body.addProperty("notes", binding.checkoutNotes.text.toString())
        body.addProperty("addressCode", delivery?.code)
        // Only a picked day adds a schedule: the day's start as epoch milliseconds; as soon as
        // possible sends none.
        deliveryDate?.let { date ->
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)?.let { body.addProperty("schedule", it.time) }
        }
        // Posts to placeOrder under api/market/app/ with a loader, and reads the answer as a
        // PurchaseOrderObject.
        Rest.request(this)
            .showLoader(getString(R.string.loader_text))
            .params(body)
            .baseUrl("api/market/app/")
            .uri("placeOrder")
            .response(PurchaseOrderObject::class.java, { onOrderPlaced(it as PurchaseOrderObject) })
            .post()
    }

    private fun onOrderPlaced(order: PurchaseOrderObject) {
        // Cart, promo and the stored pricing parameter are cleared so a later checkout prices from
        // scratch.
        model.clearCart(true)
        model.clearPromoCode()
        checkoutViewModel.previousCalculateBasketParam = null
        ViewRouter.instance.openOrderDetails(mainActivity, order.uid)
    }

    companion object {
        const val ORDER_TYPE_DELIVERY = "DELIVERY"
        const val ORDER_TYPE_PICKUP = "PICKUP"
        /**
         * Four tip options are built from these values, in this order.
         */
        private val TIP_VALUES = doubleArrayOf(1.0, 2.0, 5.0, 10.0)

        @JvmStatic
        fun accessBinding(fragment: CheckoutFragment): CheckoutFragmentBinding? =
            if (fragment::binding.isInitialized) fragment.binding else null

        @JvmStatic
        fun onCheckoutClicked(fragment: CheckoutFragment) {
            fragment.onCheckoutClicked()
        }

        /** Opens the address picker for the current order type. */
        @JvmStatic
        fun handleClick(fragment: CheckoutFragment) {
            // The picker is opened in pickup mode when the order type is pickup, and the handler
            // is told which mode was used.
            val isPickup = fragment.orderType == ORDER_TYPE_PICKUP
            ViewRouter.instance.showAddressPopup(
                fragment.requireActivity(), R.string.title_select_address, fragment.activeService,
                false, isPickup, false, DeliverToAddressHandler(fragment, isPickup)
            )
        }

        /** Shows how the price is made up. */
        @JvmStatic
        fun `initializeViewsAndViewModel$lambda$1`(fragment: CheckoutFragment) {
            // Informational only: no cancel, and dismissing changes nothing.
            val alert = AlertDialogBuilder(fragment.requireActivity(), 4)
            alert.setTitle(fragment.getString(R.string.total))
            alert.setMessage(fragment.getString(R.string.items_price_may_vary))
            alert.setCancelVisible(false)
            alert.setConfirmText(fragment.getString(R.string.dismiss))
            alert.setConfirmListener { PricingDismissHandler(it).invoke(null) }
            alert.show()
        }

        @JvmStatic
        fun onSwitchChanged(fragment: CheckoutFragment, checked: Boolean) {
            // Pickup hides tips and sets the tip to 0; switching back to delivery shows tips again
            // but keeps the tip at 0.
            fragment.orderType = if (checked) ORDER_TYPE_PICKUP else ORDER_TYPE_DELIVERY
            fragment.binding.tipsLayout.visibility = if (checked) View.GONE else View.VISIBLE
            if (checked) fragment.model.setTip(0.0)
            fragment.buildTipOptions()
            // A new adapter is set so the rebuilt options, with none selected after a reset, are
            // shown.
            fragment.binding.tipOptionsList.adapter =
                TipOptionAdapter(fragment.requireActivity(), fragment.tipOptions, TipOptionSelectedHandler(fragment))
            fragment.refreshAddressView()
            // The address and price follow the new type.
            fragment.refreshPricing()
        }

        /** Appends the tapped predefined note to the delivery notes. */
        @JvmStatic
        fun selectItem(fragment: CheckoutFragment, position: Int) {
            val note = fragment.model.predefinedNotes[position]
            val current = fragment.binding.checkoutNotes.text.toString()
            // A blank field takes the note alone; otherwise it is appended after a comma, e.g.
            // "Ring bell" then "Leave at door" gives "Ring bell, Leave at door".
            fragment.binding.checkoutNotes.setText(if (current.isBlank()) note else "$current, $note")
        }

        /** Opens the delivery time picker. */
        @JvmStatic
        fun onLeftActionClick(fragment: CheckoutFragment) {
            // The store's slug is passed so the time picker can look up that store.
            fragment.mainActivity.navController.navigate(R.id.timePickerFragment,
                Bundle().apply { putString("activeService", fragment.activeService?.slug) })
        }

        @JvmStatic
        fun onRightActionClick(fragment: CheckoutFragment) {
            // Opens the payment options sheet; the choice comes back through selectPayment.
            fragment.showPaymentOptions()
        }
    }
}
