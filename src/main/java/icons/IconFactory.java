package icons;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;

/**
 * Map marker icons for the order tracking map.
 */
public final class IconFactory {
    private IconFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return BitmapDescriptors.fromBitmap(bitmap);
    }
}
