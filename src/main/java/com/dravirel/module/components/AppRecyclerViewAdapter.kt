/*
 * Keeps a RecyclerView in step with a list of IDiffItem rows, fed either by an observed LiveData
 * or by direct setItems calls. Each new list is diffed against the held copy with DiffCallback,
 * the copy is replaced, and only the changed rows are announced, so RecyclerView rebinds just
 * those through onBindViewHolder. Binding first styles rows that have both a layout and a divider
 * into rounded groups, judged from the neighbouring view types, and then hands the item to the
 * holder. Subclasses supply holders through createViewHolder, and onCreateViewHolder stores the
 * parent's context, which binding needs for drawables.
 */
package com.dravirel.module.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.utils.AppUtils
import app.ui3.DiffCallback
import uk.co.dranora.R

@Suppress("UNCHECKED_CAST")
abstract class AppRecyclerViewAdapter<T : IDiffItem>(
	owner: LifecycleOwner?,
	data: LiveData<*>?
) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	enum class Layout {
		HORIZONTAL, VERTICAL, GRID
	}


	/**
	 * getItem and getItemCount shift positions by one for each flag that is set; while both are
	 * false, adapter positions map one to one onto items.
	 */
	private val hasHeader = false
	private val hasFooter = false

	/**
	 * The adapter's own copy of the rows; setItems refills it in place so the next diff compares
	 * against exactly what is shown.
	 */
	private val items = ArrayList<T>()

	/**
	 * Set on every onCreateViewHolder from the parent; onBindViewHolder reads it for drawables, so
	 * binding relies on a holder having been created first.
	 */
	lateinit var context: Context

	/**
	 * A non-null data source needs a non-null owner. Without a source the list starts empty. Each
	 * emission is cast to List<T> without a check; a null emission (a failed load) empties the list.
	 */
	init {
		data?.observe(owner!!, Observer<Any?> { setItems(it as List<T>? ?: ArrayList()) })
			?: setItems(ArrayList())
	}

	/**
	 * Returns null instead of throwing for an empty list or an out-of-range position, so lookups
	 * from a holder without a position (NO_POSITION, -1) give null.
	 */
	fun getItem(position: Int): T? {
		if (items.size == 0) {
			return null
		}
		return if (hasHeader) {
			val index = position - 1
			if (index >= 0 && index < items.size) items[index] else null
		} else {
			if (position >= 0 && position < items.size) items[position] else null
		}
	}

	fun setItems(newItems: List<T>) {
		// calculateDiff runs at once on the current contents of items, so it has to come before
		// the clear below, or every row would look new.
		val result = DiffUtil.calculateDiff(DiffCallback(items, newItems))
		items.clear()
		items.addAll(newItems)
		// Dispatching after the copy is replaced means RecyclerView sees the new rows when it
		// rebinds; a first list of 3 rows against an empty one reports one insertion of 3.
		result.dispatchUpdatesTo(this)
	}

	/**
	 * With 5 items and both flags false this returns 5; each set flag adds one row.
	 */
	override fun getItemCount(): Int {
		var count = items.size
		if (hasHeader) count += 1
		if (hasFooter) count += 1
		return count
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val appVH = holder as AppViewHolder<T>
		// Holders lacking either view skip group styling and are only bound.
		if (appVH.layout != null && appVH.divider != null) {
			// a neighbouring row of view type 12 closes the rounded group
			var isLastItem = position == itemCount - 1
			isLastItem =
				isLastItem || position + 1 < itemCount && getItemViewType(position + 1) == 12
			var isFirstRow = position == 0
			isFirstRow =
				isFirstRow || position - 1 >= 0 && getItemViewType(position - 1) == 12
			// A row that both opens and closes a group, such as a lone row, gets corners all
			// round, a 2dp bottom margin and no divider.
			if (isFirstRow && isLastItem) {
				appVH.layout!!.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10)
				(appVH.layout!!.layoutParams as RelativeLayout.LayoutParams)
					.setMargins(AppUtils.dp(24), AppUtils.dp(1), AppUtils.dp(24), AppUtils.dp(2))
				appVH.divider!!.visibility = View.GONE
			} else if (isFirstRow) {
				appVH.layout!!.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10_top)
				(appVH.layout!!.layoutParams as RelativeLayout.LayoutParams)
					.setMargins(AppUtils.dp(24), AppUtils.dp(1), AppUtils.dp(24), 0)
				appVH.divider!!.visibility = View.GONE
			} else if (isLastItem) {
				appVH.layout!!.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10_bottom)
				(appVH.layout!!.layoutParams as RelativeLayout.LayoutParams)
					.setMargins(AppUtils.dp(24), 0, AppUtils.dp(24), AppUtils.dp(2))
				appVH.divider!!.visibility = View.VISIBLE
			} else {
				appVH.layout!!.background = ContextCompat.getDrawable(context, R.color.white)
				(appVH.layout!!.layoutParams as RelativeLayout.LayoutParams)
					.setMargins(AppUtils.dp(24), 0, AppUtils.dp(24), 0)
				appVH.divider!!.visibility = View.VISIBLE
			}
		}
		appVH.bind(items[position])
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		context = parent.context
		if (viewType == 888) {
			throw NullPointerException()
		}
		if (viewType == 999) {
			throw NullPointerException()
		}
		// Each holder gets a back reference so its click listener and item property can find the
		// row at its position through getItem.
		val viewHolder = createViewHolder(parent)
		viewHolder.adapter = this
		return viewHolder
	}

	/**
	 * Subclasses inflate and return their holder; this one method serves every view type not
	 * rejected above.
	 */
	protected abstract fun createViewHolder(parent: ViewGroup): AppViewHolder<T>
}
