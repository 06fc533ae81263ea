/*
 * Records whether the user picks delivery: the binding gets this fragment as its callback, and
 * selectDelivery sets ServicesModel, routes home and stores the choice in AppPreferences.
 * Inflation uses a parent found through a view cache that is emptied on view destruction.
 */
package com.dravirel.module.presentation.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.databinding.OrderProcessFragmentBinding
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import prefs.AppPreferences
import uk.co.dranora.R

class OrderProcessFragment : MainFragment(FragmentTypes.ORDER_PROCESS) {

    private val viewCache = LinkedHashMap<Int, View>()
    private lateinit var binding: OrderProcessFragmentBinding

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
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Parent view from the cache, or from the current view if there is one
        var parent: View? = viewCache[R.id.parent]
        // The fragment's view is null until onCreateView has returned, so on first creation this
        // lookup finds nothing and nothing is cached.
        if (parent == null) {
            parent = view?.findViewById<View>(R.id.parent)
            if (parent != null) viewCache[R.id.parent] = parent
        }

        // With attachToRoot false the parent only supplies layout parameters; the cast throws if
        // it is not a LinearLayout.
        binding =

        DataBindingUtil.inflate<OrderProcessFragmentBinding>(
            inflater,
            R.layout.fragment_order_process, parent as LinearLayout?, false)

        return binding.root
    }

    override val screenName: String get() = "OrderProcess"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exposes this fragment to the layout's data binding expressions as callback.
        binding.callback = this

    }

    fun selectDelivery(isDelivery: Boolean) {
        ServicesModel.instance().isDelivery = isDelivery
        ViewRouter.instance.goHome(requireActivity())
        // Stores that a choice has been made alongside the choice itself, under these two keys.
        AppPreferences.put(context, "hasSelectedOrderProcess", true)
        AppPreferences.put(context, "isDelivery", isDelivery)
    }
}
