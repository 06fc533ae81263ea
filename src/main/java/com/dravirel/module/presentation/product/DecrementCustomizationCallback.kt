/*
 * A click callback that decrements a customization on the current product and then redraws the
 * affected adapter row.
 */
package com.dravirel.module.presentation.product

import app.product.ProductCustomizationAdapter
import com.dravirel.module.pojos.services.ProductCustomizationItem
import kotlin.jvm.internal.Ref

internal class DecrementCustomizationCallback(
  private val fragment: ProductFragment,
  private val customizationItem: ProductCustomizationItem,
  private val adapter: ProductCustomizationAdapter,
  private val pairIndex: Ref.ObjectRef<Pair<Int, Int>>,
): Function0<Unit> {
  override fun invoke() {
    fragment.viewModelState.product!!.decrementItem(customizationItem)
    // A second index of -1 means no stored row, so the row is found by searching the adapter items
    // for this customization instead.
    adapter.notifyItemChanged(
      if (pairIndex.element.second == -1) adapter.items.indexOf(customizationItem)
      else pairIndex.element.second
    )
  }
}
