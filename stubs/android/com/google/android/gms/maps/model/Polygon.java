// Stand-in for Google Maps (play-services-maps): the served map needs Google Play services and its
// remote map module, which Robolectric has not; this map keeps its markers, shapes and camera so the
// screens holding a map run.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A shape on a map: its outline and holes. */
public final class Polygon {
    private final List<LatLng> points;
    private List<List<LatLng>> holes = new ArrayList<>();

    /** Made by GoogleMap.addPolygon. */
    public Polygon(PolygonOptions options) {
        this.points = options.getPoints();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public List<List<LatLng>> getHoles() {
        return holes;
    }

    public void setHoles(List<? extends List<LatLng>> holes) {
        this.holes = new ArrayList<>(holes);
    }
}
