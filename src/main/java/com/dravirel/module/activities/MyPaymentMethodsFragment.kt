/*
 * Shows the user's stored credit cards as a list and lets them delete a card or start adding one.
 * refreshPaymentMethods rebuilds the shared items list from servicesModel(), and the adapter draws
 * from that same list instance. Tapping a stored card opens a confirmation dialog that posts a
 * delete request. Tapping the trailing new-card row opens a gateway chooser and launches the
 * chosen gateway. The view binding must exist before any refresh runs, so the order is
 * onCreateView, then onViewCreated, then onResume.
 */
package com.dravirel.module.activities

import com.dravirel.module.presentation.setting.BaseSettingsFragment
import app.search.SearchResultAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.api.Rest
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentMyPaymentMethodsBinding
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.pojos.toCreditCardLabel
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.PaymentService
import app.image.ClickHandler
import app.image.CreditCardRemovalListener
import app.popup.AlertDialogBuilder
import app.search.ClickableItemHandler
import uk.co.dranora.R

/**
 * This fragment contains list of credit cards
 */
class MyPaymentMethodsFragment : BaseSettingsFragment(FragmentTypes.PAYMENT_METHODS) {
    /**
     * Assigned in onCreateView; refreshPaymentMethods reads it, so calling refresh before the view
     * is created throws.
     */
    private lateinit var binding: FragmentMyPaymentMethodsBinding

    /**
     * Hides the base-class toolbar before any view exists; onViewCreated may instead show the
     * layout's own toolbar, depending on a resource flag.
     */
    init {
        setShowToolbar(false)
        setTitleRes(-1)
    }

    /**
     * The adapter holds this exact list, so it is cleared and refilled in place rather than
     * reassigned; a new list would leave the adapter showing stale rows.
     */
    private val items: MutableList<SearchResultItem> = ArrayList()
    private val cache: MutableMap<Any, Any> = LinkedHashMap()
    /**
     * Stays null until onViewCreated, so a refresh that runs earlier simply skips the notify.
     */
    private var adapter: SearchResultAdapter? = null
    /**
     * Rebuilds every row from scratch. With credit cards enabled and two stored cards, this yields
     * three rows: both cards plus the new-card row. With cards disabled, the list stays empty.
     */
    fun refreshPaymentMethods() {
        items.clear()
        if (servicesModel().creditCardsEnabled) {
            servicesModel().creditCards?.let {
                for (bean in it) {
                    val item =
                        SearchResultItem()
                    item.label = bean.cardNumber.toCreditCardLabel(context)
                    item.description = bean.expiryDateText
                    item.icon = R.drawable.creditcard_icon
                    item.type = "CARD"
                    // The uid later forms the delete request path deleteCreditCard/<uid>.
                    item.uid = bean.uid
                    item.colorizeIcon = true
                    items.add(item)
                }
            }
            // The last row offers a new card; a tap on it is told apart by this label.
            val newCard = SearchResultItem()
            newCard.label = getString(R.string.new_card)
            newCard.icon = R.drawable.creditcard_icon
            newCard.type = "CARD"
            newCard.colorizeIcon = true
            items.add(newCard)
        }

        // This is only reached when credit cards are disabled, since the enabled branch always
        // adds the new-card row.
        if (items.isEmpty()) {
            binding.paymentMethodsList.visibility = View.GONE
            binding.paymentMethodNotFoundMessage.visibility = View.VISIBLE
        }

        adapter?.notifyDataSetChanged()
    }

    override fun getTitle(): String =
        "Payment List"

