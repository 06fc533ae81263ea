package com.dravirel.module.feature_authentication.presentation.login

import androidx.lifecycle.ViewModelProvider
import app.logging.DialogState
import com.dravirel.module.core.base.BaseFragment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity

/**
 * Base of a sign-in screen hosted by AuthActivity: its view models come from the activity's
 * injecting factory (kept in the fragment's own store), and errors are shown as dialogs.
 */
abstract class BaseLoginFragment(type: FragmentTypes) : BaseFragment(type) {
    val authActivity: AuthActivity
        @JvmName("getHostAuthActivity") get() = getAuthActivity()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    fun showError(uiComponent: DialogState?, errorType: ErrorType) {
        onError(uiComponent ?: DialogState.ResourceDialog(), errorType)
    }
}
