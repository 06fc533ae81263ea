package app.grid

import com.dravirel.module.ui.components.ProductListView

/**
 * How a product list lays out its cells: direction (horizontal row, vertical list or grid) and
 * whether the cells are list rows.
 */
sealed class GridMode(val viewType: ProductListView.ViewType, private val listRows: Boolean) {
    /** True for the row-per-item modes (list, basket, repeat). */
    fun isList(): Boolean = listRows

    object Standard : GridMode(ProductListView.ViewType.HORIZONTAL, false)
    object Compact : GridMode(ProductListView.ViewType.HORIZONTAL, false)
    object Wide : GridMode(ProductListView.ViewType.HORIZONTAL, false)
    object Large : GridMode(ProductListView.ViewType.HORIZONTAL, false)
    object Small : GridMode(ProductListView.ViewType.HORIZONTAL, false)
    object Carousel : GridMode(ProductListView.ViewType.HORIZONTAL, false)
    object Grid : GridMode(ProductListView.ViewType.GRID, false)
    object Image : GridMode(ProductListView.ViewType.GRID, false)
    object List : GridMode(ProductListView.ViewType.VERTICAL, true)
    object Basket : GridMode(ProductListView.ViewType.VERTICAL, true)
    object Repeat : GridMode(ProductListView.ViewType.VERTICAL, true)
}
