package storesearch

import progress.ProgressBarState

/**
 * Screen state of the store search. Loaded means the search state holds fresh items.
 */
abstract class StoresUiState {
    object Idle : StoresUiState()

    class Loading(val progress: ProgressBarState = ProgressBarState.Loading) : StoresUiState()

    object Loaded : StoresUiState()

    class Error(val message: String?, val code: Int?) : StoresUiState()

    class Failure(val throwable: Throwable?) : StoresUiState()
}