    override fun clearCache() {
        cache.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_my_payment_methods, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the list each time the fragment returns to the foreground, so changes made to
        // servicesModel() meanwhile are shown.
        refreshPaymentMethods()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.paymentMethodsList.layoutManager =
            LinearLayoutManager(requireActivity())
        adapter =
            SearchResultAdapter(
                requireActivity(),
                items,
                false,
                false
            )
        // Assumes every clicked row carries data, since the handler force-unwraps it.
        adapter!!.itemClickHandler =
            object : ClickableItemHandler<SearchResultItem?>(adapter) {
                override fun onItemClick(data: SearchResultItem?) {
                    val item =
                        data!!
                    if ("CARD".equals(
                            item.type,
                            ignoreCase = true
                        )
                    ) {
                        // The new-card row has no uid, so it is recognised only by its label
                        // matching the new_card string, ignoring case.
                        if (getString(R.string.new_card).equals(
                                item.label,
                                ignoreCase = true
                            )
                        ) {
                            PaymentService.creditCardDialog(
                                requireActivity()
                            ) { gatewayName ->
                                PaymentService.launchPaymentGateway(
                                    requireActivity(),
                                    gatewayName
                                )
                            }
                        } else { //alert dialog to delete the card
                            // Any other card row asks for confirmation, naming the card by its
                            // formatted label followed by a question mark.
                            val builder =
                                AlertDialogBuilder(
                                    requireActivity()
                                )
                            builder.setTitle(getString(R.string.title_delete_credit_card))
                            builder.setMessage(
                                getString(R.string.are_you_sure_to_delete_card)
                                        + " " + item.label!! + "?"
                            )
                            builder.setCancelText(getString(R.string.nevermind))
                            builder.setConfirmText(getString(R.string.confirm_yes_delete_it))
                            builder.setConfirmListener {
                                // Posts with a loading indicator; the response is parsed as
                                // ResponseBean and passed to CreditCardRemovalListener along with
                                // the row and this fragment.
                                Rest.request().uri("deleteCreditCard/" + item.uid)
                                    .showLoader(getString(R.string.loading_text_deleting))
                                    .response(
                                        ResponseBean::class.java,
                                        CreditCardRemovalListener(
                                            item,
                                            this@MyPaymentMethodsFragment
                                        )
                                    )
                                    .post()
                            }
                            builder.show()
                        }
                    }
                }
            }
        binding.paymentMethodsList.adapter = adapter

        // Refreshes again now that the adapter exists; onResume refreshes too, so the list is
        // built twice on first display.
        refreshPaymentMethods()
        // The add button is hidden, which leaves the new-card row as the visible way to add a
        // card; its listener still opens the same gateway chooser.
        binding.addCreditCard.visibility = View.GONE
        binding.addCreditCard.setOnClickListener(View.OnClickListener {
            openCreditCardDialog(
                this@MyPaymentMethodsFragment
            )
        })
        // When the custom header is enabled, the layout's own toolbar replaces the title text and
        // handles back navigation.
        if (resources.getBoolean(R.bool.showCustomHeaderInPaymentMethodScreen)) {
            binding.titleText.visibility = View.GONE
            binding.toolbar.visibility =
                View.VISIBLE
            binding.toolbar.setNavigationOnClickListener(
                ClickHandler(
                    this,
                    0
                )
            )

            // For Arabic, a right-to-left language, the navigation icon is auto-mirrored so it
            // points the correct way.
            if (servicesModel().defaultLocale.language == "ar") {
                val icon = binding.toolbar.navigationIcon
                if (icon != null) {
                    icon.isAutoMirrored = true
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

    companion object {
        const val DEFAULT_CODE = 0
        /** Initial value of the card lookup index. */
        const val INITIAL_FLAG = 0
        /**
         * Runs the same flow as tapping the new-card row. Because requireActivity is called inside
         * the callback, it throws if the fragment has detached by the time a gateway is chosen.
         */
        fun openCreditCardDialog(fragment: MyPaymentMethodsFragment) {
            PaymentService.creditCardDialog(
                fragment.requireActivity()
            ) { gatewayName ->
                PaymentService.launchPaymentGateway(
                    fragment.requireActivity(),
                    gatewayName
                )
            }
        }
    }
}
