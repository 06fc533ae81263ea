package v4

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Stand-in for the machine-renamed support Fragment that MainFragment extends: the AndroidX
 * Fragment plus the Hilt hooks (generatedComponent, inject) that the generated *HiltBase screens
 * override and call.
 */
abstract class BaseSettingsFragment : Fragment(), GeneratedComponentManager<Any> {

    private val componentManager: FragmentComponentManager by lazy { FragmentComponentManager(this) }

    /** The fragment's Hilt component, built from the host activity's component. */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Hilt's view model factory, so `by viewModels()` builds the injected view models. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** Member injection; the generated bases override it. */
    open fun inject() {}

    /** Drops cached view lookups of the screen; screens that cache views override it. */
    open fun clearViewCache() {}
}
