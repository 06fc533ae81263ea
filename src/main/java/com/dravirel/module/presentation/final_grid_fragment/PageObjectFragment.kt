package com.dravirel.module.presentation.final_grid_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.grid.GridMode
import app.product.RepeatProductSheet
import app.gridfragment.ScrollToPositionTask
import app.search.ItemActionListener
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuCategoryObject
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uk.co.dranora.R

/**
 * One page of a store's menu: the products of one category (argument "position" into
 * model.finalGridPagerList) in a grid. Its subcategories can be jumped to from the store screen.
 */
class PageObjectFragment : GridHiltBase(FragmentTypes.FINAL_GRID_PAGE) {

    /** Posted when the store screen switches pages, so the other pages stop their work. */
    class PageSelectedEvent

    /** The page's views: its root and the product grid. */
    class PageBinding(val root: View, val recyclerGridView: RecyclerView)

    lateinit var binding: PageBinding
    @JvmField
    var adapter: ItemsGridViewAdapter<IListItem>? = null

    /** The category shown and its subcategories. */
    var category: MenuCategoryObject? = null
    val subcategoryList: List<MenuCategoryObject>
        get() = category?.subcategories ?: emptyList()

    /** True while another page is selected. */
    var pause = true
    var scrollListener: RecyclerView.OnScrollListener? = null

    val pageName: String
        get() = category?.label ?: ""

    val activeService: ServiceObject?
        get() = (parentFragment as? FinalGridFragment)?.activeService

    override fun screenName(): String = "Page"

    private val collection: CollectionData
        get() = CollectionData(category?.id ?: "", pageName, CollectionData.Type.SERVICE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val grid = RecyclerView(requireContext())
        grid.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        grid.clipToPadding = false
        binding = PageBinding(grid, grid)
        return grid
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val position = requireArguments().getInt(ARG_POSITION)
        // The store screen finds the page shown by this tag (currentPageView).
        view.tag = position
        category = model.finalGridPagerList.getOrNull(position) as MenuCategoryObject?
        val items = ArrayList<IListItem>()
        category?.let { page ->
            // With subcategories the page lists their products, so a chosen subcategory's first
            // product is found among the page's items (SubCategorySelected).
            val subcategories = page.subcategories
            if (subcategories.isNullOrEmpty()) items.addAll(page.items)
            else subcategories.forEach { items.addAll(it.items) }
        }
        val gridAdapter = ItemsGridViewAdapter(requireActivity(), items, GridMode.Grid)
        gridAdapter.hideImage = activeService?.hideImages == true
        gridAdapter.itemListener = object : ItemActionListener<MenuItemObject>() {
            override fun onItemAction(item: MenuItemObject?, position: Int) {
                item ?: return
                val basketProduct = model.findInBasket(item)
                if (item.hasCustomizations() && resources.getBoolean(R.bool.showProductRepeatSheet) && basketProduct != null) {
                    // "Add new" opens a copy, so the new choices make another basket entry.
                    val copy = model.findMenuItemById(item.id)?.clone() as MenuItemObject? ?: item
                    RepeatProductSheet(basketProduct, adapter, position, ViewProductAction(this@PageObjectFragment, copy, collection))
                        .show(requireActivity().supportFragmentManager, RepeatProductSheet::class.java.name)
                } else if (item.hasCustomizations()) {
                    ViewProductAction(this@PageObjectFragment, item, collection).invoke()
                } else if (item.isOutOfStock) {
                    NotifyMeClickListener(this@PageObjectFragment, item, position, collection).click(null)
                } else if (model.addToCart(requireActivity(), item, item.itemsOrdered + 1, collection, null)) {
                    adapter?.notifyItemChanged(position)
                    EventManager.instance.updateGridItem(item.id)
                }
            }
        }
        gridAdapter.secondaryItemListener = object : ItemActionListener<MenuItemObject>() {
            override fun onItemAction(item: MenuItemObject?, position: Int) {
                item ?: return
                if (model.addToCart(requireActivity(), item, item.itemsOrdered - 1, collection, null)) {
                    adapter?.notifyItemChanged(position)
                    EventManager.instance.updateGridItem(item.id)
                }
            }
        }
        gridAdapter.itemActionListener = object : ItemActionListener<MenuItemObject>() {
            override fun onItemAction(item: MenuItemObject?, position: Int) {
                item ?: return
                ViewProductAction(this@PageObjectFragment, item, collection).invoke()
            }
        }
        adapter = gridAdapter
        binding.recyclerGridView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        binding.recyclerGridView.adapter = gridAdapter
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** Another page was selected; this one waits until it is shown again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageSelected(event: PageSelectedEvent) {
        pause = true
    }

    /** Redraws a product whose basket count changed elsewhere. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateItem(event: EventManager.UpdateItemEvent) {
        adapter?.notifyDataSetChanged()
    }

    /** Redraws the page, so images that failed while it was hidden load again. */
    fun retryDownloadFullscreenImage() {
        if (view == null) return
        adapter?.notifyDataSetChanged()
    }

    fun scrollToItem(index: Int) {
        if (index < 0) return
        binding.recyclerGridView.post(ScrollToPositionTask(binding.recyclerGridView, index))
    }

    /** Scrolls to the first product of the chosen subcategory. */
    fun onSubcategorySelected(subcategory: MenuCategoryObject) {
        val first = subcategory.items.firstOrNull() ?: return
        scrollToItem(adapter?.visibleItems?.indexOf(first) ?: -1)
    }

    companion object {
        const val ARG_POSITION = "position"
        private const val SPAN_COUNT = 2

        /** Set while a subcategory scroll is queued or running; cleared by SessionResetTask. */
        @JvmField
        var subCategoryPostScheduled = false

        @JvmField
        var subCategoryPostRunning = false

        fun newInstance(position: Int, serviceSlug: String?): PageObjectFragment {
            val fragment = PageObjectFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_POSITION, position)
                putString("activeService", serviceSlug)
            }
            return fragment
        }
    }
}
