// Stand-in for the Places SDK (com.google.android.libraries.places:places): only 6.x is served,
// which needs Jetpack Compose and newer AndroidX than this build links, and Google's Places
// servers cannot be reached here. Searches run over a small local list of places.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** A place: id, name, address and position. */
public final class Place {
    /** The fields a request may ask for. */
    public enum Field { ID, NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS, TYPES }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;

    public Place(String id, String name, String address, LatLng latLng) {
        this.id = id; this.name = name; this.address = address; this.latLng = latLng;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public LatLng getLatLng() { return latLng; }

    @Override public String toString() { return "Place{id=" + id + ", name=" + name + ", address=" + address + ", latLng=" + latLng + "}"; }
}
