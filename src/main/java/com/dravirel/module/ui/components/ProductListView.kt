/*
 * A RelativeLayout that shows a titled row or grid of IListItem entries in a RecyclerView, set up
 * from XML attributes. The constructor reads the attributes, maps the layout string to a GridMode
 * and inflates the binding. The first bindItems call builds the adapter, layout manager and
 * listeners; later calls only swap items and display flags. data, replaceItems and updateItem
 * dereference the adapter with !!, so they throw until bindItems has run once.
 */
package com.dravirel.module.ui.components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.ProductListLayoutBinding
import com.dravirel.module.libs.SnappingGridLayoutManager
import com.dravirel.module.libs.SnappingLinearLayoutManager
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import com.dravirel.module.utils.AppUtils

import app.search.ViewClickListener

import productlist.FragmentActions
import app.grid.GridMode
import productlist.GridSpanSizeLookup
import productlist.ProductActionListener
import productlist.SecondaryItemListener

import uk.co.dranora.R

class ProductListView(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    lateinit var binding: ProductListLayoutBinding

    enum class ViewType {
        HORIZONTAL, VERTICAL, GRID
    }

    lateinit var layoutType: GridMode
    private var itemLayout: Int? = null
    var hideText: Boolean = false
    var nested: Boolean = false
    var showTitles: Boolean = true
    var hideActionButton: Boolean = false

    var adapter: ItemsGridViewAdapter<IListItem>? = null

    var activity: FragmentActivity? = null
    var collection: CollectionData? = null

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.ProductListView,
            0,
            0
        )

        val layout = a.getString(R.styleable.ProductListView_layout)
        hideText = a.getBoolean(R.styleable.ProductListView_hideText, false)
        nested = a.getBoolean(R.styleable.ProductListView_nested, false)
        showTitles = a.getBoolean(R.styleable.ProductListView_showTitles, true)
        hideActionButton = a.getBoolean(R.styleable.ProductListView_hideActionButton, false)

        // Must follow every read, since the recycled TypedArray may not be used again.
        a.recycle()

        // A missing attribute or any unlisted string falls back to Standard; "4" and "6" both give
        // Large.
        layoutType = when (layout ?: "") {
            "1" -> GridMode.Standard
            "2" -> GridMode.Compact
            "3" -> GridMode.Wide
            "4" -> GridMode.Large
            "5" -> GridMode.Small
            "6" -> GridMode.Large
            "7" -> GridMode.Carousel
            else -> GridMode.Standard
        }

        // During construction the view has no parent, so rootView is this view and the inflated
        // layout is attached as its child.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.product_list_layout, rootView as ViewGroup, true
        )
    }

    // Unwraps context wrappers until the hosting activity is reached
    fun findActivity(context: Context): MyAppCompatActivity {
        // Recurses through baseContext until it reaches an Activity or a non-wrapper context;
        // either is cast to MyAppCompatActivity, so any other host throws ClassCastException.
        return if (context is ContextWrapper) {
            return if (context is Activity) context as MyAppCompatActivity
            else findActivity(context.baseContext)
        } else {
            context as MyAppCompatActivity
        }
    }

    /**
     * The setter needs an ArrayList at runtime, or the cast throws.
     */
    var data: List<IListItem>
        get() = adapter!!.visibleItems
        set(value) {
            adapter!!.setItems(value as ArrayList<IListItem>)
        }

    fun bindItems(
        title: String,
        items: List<IListItem>,
        collection: CollectionData?,
        hideImage: Boolean
    ) {
        // The adapter is null only before the first call, so this setup runs once, and the
        // layoutType at that moment fixes the layout manager for the life of the view.
        if (adapter == null) {
            val layoutManager = if (layoutType.viewType == ViewType.HORIZONTAL) {
                // A custom item layout is used only in horizontal mode, and setItemLayout must be
                // called before the first bindItems.
                adapter = if (itemLayout != null) {
                    ItemsGridViewAdapter(
                        findActivity(context),
                        ArrayList(),
                        layoutType,
                        itemLayout!!
                    )
                } else {
                    ItemsGridViewAdapter(
                        findActivity(context),
                        ArrayList(),
                        layoutType
                    )
                }
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            } else if (layoutType.viewType == ViewType.VERTICAL) {
                adapter = ItemsGridViewAdapter(
                    findActivity(context),
                    ArrayList(),
                    layoutType,
                    false,
                    false
                )
                SnappingLinearLayoutManager(context, LinearLayoutManager.VERTICAL)
            } else {
                adapter = ItemsGridViewAdapter(
                    findActivity(context),
                    ArrayList(),
                    layoutType,
                    false,
                    false
                )
                // Three spans; each item's span size comes from GridSpanSizeLookup, which is given
                // this view.
                val layout = SnappingGridLayoutManager(context, 3)
                layout.spanSizeLookup = GridSpanSizeLookup(this)
                layout
            }
            binding.recyclerView.layoutManager = layoutManager
            if (nested) binding.recyclerView.isNestedScrollingEnabled = false
            adapter!!.itemListener = ProductItemActionListener(this)
            adapter!!.secondaryItemListener = SecondaryItemListener(this)
            adapter!!.itemActionListener = ProductActionListener(this)
            binding.recyclerView.adapter = adapter

            binding.subTitle.text = resources.getText(R.string.view_all)
            // Carousel hides the title and gets no subtitle click listener; its padding becomes
            // 16dp top and 80dp bottom, with the sides kept.
            if (layoutType == GridMode.Carousel) {
                binding.title.visibility = View.GONE
                binding.subTitle.visibility = View.VISIBLE

                binding.recyclerView.setPadding(
                    binding.recyclerView.paddingLeft,
                    AppUtils.dp(16),
                    binding.recyclerView.paddingRight,
                    AppUtils.dp(80)
                )
            } else {
                binding.subTitle.visibility = View.VISIBLE
                binding.subTitle.setOnClickListener(FragmentActions(this))
            }

            // Applied only during setup and only to the subtitle; the title's visibility is
            // decided by setTitle.
            if (!showTitles) {
                binding.subTitle.visibility = View.GONE
            }
        }

        // The items are copied into a new ArrayList, so later changes to the caller's list do not
        // reach the adapter.
        adapter!!.setItems(ArrayList(items))
        this.collection = collection
        // This overwrites layoutType itself, so the view stays in Large from then on; on the first
        // call the layout manager was already chosen from the original mode.
        if (hideText) layoutType = GridMode.Large
        adapter!!.gridMode = layoutType
        adapter!!.compactMode = hideText
        adapter!!.hideImage = hideImage
        // Runs on every call, so it also hides a subtitle that setSubtitle showed before a rebind.
        if (hideActionButton) binding.subTitle.visibility = View.GONE
        setTitle(title)
    }

    /**
     * Replaces the default subtitle text and click listener; the callback receives Unit, not the
     * clicked view.
     */
    fun setSubtitle(title: String, onClick: (Any) -> Unit) {
        binding.subTitle.visibility = View.VISIBLE
        binding.subTitle.text = title
        binding.subTitle.setOnClickListener(SubtitleClickListener(onClick))
    }

    /**
     * Only the first item whose non-null identifier equals event.id is redrawn; with no match
     * nothing happens.
     */
    fun updateItem(event: EventManager.UpdateItemEvent) {
        data.apply {
            for ((i, item) in this.withIndex()) {
                if (item.getIdentifier() != null && item.getIdentifier() == event.id) {
                    adapter!!.notifyItemChanged(i)
                    return
                }
            }
        }
    }

    fun setTitle(title: String) {
        binding.title.text = title

        // Blank means empty or whitespace only, so "  " hides the title.
        if (title.isBlank()) binding.title.visibility = View.GONE
        else binding.title.visibility = View.VISIBLE
    }

    /**
     * Unlike bindItems, this hands the list to the adapter without copying it and needs it to be
     * an ArrayList.
     */
    fun replaceItems(items: List<IListItem>) {
        adapter!!.setItems(items as ArrayList<IListItem>)
    }

    fun setItemLayout(layout: Int) {
        itemLayout = layout
    }

    companion object {
        /** The list mode a product row starts in. */
        const val DEFAULT_MODE = 0
    }

    class SubtitleClickListener(private val onClick: (Any) -> Unit) : ViewClickListener() {
        override fun onViewClick(v: View) {
            onClick(Unit)
        }
    }
}
