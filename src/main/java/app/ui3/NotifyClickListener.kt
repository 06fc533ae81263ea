package app.ui3

import android.view.View
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.utils.ItemsGridViewAdapter

/**
 * The notify-me button of a product cell: runs the grid's item action, which toggles notify-me
 * for an out-of-stock product.
 */
class NotifyClickListener(
    private val adapter: ItemsGridViewAdapter<*>,
    private val holder: ItemsGridViewAdapter<*>.ItemViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = adapter.itemListener ?: return
        val position = holder.bindingAdapterPosition
        val item = adapter.getItemAt(position) as? MenuItemObject ?: return
        listener.lastClickTime = 0L
        listener.lastActionTime = 0L
        listener.onItemAction(item, position)
    }
}
