package links

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Opens a web page (FAQ, privacy policy, terms) in the browser when the row is tapped. kind keeps
 * the callers' row numbering; every kind opens the url. A blank url does nothing.
 */
class LinkClickListener(
    private val fragment: Fragment,
    private val url: String?,
    private val kind: Int
) : View.OnClickListener {

    /** Same listener with the url first, as the profile screen passes it. */
    constructor(url: String?, fragment: Fragment, kind: Int) : this(fragment, url, kind)

    override fun onClick(v: View?) {
        if (url.isNullOrBlank()) return
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
