/*
 * Shows the user's recent orders and lets them open an order or repeat a finished one. The
 * fragment calls loadRecentOrders on the orders view model and hands its recentOrders LiveData to
 * an adapter whose holders draw each order. A row tap opens order details, and a reorder tap
 * starts a chain of steps. First the store is resolved into selectedService, then the full order
 * is fetched, then loadAndRepeatOrder, repeatOrder2 and repeatOrderWithAddressCheck run, and
 * finally EventManager repeats the order. selectedService is the state shared along that chain:
 * the click listener writes it and loadAndRepeatOrder reads it.
 */
package com.dravirel.module.presentation.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.api.Api
import com.dravirel.module.api.Rest
import com.dravirel.module.components.AppRecyclerViewAdapter
import com.dravirel.module.components.AppViewHolder
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentRecentOrdersBinding
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import app.search.ItemClickListener
import ui.ViewUtils
import uk.co.dranora.R

class RecentOrdersFragment :
    BaseFragment2(FragmentTypes.RECENT_ORDERS) {

    /**
     * Assigned in onCreateView. The adapter below is assigned in onViewCreated, so neither may be
     * touched before those run.
     */
    lateinit var binding: FragmentRecentOrdersBinding
    lateinit var adapter: RecentOrdersAdapter

    override val screenName: String get() {
        return "recent orders"
    }

    /**
     * Empties the same map that onDestroyView clears.
     */
    override fun clearEntries() {
        entries.clear()
    }

    /**
     * These helpers take the fragment as an explicit argument, so they work only through its
     * public members and its services model.
     */
    companion object {
        /** Index of the screen's default callbacks. */
        const val DEFAULT_INDEX = 0

        /**
         * Both branches end on the UI thread, because repeatOrder2 may open a confirmation dialog
         * on the host activity. The load request's callback is run through runOnUiThread in the
         * same way as the single-store branch.
         */
        fun loadAndRepeatOrder(
            recentOrdersFragment: RecentOrdersFragment,
            order: PurchaseOrderObject
        ) {
            // In single-store mode no service is loaded, and the repeat continues at once.
            if (recentOrdersFragment.getServicesModel().getSingleStore()) {
                recentOrdersFragment.getHostActivity().runOnUiThread {
                    recentOrdersFragment.repeatOrder2(order)
                }
            } else {
                // Relies on selectedService having been set by the reorder click before the
                // details request. The !! throws if it is still null.
                Api.getInstance().loadService(
                    recentOrdersFragment.selectedService!!
                ) {
                    recentOrdersFragment.getHostActivity().runOnUiThread {
                        recentOrdersFragment.repeatOrder2(order)
                    }
                }
            }
        }

        /**
         * Delivery orders need a valid address before they can be repeated. When the address is
         * missing or invalid, only the address popup is shown, and the cart is left untouched.
         */
        fun repeatOrderWithAddressCheck(
            recentOrdersFragment: RecentOrdersFragment,
            order: PurchaseOrderObject
        ) {
            // Delivery orders need a valid address before they can be repeated
            if ((recentOrdersFragment.getServicesModel().getCurrentAddress() == null ||
                !recentOrdersFragment.getServicesModel().getCurrentAddress()!!.isValidAddress()) &&
                recentOrdersFragment.getServicesModel().isDelivery()
            ) {
                recentOrdersFragment.getViewRouter().showAddressPopup(
                    recentOrdersFragment.requireActivity(),
                    R.string.title_select_address,
                    null,
                    false
                )
            } else {
                // The cart is cleared before the service lookup. If no service is then found, the
                // alert is shown with the cart already emptied.
                recentOrdersFragment.getServicesModel().clearCart(true)
                var service: ServiceObject? = null
                if (ServicesModel.instance().getSingleStore()) {
                    service = recentOrdersFragment.getServicesModel().getSingleStoreService()
                } else {
                    // The lookup falls back three times, stopping at the first hit: by name using
                    // the service slug, then by id using the same slug, then by name using the
                    // provider uid.
                    service = recentOrdersFragment.getServicesModel().findProviderByName(order.getServiceSlug())
                    if (service == null) {
                        service = recentOrdersFragment.getServicesModel().findProviderById(order.getServiceSlug())
                        if (service == null) {
                            service = recentOrdersFragment.getServicesModel().findProviderByName(order.getProviderUid())
                        }
                    }
                }
                // A null service after every lookup ends the flow with an alert. Otherwise the
                // order is handed to EventManager to be repeated.
                if (service == null) {
                    AppUtils.showAlert(
                        recentOrdersFragment.getString(R.string.service_not_found),
                        recentOrdersFragment.getString(
                            R.string.service_not_found_description
                        )
                    )
                } else {
                    EventManager.getInstance().repeatOrder(order)
                }
            }
        }
    }

    /**
     * Holds the store found from the tapped order's store id. A missing store leaves it null and
     * shows an alert instead of loading details.
     */
    var selectedService: ServiceObject? = null
    /**
     * Runs at construction, before any view exists, so the header flag and title id are in place
     * when the base class builds the screen.
     */
    init {
        setShowHeader(false)
        setTitleResId(-1)
    }

    /**
     * Cleared both by clearEntries and when the view is destroyed.
     */
    val entries = mutableMapOf<Any?, Any?>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recent_orders,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.prepareView(view)
        getOrdersViewModel().loadRecentOrders(50)
        // Every new list refreshes the whole adapter. The adapter is assigned a few lines below,
        // and LiveData only delivers to this observer once the view lifecycle is at least started.
        getOrdersViewModel().recentOrders.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        adapter = RecentOrdersAdapter(
            requireActivity(),
            this,
            getOrdersViewModel().recentOrders
        )
        // Must be set before setAdapter, because createViewHolder reads this lateinit listener for
        // every holder it builds.
        adapter.onRepeatOrderListener = object : ItemClickListener<RecentOrdersDto?> {
            override fun click(orderDto: RecentOrdersDto?) {
                if (orderDto != null) {
                    // Resolved by the order's store id from the services map. The store name is
                    // formatted into the store_not_available text when the id is unknown.
                    this@RecentOrdersFragment.selectedService =
                        getServicesModel().getServicesMapById()[orderDto.getStoreId()]
                    if (this@RecentOrdersFragment.selectedService == null) {
                        AppUtils.showAlert(
                            this@RecentOrdersFragment.getString(R.string.service_not_found),
                            String.format(
                                this@RecentOrdersFragment.getResources()
                                    .getString(R.string.store_not_available),
                                orderDto.getStoreName()
                            )
                        )
                    } else {
                        AppUtils.showLoading()
                        // POSTs to getOrderDetails/ plus the order uid. The response is parsed as
                        // a PurchaseOrderObject and passed on to loadAndRepeatOrder.
                        Rest.request()
                            .uri("getOrderDetails/" + orderDto.getOrderUid())
                            .response(
                                PurchaseOrderObject::class.java
                            ) {
                                loadAndRepeatOrder(this@RecentOrdersFragment, it as PurchaseOrderObject)
                            }.post()
                    }
                }
            }
        }
        binding.recyclerViewOrders.setLayoutManager(LinearLayoutManager(requireActivity()))
        binding.recyclerViewOrders.setAdapter(adapter)
        // The resource flag switches from the plain title text to the toolbar header.
        if (resources.getBoolean(R.bool.showCustomHeaderRecentOrdersScreen)) {
            binding.titleText.setVisibility(View.GONE)
            // An absent argument or bundle counts as false, so the toolbar then has no navigation
            // icon.
            val showBackButton: Boolean = arguments?.getBoolean("showBackBtn") == true
            binding.toolbar.setVisibility(View.VISIBLE)
            // For an Arabic locale the navigation icon is set to auto-mirror, so it flips in
            // right-to-left layouts.
            if (getServicesModel().getDefaultLocale().language == "ar") {
                val drawable = binding.toolbar.navigationIcon
                drawable?.setAutoMirrored(true)
            }
            if (showBackButton) {
                binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            } else {
                binding.toolbar.setNavigationIcon(null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        entries.clear()
    }

    /**
     * Takes the recent orders LiveData and the activity, which is passed down to every holder for
     * navigation.
     */
    class RecentOrdersAdapter(
        private val activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner,
        data: LiveData<List<RecentOrdersDto>>
    ) : AppRecyclerViewAdapter<RecentOrdersDto>(lifecycleOwner, data) {
        class RecentOrdersViewHolder(
            private val activity: FragmentActivity,
            parent: android.view.ViewGroup,
            onRepeatOrderListener: ItemClickListener<RecentOrdersDto?>
        ) : AppViewHolder<RecentOrdersDto>(R.layout.item_recent_order, parent) {

            private val providerNameText: TextView =
                itemView.findViewById(R.id.providerNameTextView)
            private val totalAmountText: TextView =
                itemView.findViewById(R.id.textViewTotalAmount)
            private val dateText: TextView = itemView.findViewById(R.id.textViewDate)
            private val statusIcon: ImageView = itemView.findViewById(R.id.orderStatusIcon)
            private val reorderButton: Button = itemView.findViewById(R.id.buttonReorder)
            private val orderTimeText: TextView =
                itemView.findViewById(R.id.textViewOrderTime)
            private val descriptionText: TextView =
                itemView.findViewById(R.id.textViewDescription)
            private val statusGroup: View = itemView.findViewById(R.id.statusGroup)
            private val sequenceNumberText: TextView =
                itemView.findViewById(R.id.orderSequenceNumber)

            companion object {
                /** Index of the holder's default callbacks. */
                const val DEFAULT_INDEX = 0
            }

            init {
                // Sends the holder's current item at click time, so a recycled holder repeats
                // whichever order it shows now.
                reorderButton.setOnClickListener { onRepeatOrderListener.click(item) }
            }

            override fun bind(item: IDiffItem) {
                val orderDto = item as RecentOrdersDto
                // Single-store mode labels the row with the address name, and other modes use the
                // merchant name.
                providerNameText.text =
                    if (servicesModel.getSingleStore()) orderDto.getAddressName()
                    else orderDto.getMerchantName()
                // Built per row from the order's currency ISO code and hide-decimals flag, so rows
                // in different currencies format differently.
                val decimalFormat =
                    AppUtils.getCurrencyFormat(
                        getContext2(),
                        orderDto.getCurrencyIso(),
                        orderDto.getCurrencyHideDecimals(),
                        false
                    )
                val total = orderDto.getTotal()
                // A null total is shown as a formatted 0.
                totalAmountText.text = decimalFormat.format(
                    if (total == null) 0 else total.toFloat()
                )
                dateText.text = orderDto.getCreatedOnLabel()
                // Active orders get the time icon, and all others get the check icon.
                if (orderDto.isActive()) {
                    statusIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            getContext2(),
                            R.drawable.time
                        )
                    )
                } else {
                    statusIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            getContext2(),
                            R.drawable.check
                        )
                    )
                }
                // A null or empty ETA hides the whole status group. Any other value is shown, and
                // the group is made visible.
                if (orderDto.getEta() == null || orderDto.getEta()!!.isEmpty()) {
                    statusGroup.visibility = View.GONE
                } else {
                    orderTimeText.text = orderDto.getEta()
                    statusGroup.visibility = View.VISIBLE
                }
                descriptionText.text = orderDto.getDescription()
                // Reorder shows only when both checks pass. An inactive order with no zero-price
                // items shows it. An active order, or one containing a zero-price item, hides it.
                if (!orderDto.isActive() && !orderDto.hasZeroPriceItems()) {
                    reorderButton.visibility = View.VISIBLE
                } else {
                    reorderButton.visibility = View.GONE
                }
                sequenceNumberText.text = orderDto.getSequence()
            }

            /**
             * A row tap opens the order details screen by order uid, separate from the reorder
             * button.
             */
            override fun onItemClick(item: IDiffItem) {
                val dto = item as RecentOrdersDto
                ViewRouter.getInstance().openOrderDetails(activity, dto.getOrderUid())
            }
        }

        /**
         * Each holder receives the adapter's listener. The lateinit throws if no listener was
         * assigned before the first holder is created.
         */
        override fun createViewHolder(parent: android.view.ViewGroup): AppViewHolder<RecentOrdersDto> {
            return RecentOrdersViewHolder(
                activity,
                parent,
                onRepeatOrderListener
            )
        }

        lateinit var onRepeatOrderListener: ItemClickListener<RecentOrdersDto?>
    }

    /**
     * If the cart is in use, the address check runs only from the confirmation callback of the
     * clear-cart warning. Otherwise it runs straight away.
     */
    fun repeatOrder2(order: PurchaseOrderObject) {
        if (getServicesModel().isCartUsed()) {
            ViewRouter.getInstance().warnConfirm(getHostActivity(), R.string.clear_cart_subtitle
            ) {

                repeatOrderWithAddressCheck(
                    this,
                    order
                )
            }
        } else {
            repeatOrderWithAddressCheck(this, order)
        }
    }

}
