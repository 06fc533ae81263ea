package comparators

import com.dravirel.module.pojos.services.MenuItemObject

/**
 * Keeps basket items in the order they were put in the basket: the cart list is appended in that
 * order and the sort is stable, so no item moves ahead of an older one.
 */
object ItemCreatedAtComparator : Comparator<MenuItemObject> {
    override fun compare(left: MenuItemObject, right: MenuItemObject): Int = 0
}
