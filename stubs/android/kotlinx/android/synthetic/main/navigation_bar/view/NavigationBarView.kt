// Stand-in for the view accessor that the Kotlin Android Extensions compiler plugin (removed from
// Kotlin, not available to this build) generated for layout navigation_bar, looked up under a view.
package kotlinx.android.synthetic.main.navigation_bar.view

import android.view.View
import android.widget.TextView
import uk.co.dranora.R

val View.youAreNotVerifiedUserText: TextView get() = findViewById(R.id.youAreNotVerifiedUserText)
