/*
 * Runs once on a java.util.Timer thread after the typing pause and sends the lowercased field text
 * as a search to the fragment's products or stores view model.
 */
package com.dravirel.module.presentation.search

import android.text.Editable
import com.dravirel.module.core.analytics.Segment
import productsearch.ProductsSearchAction
import storesearch.StoresSearchAction
import java.util.Locale
import java.util.TimerTask

class SearchDebounceTask (private val fragment: SearchFragment, private val editable: Editable) :
  TimerTask() {
  override fun run() {
    if (fragment.isUnavailable()) {
      return
    }
    val lowerCase: String = editable.toString().lowercase(Locale.ROOT)
    if (lowerCase.isNotEmpty()) {
      val service = fragment.activeService
      val slug = service?.slug
      // Products are searched in single-store mode or when the active service has a non-blank
      // slug; a null or blank slug otherwise routes to stores.
      if (fragment.model.singleStore || slug != null && !slug.isBlank()) {
        fragment.productsViewModel.onAction(ProductsSearchAction.Search(lowerCase))
      } else {
        fragment.storesViewModel.onAction(StoresSearchAction.Search(lowerCase))
      }
    }
    // This sits outside the emptiness check, so an empty query is still logged.
    Segment.productsSearched(lowerCase)
  }
}
