package app.search

import android.view.View
import com.dravirel.module.ui.utils.ItemsGridViewAdapter

/**
 * The "show more" row of a product grid: runs the grid's item action for that row.
 */
class ShowMoreClickListener(private val adapter: ItemsGridViewAdapter<*>, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item: Any = adapter.getItemAt(position) ?: return
        adapter.itemActionListener?.onItemAction(item, position)
    }
}
