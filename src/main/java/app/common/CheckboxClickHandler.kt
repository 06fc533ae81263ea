package app.common

import android.view.View
import app.product.ProductCustomizationAdapter
import com.dravirel.module.pojos.services.ProductCustomizationItem

/**
 * Checkbox of a multiple-choice customisation row: flips the option; a selected option counts
 * once, an unselected one not at all. The adapter's listener then reprices the product.
 */
class CheckboxClickHandler(
    private val adapter: ProductCustomizationAdapter,
    private val holder: ProductCustomizationAdapter.ItemViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = adapter.getItem(holder.bindingAdapterPosition) as ProductCustomizationItem? ?: return
        item.isSelected = !item.isSelected
        item.quantity = if (item.isSelected) 1 else 0
        adapter.listener?.click(item)
    }
}
