package com.dravirel.module.feature_authentication.core.navigation

import android.content.Context
import javax.inject.Inject
import app.navigation.AuthFragmentFactory
import app.navigation.HiltNavHostFragment

/**
 * A nav host fragment whose child fragments are created by [fragmentFactory].
 */
class AuthNavHostFragment : HiltNavHostFragment() {

    @Inject
    lateinit var fragmentFactory: AuthFragmentFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach, before onCreate restores child fragments, so restored children are
        // built by the factory too.
        childFragmentManager.fragmentFactory = fragmentFactory
    }
}
