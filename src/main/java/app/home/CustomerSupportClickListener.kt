/*
 * Provides one shared click listener that opens the Dranebex instance, whatever view was tapped.
 */
package app.home

import android.view.View
import com.dranebex.ui.Dranebex

object CustomerSupportClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        Dranebex.getInstance().open()
    }
}
