/*
 * Keeps the login screen's state in a StateFlow that starts as Idle and is changed only by
 * verifyUsers, which turns a Resource result into a matching ViewState for observers to collect.
 */
package com.dravirel.module.feature_authentication.presentation.login

import androidx.lifecycle.ViewModel
import auth.AuthInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import resource.Resource
import app.ui.state.ViewState

class LoginViewModel(
    val authInteractors: AuthInteractors
):ViewModel() {

    /**
     * Private writer side; only this class sets its value, while observers read it through state.
     */
    private val mutableViewState = MutableStateFlow<ViewState>(ViewState.Idle.INSTANCE)
    val state: StateFlow<ViewState> = mutableViewState


    // Maps each verify-users result onto the screen state; unmatched results leave it unchanged.
    suspend fun verifyUsers(result: Resource<Any?>?){
        // A null result also falls to else, so no new state is emitted.
        when(result){
            is Resource.Success -> mutableViewState.value = ViewState.Empty.INSTANCE
            is Resource.Failure -> mutableViewState.value = ViewState.Loading(result.progressBarState)
            is Resource.Error -> mutableViewState.value = ViewState.Error(result.dialog, result.errorType)
            else -> Unit
        }
    }

}
