/*
 * Shows a titled list of menu products built from fragment arguments. The `products` argument
 * holds item IDs, and each is resolved against the menu. `collectionData` holds a JSON string that
 * Gson parses into a `CollectionData`. Both are handed to the list view when the view is created.
 * `itemCache` is public shared state, and it is emptied both when selections are cleared and when
 * the view is destroyed.
 */
package com.dravirel.module.presentation.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.ProductsCollectionFragmentBinding
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.google.gson.Gson
import uk.co.dranora.R

class ProductCollectionFragment : BaseProductFragment(FragmentTypes.PRODUCT_COLLECTION) {
    override fun screenName(): String {
        return "Product Collection"
    }

    private var products: ArrayList<MenuItemObject> = ArrayList()
    private var collectionData: CollectionData? = null

    val itemCache: MutableMap<Any, Any?> = mutableMapOf()


    private lateinit var binding: ProductsCollectionFragmentBinding

    init {
        // The instance keeps its state while detached, and a display mode of -1 is passed to the
        // base class at construction.
        keepStateWhenDetached(true)
        setDisplayMode(-1)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.products_collection_fragment, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val collection = arguments?.getString("collectionData")
        // Without a `products` list, the method returns here, so the title and list are left
        // unbound.
        val ids = arguments?.getStringArrayList("products") ?: return
        products = ArrayList()

        // IDs that the menu cannot resolve are dropped silently, so the list may be shorter than
        // the argument, or empty.
        for (id in ids) {
            val valid = menu.findMenuItemById("$id")
            if (valid != null) {
                products.add(valid)
            }
        }
        if (collection != null) {
            // If `collectionData` is absent, the field keeps its earlier value, which is null on
            // first creation.
            collectionData = Gson().fromJson(collection, CollectionData::class.java)
        }
        // A missing collection or name gives an empty title rather than the text "null".
        binding.title.text = collectionData?.name.orEmpty()
        binding.productListView.bindItems(
            "", products, collectionData, false
        )


    }

    override fun clearSelections() {
        itemCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        itemCache.clear()
    }

    companion object
}
