package imaging

import android.graphics.Bitmap
import app.util.StorageUtils

/**
 * A copy of this bitmap drawn in one colour, used for map markers.
 */
fun Bitmap.tint(color: Int): Bitmap = StorageUtils.tint(this, color)
