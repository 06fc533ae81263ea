package markers;

import com.google.android.gms.maps.model.BitmapDescriptor;

/**
 * Receives a marker icon once its image has loaded.
 */
public interface MarkerIconCallback {
    void onIconReady(BitmapDescriptor icon);
}
