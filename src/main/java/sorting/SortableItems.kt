package sorting

/**
 * Items listed in a server-given order.
 */
interface SortableItems {
    /** One item with the key it is sorted by. */
    interface Item {
        val sortKey: String?
    }
}
