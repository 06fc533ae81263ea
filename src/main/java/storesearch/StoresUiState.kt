package storesearch

import progress.ProgressBarState

/**
 * Screen state of the store search. Loaded means the search state holds fresh items.
 */
abstract class StoresUiState {
    object Idle : StoresUiState()

    class Loading(val progress: ProgressBarState = ProgressBarState.Loading) : StoresUiState()

    /** Each search's results are news: no two Loaded states are equal, so the state flow hands on
     *  a Loaded after a Loaded (a search with no match after one with matches). */
    object Loaded : StoresUiState() { override fun equals(other: Any?) = false }

    class Error(val message: String?, val code: Int?) : StoresUiState()

    class Failure(val throwable: Throwable?) : StoresUiState()
}
