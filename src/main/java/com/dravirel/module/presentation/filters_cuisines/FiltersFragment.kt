/*
 * Shows the selected cuisines as a horizontal strip and, the first time its view is built, pushes
 * CuisinesFragment for picking them. The strip list lives on the binding and is shared with the
 * adapter, so refilling it in place and notifying the adapter redraws the row. While started, the
 * fragment is registered on the default EventBus and rebuilds the strip from the model whenever a
 * CuisineEvent arrives.
 */
package com.dravirel.module.presentation.filters_cuisines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.cuisine.CuisineAdapter
import navigation.NavigationHelper
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentFiltersBinding
import com.dravirel.module.ui.model.EventManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uk.co.dranora.R

class FiltersFragment : FiltersHiltBase(FragmentTypes.FILTERS) {

    lateinit var binding: FragmentFiltersBinding
    var adapter: CuisineAdapter? = null
    lateinit var navController: NavController

    init{
        showNavBar = false
        index = -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filters, container, false)
        // the selected cuisines strip starts empty; onViewCreated fills it from the model
        binding.selectedCuisinesList = ArrayList()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart and onStop, so CuisineEvents posted while the fragment
        // is stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = NavigationHelper.findNavController(this)

        if(binding.selectedCuisinesList == null){
            // nothing to populate without a selected cuisines list
            return
        }
        // onCreateView gives each new view a fresh empty list, so recreating the view refills it
        // without duplicates.
        binding.selectedCuisinesList?.addAll(model.getCuisines().filter { cuisine -> cuisine.isSelected }.toList())


        binding.callback = this

        // The adapter field outlives the view: it is null only on the first onViewCreated, so
        // coming back from the back stack rebuilds the adapter without navigating again.
        val firstView = adapter == null
        adapter = CuisineAdapter(mainActivity!!, binding.selectedCuisinesList!!, 2)

        binding.recyclerViewCuisines.apply {
            layoutManager = LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@FiltersFragment.adapter
        }

        // Opening filters pushes the cuisine list; coming back from it shows the chosen cuisines here.
        if (firstView) navController.navigate(R.id.cuisinesFragment)
    }

    /**
     * MAIN thread mode is needed because the handler changes the list shown by the RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCuisines(event: EventManager.CuisineEvent) {

        // Cleared first so the selected cuisines are not appended on top of the old ones.
        binding.selectedCuisinesList?.clear()
        binding.selectedCuisinesList?.addAll(model.getCuisines().filter { cuisine -> cuisine.isSelected }.toList())
        adapter?.notifyDataSetChanged()

        binding.model = model
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun screenName(): String {
        return "Filters"
    }
}
