/*
 * Inflates a row view for AppRecyclerViewAdapter and sends a click on the whole row to onItemClick
 * with the item at the holder's current position. Item lookups go through the adapter reference
 * that onCreateViewHolder sets, so they give null until then.
 */
package com.dravirel.module.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.ui.model.ServicesModel
import uk.co.dranora.R

@Suppress("UNCHECKED_CAST")
abstract class AppViewHolder<T : IDiffItem>(@LayoutRes layoutRes: Int, parent: ViewGroup) :
	RecyclerView.ViewHolder(
		LayoutInflater.from(parent.context)
			.inflate(layoutRes, parent, false)
	) {
	@JvmField
	var adapter: AppRecyclerViewAdapter<T>? = null
	@JvmField
	val servicesModel: ServicesModel = ServicesModel.instance()

	/**
	 * The parent's context is read on first use only.
	 */
	private val contextLazy = lazy { parent.context }
	/**
	 * Both views are null in layouts without those ids, which leaves the adapter's rounded group
	 * styling off for this row.
	 */
	val layout: RelativeLayout? = itemView.findViewById(R.id.layout)
	val divider: View? = itemView.findViewById(R.id.line)

	abstract fun bind(item: IDiffItem)
	abstract fun onItemClick(item: IDiffItem)

	val context: Context
		get() = contextLazy.value

	/** The context, for holders that ask for it by this name. */
	fun getContext2(): Context = context

	/** The item this holder shows now, read from the adapter at its current position. */
	val item: T?
		get() = adapter?.getItem(bindingAdapterPosition)

	companion object {
		const val DEFAULT_VIEW_TYPE = 0
	}

	init {
		// With no adapter yet, or a position the adapter cannot map, getItem gives null and
		// onItemClick is not called.
		itemView.setOnClickListener { adapter?.getItem(adapterPosition)?.let { onItemClick(it) } }
	}
}
