/*
 * Lists stores for one screen. They are chosen either by a market tag matched against every
 * service in the model, or by provider names passed in the arguments along with a JSON collection.
 * The matched stores are sorted, handed to a ProviderListAdapter and shown in a vertical
 * RecyclerView. Tapping a row routes to that store's page with the collection attached. While the
 * fragment is started it listens on the default EventBus, so favorite changes redraw the list.
 */
package com.dravirel.module.presentation.home

import app.search.ClickableItemHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.ProvidersFragmentBinding
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.home.ProviderListAdapter
import uk.co.dranora.R

class ProvidersFragment : ProvidersHiltBase(FragmentTypes.STORE_GROUP) {
    lateinit var binding: ProvidersFragmentBinding

    /**
     * Parsed from the "collectionData" argument only on the provider-name path. It stays null on
     * the market-tag path and is passed to the router on every row click.
     */
    var collectionData: CollectionData? = null

    init {
        setFlagEnabled(true)
        setScreenMode(-1)
    }

    override fun screenName(): String {
        return "Stores Collection"
    }

    /**
     * Paired with the unregister in onStop, so events arrive only while started; onStart runs
     * after onViewCreated, so the binding already exists when an event is handled.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.providers_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val result = ArrayList<ServiceObject>()
        // A market tag takes priority; when it is present, the collection and services arguments
        // are not read.
        if (requireArguments().containsKey("marketTag")) {
            val marketTag = requireArguments().getString("marketTag")!!
            val services = model.servicesMap.values
            for (obj in services) {
                if (obj.tagsContain(marketTag)) {
                    result.add(obj)
                }
            }
        } else {
            val collectionString = requireArguments().getString("collectionData")
            // Gson returns null for a null string, so a missing argument leaves collectionData
            // null.
            collectionData = Gson().fromJson(collectionString, CollectionData::class.java)
            val list = requireArguments().getStringArrayList("services")
            // With no names the method returns before the title and adapter are set, so the screen
            // stays as inflated.
            if (list == null || list.isEmpty()) return
            for (provider_name in list) {
                val provider = model.findProviderByName(provider_name)
                // Unresolved names are skipped and repeated ones are added once, so ["a","b","a"]
                // gives two rows if both resolve.
                if (provider != null && !result.contains(provider)) {
                    result.add(provider)
                }
            }
        }

        val name = requireArguments().getString("label")
        binding.title.text = (name)

        // Open stores first, then by their sorting value
        val sortedProviders: List<ServiceObject> =
            result.sortedWith(compareBy<IListItem>(IsClosedSelector, ItemSortingSelector))

        // The adapter is built before its click listener because the listener needs the adapter
        // reference.
        val adapter = ProviderListAdapter(requireActivity(), ArrayList(sortedProviders))
        adapter.clickListener = ServiceClickListener(adapter, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(mainActivity)
        binding.recyclerView.adapter = adapter
    }

    class ServiceClickListener(
        adapter: ProviderListAdapter?,
        val fragment: ProvidersFragment
    ) : ClickableItemHandler<ServiceObject>(adapter) {
        override fun onItemClick(item: ServiceObject) {
            val service: ServiceObject = item
            val bundle = null
            fragment.viewRouter.goToServiceProvider(
                fragment.mainActivity,
                service.slug, null,
                bundle, null,
                fragment.collectionData
            )
        }
    }

    /**
     * A missing itemSorting ranks as 0, so an item with null sorts as if it held 0 and comes
     * before one holding 2. The cast holds because only ServiceObject items are sorted here.
     */
    private object ItemSortingSelector : (IListItem) -> Comparable<*>? {
        override fun invoke(item: IListItem): Comparable<*>? {
            val obj = item as ServiceObject
            return obj.itemSorting ?: 0
        }
    }

    /**
     * Primary sort key; the compareBy order makes it decide before itemSorting does.
     */
    private object IsClosedSelector : (IListItem) -> Comparable<*>? {
        override fun invoke(item: IListItem): Comparable<*>? {
            val obj = item as ServiceObject
            return obj.isClosed1
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Rebuilds favorites in the model on the main thread, then redraws every row, since the
     * adapter keeps its own copy of the sorted list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavorites(event: EventManager.UpdateFavoritesEvent) {
        model.buildFavoriteStores()
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
