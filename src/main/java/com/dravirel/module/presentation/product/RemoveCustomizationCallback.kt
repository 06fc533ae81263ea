/*
 * A callback that removes a customization from the current product and refreshes the adapter rows
 * it touched. The pair returned by the product is written into a shared mutable box, so any holder
 * of the same box, such as the decrement callback, reads the updated row indices later.
 */
package com.dravirel.module.presentation.product

import app.product.ProductCustomizationAdapter
import com.dravirel.module.pojos.services.ProductCustomizationItem
import kotlin.jvm.internal.Ref

internal class RemoveCustomizationCallback(
  private val pairIndex: Ref.ObjectRef<Pair<Int, Int>>,
  private val fragment: ProductFragment,
  private val customizationItem: ProductCustomizationItem,
  private val adapter: ProductCustomizationAdapter,
  private val groupIndex: Ref.IntRef,
): Function1<ProductCustomizationItem, Unit> {
  override fun invoke(item: ProductCustomizationItem) {
    pairIndex.element = fragment.viewModelState.product!!.removeCustomization(
      item,
      customizationItem,
      adapter.items,
      groupIndex.element
    )
    // Both returned positions are redrawn, the first and then the second.
    adapter.notifyItemChanged(pairIndex.element.first)
    adapter.notifyItemChanged(pairIndex.element.second)
  }
}
