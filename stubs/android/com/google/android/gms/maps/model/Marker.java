// Stand-in for Google Maps (play-services-maps): the served map needs Google Play services and its
// remote map module, which Robolectric has not; this map keeps its markers, shapes and camera so the
// screens holding a map run.
package com.google.android.gms.maps.model;

/** A marker on a map: its place and image. */
public final class Marker {
    private LatLng position;
    private BitmapDescriptor icon;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** The image drawn, or null for the default pin. */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
