// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): it is not served by the
// registry and its chat servers cannot be reached here. Conversations are kept in memory.
package com.dranebex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A team avatar: the initials of the team's name (the icon URL is kept, not downloaded). */
class KusAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var avatarUrl: String? = null
        private set

    init {
        gravity = Gravity.CENTER
    }

    fun setAvatarView(name: String?, url: String?) {
        avatarUrl = url
        text = name.orEmpty().split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() }
    }
}
