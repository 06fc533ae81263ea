// Stand-in for Google Maps (play-services-maps): the served map needs Google Play services and its
// remote map module, which Robolectric has not; this map keeps its markers, shapes and camera so the
// screens holding a map run.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Makes camera moves. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, View view) {
                return CameraPosition.fromLatLngZoom(latLng, zoom);
            }
        };
    }

    /** Centres on the bounds at the largest whole zoom that shows them in the view, less padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, View view) {
                int width = Math.max(1, (view.getWidth() > 0 ? view.getWidth() : 1080) - 2 * padding);
                double span = Math.max(bounds.northeast.longitude - bounds.southwest.longitude,
                        bounds.northeast.latitude - bounds.southwest.latitude);
                // at zoom z the world (360 degrees) is 256 * 2^z pixels wide
                float zoom = span <= 0 ? 21 : (float) Math.min(21, Math.floor(Math.log(width * 360 / (256 * span)) / Math.log(2)));
                return CameraPosition.fromLatLngZoom(bounds.getCenter(), zoom);
            }
        };
    }
}
