package productsearch

import progress.ProgressBarState

/**
 * Screen state of the product search. Loaded means the search state holds fresh items.
 */
abstract class ProductsUiState {
    object Idle : ProductsUiState()

    class Loading(val progress: ProgressBarState = ProgressBarState.Loading) : ProductsUiState()

    object Loaded : ProductsUiState()

    class Error(val message: String?, val code: Int?) : ProductsUiState()

    class Failure(val throwable: Throwable?) : ProductsUiState()
}
