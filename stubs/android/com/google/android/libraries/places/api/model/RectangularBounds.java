// Stand-in for the Places SDK (com.google.android.libraries.places:places): only 6.x is served,
// which needs Jetpack Compose and newer AndroidX than this build links, and Google's Places
// servers cannot be reached here. Searches run over a small local list of places.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** A latitude/longitude box that a search is restricted to. */
public final class RectangularBounds {
    private final LatLng southwest;
    private final LatLng northeast;

    private RectangularBounds(LatLng southwest, LatLng northeast) { this.southwest = southwest; this.northeast = northeast; }

    public static RectangularBounds newInstance(LatLng southwest, LatLng northeast) {
        if (southwest.latitude > northeast.latitude) throw new IllegalArgumentException("southern latitude exceeds northern latitude");
        return new RectangularBounds(southwest, northeast);
    }

    public LatLng getSouthwest() { return southwest; }
    public LatLng getNortheast() { return northeast; }

    /** True when [point] lies inside the box. */
    public boolean contains(LatLng point) {
        if (point.latitude < southwest.latitude || point.latitude > northeast.latitude) return false;
        if (southwest.longitude <= northeast.longitude) return point.longitude >= southwest.longitude && point.longitude <= northeast.longitude;
        return point.longitude >= southwest.longitude || point.longitude <= northeast.longitude;
    }
}
