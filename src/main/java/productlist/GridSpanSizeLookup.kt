package productlist

import androidx.recyclerview.widget.GridLayoutManager
import app.grid.GridMode
import com.dravirel.module.ui.components.ProductListView

/**
 * Spans of a product list's 3-column grid: large and wide cells and sub-headers take the whole
 * row, other cells one column.
 */
class GridSpanSizeLookup(private val view: ProductListView) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = view.adapter ?: return 1
        if (adapter.getItemViewType(position) == 12) return 3
        return when (view.layoutType) {
            GridMode.Large, GridMode.Wide, GridMode.List, GridMode.Basket, GridMode.Repeat -> 3
            else -> 1
        }
    }
}
