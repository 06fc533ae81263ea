package productsearch

import progress.ProgressBarState

/**
 * Screen state of the product search. Loaded means the search state holds fresh items.
 */
abstract class ProductsUiState {
    object Idle : ProductsUiState()

    class Loading(val progress: ProgressBarState = ProgressBarState.Loading) : ProductsUiState()

    /** Each search's results are news: no two Loaded states are equal, so the state flow hands on
     *  a Loaded after a Loaded (a search with no match after one with matches). */
    object Loaded : ProductsUiState() { override fun equals(other: Any?) = false }

    class Error(val message: String?, val code: Int?) : ProductsUiState()

    class Failure(val throwable: Throwable?) : ProductsUiState()
}
