/*
 * Shows search page categories as rows, each with a nested SearchCollectionAdapter list, and
 * filters store items by a typed query. items3 keeps the full category list while visibleItems
 * holds what is shown. The filter scans items3, builds either one results category or a no-results
 * item, and swaps it into visibleItems through setItems. Item clicks inside a row are routed
 * through ViewRouter according to the clicked item's fields.
 */
package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.search.BaseListAdapter
import app.search.ClickableItemHandler
import app.search.SearchCollectionAdapter
import app.search.ViewClickListener
import app.ui3.DiffCallback
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.SearchPageStoresBinding
import com.dravirel.module.libs.SnappingGridLayoutManager
import com.dravirel.module.libs.SnappingLinearLayoutManager
import com.dravirel.module.pojos.services.SearchPageCategoryBean
import com.dravirel.module.pojos.services.SearchPageCategoryBean.Layout
import com.dravirel.module.pojos.services.SearchPageItemBean
import com.dravirel.module.ui.lists.items.NoResultsItem
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.IListItemGroup
import com.dravirel.module.ui.model.ViewRouter
import uk.co.dranora.R
import java.util.Locale

class SearchResultsAdapter(
    context: FragmentActivity?,
    val fragment: Fragment,
    val items3: ArrayList<IListItem>,
    val layoutType: Layout) : BaseListAdapter<IListItem?>(context, items3, false, false),
    Filterable {


    override fun createItemViewHolder(inflater: LayoutInflater,
                                      parent: ViewGroup,
                                      viewType: Int): RecyclerView.ViewHolder {
        val binding: SearchPageStoresBinding
        // Every view type, 600 or not, inflates search_page_stores into a CategoryViewHolder, and
        // viewType is passed on to the nested adapter.
        if (viewType == 600) {
            binding = DataBindingUtil.inflate(inflater, R.layout.search_page_stores, parent, false, null)
            return CategoryViewHolder(binding, viewType, layoutType)
        } else {
            binding = DataBindingUtil.inflate(inflater, R.layout.search_page_stores, parent, false, null)
            return CategoryViewHolder(binding, viewType, layoutType)
        }
    }


    override fun getFilter(): Filter {
        // matches is keyed by itemId, so the first item seen with an id wins and later duplicates
        // are dropped. It is created once per getFilter call and lives as long as the returned
        // Filter.
        val matches = HashMap<String?, SearchPageItemBean>()
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                // The predicate strips every character up to and including space at both ends, so
                // "  pi " becomes "pi".
                val query = constraint.toString().trim { it <= ' ' }
                // visibleItems here still names the adapter's property, because the local list is
                // declared only below, so an empty query leaves the shown list as it is.
                if (query.isEmpty()) return FilterResults().also { it.values = visibleItems }
                val visibleItems = ArrayList<IListItem?>()
                for (item in items3) {
                    if (item is SearchPageCategoryBean) {
                        val group = item
                        // Only STORES categories are searched, and items3 is never changed, so
                        // every pass starts from the full categories.
                        if (group.type == SearchPageCategoryBean.Type.STORES) {
                            val storeItems = group.items
                            for (storeItem in storeItems) {
                                // This is a case-sensitive prefix test on the whole label. Query
                                // "Piz" matches "Pizza Hut", but "piz" does not and falls through
                                // to the word test.
                                if (storeItem.itemLabel.startsWith(query, false)) {
                                    if (!matches.containsKey(storeItem.itemId)) {
                                        matches[storeItem.itemId] = storeItem
                                    }
                                    continue
                                }
                                // Each space-separated word is compared case-insensitively in the
                                // default locale. For "Best Pizza Co" and query "piz", the word
                                // pizza matches, and break stops at the first matching word.
                                for (word in Regex(" ").split(storeItem.itemLabel)
                                    .toTypedArray()) {
                                    if (word.lowercase(Locale.getDefault()).startsWith(
                                            query.lowercase(Locale.getDefault()),
                                            false)
                                    ) {
                                        if (!matches.containsKey(storeItem.itemId)) {
                                            matches[storeItem.itemId] = storeItem
                                        }
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                // One synthetic category gathers all matches in HashMap iteration order, not
                // source order, with sortOrder -100 and VERTICAL layout. With no matches, a
                // NoResultsItem is shown instead.
                if (matches.values.isNotEmpty()) {
                    val item1 = SearchPageCategoryBean()
                    item1.sortOrder = -100
                    item1.label = context.getString(R.string.search_results)
                    item1.type = SearchPageCategoryBean.Type.STORES
                    item1.items.addAll(matches.values)
                    item1.layout = Layout.VERTICAL
                    visibleItems.add(item1)
                } else {
                    visibleItems.add(NoResultsItem())
                }
                // The list is replaced during filtering, so publishResults only refreshes views.
                // The returned values point at the same visibleItems list.
                setItems(visibleItems)
                return FilterResults().also { it.values = this@SearchResultsAdapter.visibleItems }
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                notifyDataSetChanged()
            }
        }
    }

    override fun createFooter(inflater: LayoutInflater?, parent: ViewGroup) {
        // no-op
    }

    /**
     * 999 marks the header at position 0 and 888 the footer at the last position when those are
     * enabled. Other rows use the item's own itemViewType, so getItem must not return null there.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasHeader && position == 0) {
            999
        } else if (hasFooter && isLastPosition(position)) {
            888
        } else {
            val item = getItem(position)
            item!!.itemViewType
        }
    }

    override fun setItems(newItems: ArrayList<IListItem?>) {
        // calculateDiff runs while visibleItems still holds the old rows it is given as the first
        // list, because after the clear that list would be empty. After the diff is dispatched,
        // notifyDataSetChanged still redraws every row.
        val diffResult = DiffUtil.calculateDiff(DiffCallback<IListItem>(visibleItems, newItems))
        visibleItems.clear()
        visibleItems.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is CategoryViewHolder) {
            // Rows are taken as IListItemGroup, and a null item leaves the holder unbound.
            val group = getItem(position) as IListItemGroup?
            if (group != null) {
                val holder = viewHolder
                holder.binding.headerText.text = group.itemLabel
                // Each bind hands the group's items to the holder's nested adapter and replaces
                // the view-all listener, so a recycled holder shows only the new group.
                holder.adapter.setItems(group.items as ArrayList<IListItem?>?)
                holder.binding.viewAll.setOnClickListener(object : ViewClickListener() {
                    override fun onClick(v: View) {
                        ViewRouter.instance.viewSearchPageCollection(fragment.activity as MyAppCompatActivity?,
                            group.itemLabel)
                    }
                })
            }
        }
    }

    override fun getVisibleItems(): ArrayList<IListItem?> {
        return visibleItems
    }

    /**
     * Built once per row view. The nested adapter starts with an empty list and is filled on each
     * bind.
     */
    inner class CategoryViewHolder(val binding: SearchPageStoresBinding,
                                   viewType: Int,
                                   layout: Layout) : ClickViewHolder(binding.root) {
        var adapter: SearchCollectionAdapter

        init {
            // HORIZONTAL gives a snapping horizontal list with the header and view-all shown,
            // while VERTICAL gives a three-column snapping grid with both hidden. The choice comes
            // from the adapter-wide layoutType, not from the bound item.
            when (layout) {
                Layout.HORIZONTAL -> {
                    binding.list.layoutManager =
                        SnappingLinearLayoutManager(context,
                            RecyclerView.HORIZONTAL)
                    binding.headerText.visibility = View.VISIBLE
                    binding.viewAll.visibility = View.VISIBLE
                }
                Layout.VERTICAL -> {
                    binding.list.layoutManager =
                        SnappingGridLayoutManager(context, 3)
                    binding.headerText.visibility = View.GONE
                    binding.viewAll.visibility = View.GONE
                }
            }
            adapter = SearchCollectionAdapter(context,
                ArrayList(),
                viewType,
                layout)
            binding.list.adapter = adapter
            adapter.setOnItemClickListener(object : ClickableItemHandler<SearchPageItemBean>(
                adapter) {
                override fun onItemClick(item: SearchPageItemBean?) {
                    // listItem is the outer row at this holder's position, that is, the category
                    // holding the clicked item. Only the last branch reads it.
                    val listItem: IListItem? =
                        this@SearchResultsAdapter.getItem(bindingAdapterPosition)
                    // Checks run in order and the first match wins: a PAGE item with an itemId
                    // opens that page; next, a non-empty webViewUrl opens a web view; next, a
                    // non-empty storeGroupList opens a service group; otherwise the service
                    // provider screen opens. A PAGE item with a null itemId falls through to the
                    // later checks.
                    if (item != null && "PAGE" == item.type && item.itemId != null) {
                        ViewRouter.instance.gotToPage(context as MyAppCompatActivity?,
                            item.itemId!!)
                    } else if (item?.webViewUrl?.isNotEmpty() == true) {
                        ViewRouter.instance.loadWebview(context as MyAppCompatActivity?,
                            item?.webViewUrl!!)
                    } else if (item?.storeGroupList?.isNotEmpty() == true) {
                        ViewRouter.instance.goToServiceGroup(context as MyAppCompatActivity?,
                            item?.itemLabel,
                            item?.storeGroupList!!,
                            item?.collectionData)
                    } else {
                        ViewRouter.instance.goToServiceProvider(context as MyAppCompatActivity?,
                            item?.serviceSlug,
                            item?.serviceCategory,
                            listItem!!.getIdentifier(),
                            null,
                            item?.collectionData,
                            true)
                    }
                }
            })
        }
    }
}
