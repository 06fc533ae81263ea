package app.ui.actions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import uk.co.dranora.R

/**
 * Screen step posted to the UI thread, chosen by kind: 2 opens the settings screen from the
 * fragment given as target.
 */
class UiTask(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val fragment = target as? Fragment ?: return
                if (fragment.isAdded) NavHostFragment.findNavController(fragment).navigate(R.id.settingsFragment)
            }
        }
    }
}
