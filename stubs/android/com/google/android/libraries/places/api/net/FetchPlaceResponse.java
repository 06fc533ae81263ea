// Stand-in for the Places SDK (com.google.android.libraries.places:places): only 6.x is served,
// which needs Jetpack Compose and newer AndroidX than this build links, and Google's Places
// servers cannot be reached here. Searches run over a small local list of places.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

/** The fetched place. */
public final class FetchPlaceResponse {
    private final Place place;

    private FetchPlaceResponse(Place place) { this.place = place; }

    public static FetchPlaceResponse newInstance(Place place) { return new FetchPlaceResponse(place); }

    public Place getPlace() { return place; }

    @Override public String toString() { return "FetchPlaceResponse{place=" + place + "}"; }
}
