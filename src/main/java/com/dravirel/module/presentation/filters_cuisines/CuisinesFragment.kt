/*
 * Lists the model's cuisines in a vertical RecyclerView and reports each selection change through
 * EventManager. onCreateView inflates the data-binding layout into the lateinit binding, so it
 * must run before onViewCreated, which wires the callback, builds the adapter over
 * model.getCuisines() and attaches the selection listener.
 */
package com.dravirel.module.presentation.filters_cuisines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.cuisine.CuisineAdapter
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment
import com.dravirel.module.databinding.FragmentCuisinesBinding
import com.dravirel.module.ui.model.EventManager
import uk.co.dranora.R

class CuisinesFragment : BaseSettingsFragment(FragmentTypes.CUISINE) {
    
    lateinit var binding: FragmentCuisinesBinding
    lateinit var adapter: CuisineAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cuisines, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.callback = this
        // Applies the callback assignment at once instead of waiting for the next frame.
        binding.executePendingBindings()


        // mainActivity!! throws if the fragment has no activity; the third argument is 1 here and
        // 2 in FiltersFragment's strip.
        adapter = CuisineAdapter(mainActivity!!, model.getCuisines(), 1)

        binding.recyclerViewCuisines.apply {
            // LinearLayoutManager defaults to vertical, unlike the horizontal strip in
            // FiltersFragment.
            layoutManager = LinearLayoutManager(activity)
            adapter = this@CuisinesFragment.adapter
        }

        // Attached after the adapter is set on the RecyclerView. Every selection change filters the
        // home stores and fires updateCuisines, as removing a chip does.
        adapter.selectionListener = object : CuisineAdapter.SelectionListener {
            override fun onSelectionChanged() {
                EventManager.getInstance().filterStores(true, true)
                EventManager.getInstance().updateCuisines()
            }
        }
    }

    override fun screenName(): String {
        return "Cuisines"
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
