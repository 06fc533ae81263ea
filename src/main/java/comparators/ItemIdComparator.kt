package comparators

import com.dravirel.module.pojos.services.MenuItemObject

/**
 * Orders products by id, so recommendation rows keep a steady order between refreshes.
 */
object ItemIdComparator : Comparator<MenuItemObject> {
    override fun compare(left: MenuItemObject, right: MenuItemObject): Int =
        compareValues(left.id, right.id)
}
