package mainscreen

import android.view.View
import com.dravirel.module.MainActivity

/**
 * Runs when the main screen's bottom bar has slid away: kind 0 hides the bottom bar.
 */
class BottomBarEndAction(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) activity.binding.bottomBar.visibility = View.GONE
    }
}
