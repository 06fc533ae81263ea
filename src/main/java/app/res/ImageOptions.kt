package app.res

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Reads colours and drawables from the app's resources with the compat loaders.
 */
object ImageOptions {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getColorStateList(context: Context, colorRes: Int): ColorStateList? =
        ContextCompat.getColorStateList(context, colorRes)

    /** Loads drawables, themed for the given context. */
    object DrawableLoader {
        @JvmStatic
        fun getDrawable(context: Context, drawableRes: Int): Drawable? =
            ContextCompat.getDrawable(context, drawableRes)
    }
}
