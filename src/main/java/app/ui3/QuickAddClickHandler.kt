package app.ui3

import android.view.View
import app.product.ProductCustomizationAdapter
import com.dravirel.module.pojos.services.ProductCustomizationItem

/**
 * "Add" on a customisation row: selects the option with its first quantity (1, or the minimum
 * when the option has one) and reports it to the adapter's listener.
 */
class QuickAddClickHandler(
    private val adapter: ProductCustomizationAdapter,
    private val holder: ProductCustomizationAdapter.ItemViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = adapter.getItem(holder.bindingAdapterPosition) as ProductCustomizationItem? ?: return
        item.quantity = if (item.hasQuantity && item.minQuantity > 1) item.minQuantity else 1
        item.isSelected = true
        adapter.listener?.click(item)
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
