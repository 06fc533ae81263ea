package app.ui.actions

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat

/**
 * Tints a view: an image view's image, any other view's background.
 */
object TintHelper {
    @JvmStatic
    fun setTint(view: View, tint: ColorStateList?) {
        if (view is ImageView) {
            ImageViewCompat.setImageTintList(view, tint)
        } else {
            ViewCompat.setBackgroundTintList(view, tint)
        }
    }
}
