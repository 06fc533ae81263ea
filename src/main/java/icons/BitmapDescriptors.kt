/*
 * Turns a bitmap into a Google Maps marker icon by passing it to BitmapDescriptorFactory.
 */
package icons

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Map marker icons made from bitmaps.
 */
object BitmapDescriptors {
    /**
     * JvmStatic lets Java code such as IconFactory call fromBitmap statically, without INSTANCE.
     */
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
}
