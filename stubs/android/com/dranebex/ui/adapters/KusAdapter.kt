// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): it is not served by the
// registry and its chat servers cannot be reached here. Conversations are kept in memory.
package com.dranebex.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** Shows one kind of item of a [KusAdapter] list: makes and fills its view holders. */
abstract class KusItemView<M : Any, VH : RecyclerView.ViewHolder>(val modelClass: Class<M>) {
    abstract fun onCreateViewHolder(parent: ViewGroup): VH
    abstract fun onBindViewHolder(model: M, viewHolder: VH)
    open fun areItemsTheSame(oldItem: M, newItem: M): Boolean = oldItem == newItem
    open fun areContentsTheSame(oldItem: M, newItem: M): Boolean = oldItem == newItem

    @Suppress("UNCHECKED_CAST")
    internal fun bind(model: Any, holder: RecyclerView.ViewHolder) = onBindViewHolder(model as M, holder as VH)
    @Suppress("UNCHECKED_CAST")
    internal fun same(a: Any, b: Any) = areItemsTheSame(a as M, b as M)
    @Suppress("UNCHECKED_CAST")
    internal fun sameContents(a: Any, b: Any) = areContentsTheSame(a as M, b as M)
}

/** A list of mixed items, each shown by the [KusItemView] of its class. */
class KusAdapter private constructor(private val itemViews: List<KusItemView<*, *>>) :
    ListAdapter<Any, RecyclerView.ViewHolder>(Diff(itemViews)) {

    private class Diff(val itemViews: List<KusItemView<*, *>>) : DiffUtil.ItemCallback<Any>() {
        fun viewOf(item: Any) = itemViews.firstOrNull { it.modelClass.isInstance(item) }
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val v = viewOf(oldItem) ?: return false
            return v.modelClass.isInstance(newItem) && v.same(oldItem, newItem)
        }
        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = viewOf(oldItem)?.sameContents(oldItem, newItem) ?: (oldItem == newItem)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val index = itemViews.indexOfFirst { it.modelClass.isInstance(item) }
        require(index >= 0) { "No item view for ${item.javaClass}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = itemViews[viewType].onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        itemViews[holder.itemViewType].bind(getItem(position), holder)
    }

    companion object {
        @JvmStatic
        fun createInstance(vararg itemViews: KusItemView<*, *>): KusAdapter = KusAdapter(itemViews.toList())
    }
}
