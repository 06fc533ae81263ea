/*
 * Shows search-page collection items as image tiles with an optional label, through
 * BaseListAdapter with header and footer turned off. Every view type inflates the same item
 * layout, so the type returned only separates entries for the RecyclerView. Each holder sizes its
 * tile from the shared itemWidth as it is created. It also attaches the click listener at that
 * point, so the listener has to be set before rows are created.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.feedback.ui.ViewClickHandler
import com.bumptech.glide.Glide
import com.dravirel.module.databinding.SearchPageCollectionItemBinding
import com.dravirel.module.pojos.services.SearchPageCategoryBean
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import uk.co.dranora.R
import java.util.ArrayList
import java.util.Locale

class SearchCollectionAdapter(
    context: FragmentActivity, list: ArrayList<IListItem?>,
    private val screenWidth: Int,
    private val layout: SearchPageCategoryBean.Layout?
) : BaseListAdapter<IListItem?>(context, list, false, false) {

    var itemClickListener: ClickableItemHandler<*>? = null

    /** Same as setting itemClickListener; set it before the rows are created. */
    fun setOnItemClickListener(listener: ClickableItemHandler<*>) {
        itemClickListener = listener
    }

    inner class CollectionItemHolder(b: SearchPageCollectionItemBinding) : ClickViewHolder(b.root) {
        val binding: ViewDataBinding

        init {
            binding = b
            // itemWidth is set only when screenWidth is exactly 600, and it stays on the adapter
            // for later holders. With a display width of 1080 px and 4dp = 8 px: 360 - 24 - 32 =
            // 304 px. Otherwise itemWidth stays null and tiles keep the width from the layout.
            if (screenWidth == 600) {
                // a third of the display width, minus the item spacing
                itemWidth = AppUtils.displayWidth / 3 - 3 * AppUtils.dpToPx(4) - AppUtils.dpToPx(8) * 2
            }
            // HORIZONTAL sizes the image container. VERTICAL, null and any other layout size the
            // image itself.
            when (layout) {
                SearchPageCategoryBean.Layout.VERTICAL -> {
                    itemWidth?.let { b.image.layoutParams.width = it }
                }
                SearchPageCategoryBean.Layout.HORIZONTAL -> {
                    itemWidth?.let { b.imageLayout.layoutParams.width = it }
                }
                else -> {
                    itemWidth?.let { b.image.layoutParams.width = it }
                }
            }
            // The click target is the image rather than the whole row. The handler gets the
            // listener, this holder and 4.
            itemClickListener?.let { b.image.setOnClickListener(ViewClickHandler(it, this, 4)) }
        }
    }

    /**
     * Declared after the holder, but one value is shared by every holder of this adapter.
     */
    var itemWidth: Int? = null

    override fun getItemViewType(position: Int): Int {
        // Types of zero or below are mapped to 1.
        val type = getItem(position)!!.itemViewType
        return if (type <= 0) 1 else type
    }

    override fun createItemViewHolder(
        inflater: LayoutInflater, parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return CollectionItemHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.search_page_collection_item, parent, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is CollectionItemHolder -> {

                val listItem = getItem(position)
                val b = viewHolder.binding as? SearchPageCollectionItemBinding ?: return
                val itemTitleView = b.label
                val itemImageView = b.image

                // A non-empty label is shown upper-cased in the root locale when
                // getHomePageAlignCenter is true. An empty label hides the view and clears any
                // text left from a recycled row.
                if (!AppUtils.isEmpty(listItem!!.itemLabel)) {
                    itemTitleView.visibility = View.VISIBLE
                    itemTitleView.text = if(servicesModel.getHomePageAlignCenter()){ listItem.itemLabel?.uppercase(Locale.ROOT) } else { listItem.itemLabel }
                } else {
                    itemTitleView.visibility = View.GONE
                    itemTitleView.text = ""
                }

                AppUtils.isEmpty(listItem.itemDescription)

                // The placeholder is shown until the image at itemImageUrl loads into the tile.
                Glide.with(context).load(listItem.itemImageUrl).placeholder(ContextCompat.getDrawable(ServicesModel.instance().appContext, R.drawable.slow_loading)).into(itemImageView)
            }
        }
    }

    /**
     * Both stay empty because the base adapter was built with header and footer turned off.
     */
    override fun createHeader(inflater: LayoutInflater, parent: ViewGroup) {

    }

    override fun createFooter(inflater: LayoutInflater, parent: ViewGroup) {

    }
}
