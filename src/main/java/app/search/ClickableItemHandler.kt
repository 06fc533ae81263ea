package app.search

import com.dravirel.module.ui.model.IListItem

/**
 * Click handler of a list adapter's rows; subclasses override the onItemClick they need.
 */
abstract class ClickableItemHandler<T : IListItem?>(adapter: Any?) : ClickableItemBase<T>(adapter)
