package v4

import androidx.fragment.app.Fragment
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

    /** Member injection; the generated bases override it. */
    open fun inject() {}

    /** Drops cached view lookups of the screen; screens that cache views override it. */
    open fun clearViewCache() {}
}
