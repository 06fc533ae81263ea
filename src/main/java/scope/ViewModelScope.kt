package scope

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope

/** The view model's own coroutine scope, cancelled when the view model is cleared. */
val ViewModel.viewModelScope: CoroutineScope
    get() = lifecycleViewModelScope
