/*
 * Shows the order history in a vertical list: onViewCreated builds an OrderHistoryAdapter over the
 * view model's purchaseOrders LiveData, shows the loader and starts the history request, and
 * LoadOrderHistoryCallback later posts the result into that LiveData and hides the loader. A
 * resource flag swaps the plain title for a toolbar whose navigation click goes to
 * FragmentClickListener.
 */
package com.dravirel.module.presentation.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.api.LegacyMarket
import com.dravirel.module.components.AppRecyclerViewAdapter.Layout
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.OrderHistoryFragmentBinding
import com.dravirel.module.utils.AppUtils
import orderdetails.OrderHistoryAdapter
import uk.co.dranora.R
import ui.FragmentClickListener

class OrderHistoryFragment : DataFragment(FragmentTypes.ORDER_HISTORY) {

    /**
     * Cleared on view destruction so cached Views do not outlive the layout they came from.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: OrderHistoryFragmentBinding


    init {
        setShowNavBar(false)
        setIndex(-1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_history_fragment, container, false)
        return binding.root
    }

    override val screenName: String get() = "Order History"

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stops before any adapter or network work when isUnavailable reports true.
        if (isUnavailable()) return


        val adapter = OrderHistoryAdapter(requireActivity(), this, viewModel.purchaseOrders)

        val list = binding.list
        val layout = Layout.VERTICAL
        list.adapter = adapter
        // Only the vertical list layout is implemented
        when (layout) {
            Layout.HORIZONTAL -> TODO()
            Layout.VERTICAL -> list.layoutManager = LinearLayoutManager(list.context)
            Layout.GRID -> TODO()
        }

        val model = viewModel
        // Shown here and hidden by LoadOrderHistoryCallback, which is told to do so by its true
        // flag.
        AppUtils.showLoader()
        LegacyMarket.api.orderHistory().process(LoadOrderHistoryCallback(model, true))

        if (resources.getBoolean(R.bool.showCustomHeaderInOrderHistoryScreen)) {
            binding.titleLabel.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener(FragmentClickListener(this, 6))
            // For Arabic, a right-to-left language, the navigation icon is mirrored to point the
            // other way.
            if (appConfig.defaultLocale.language == "ar") binding.toolbar.navigationIcon?.isAutoMirrored = true
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
