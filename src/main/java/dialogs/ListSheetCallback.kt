package dialogs

/**
 * Told which row of a [ListSheetBuilder] sheet was tapped.
 */
interface ListSheetCallback<T> {
    fun onItemClick(item: T, items: List<T>, index: Int)
}
