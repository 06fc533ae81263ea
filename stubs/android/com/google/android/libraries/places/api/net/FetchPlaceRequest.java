// Stand-in for the Places SDK (com.google.android.libraries.places:places): only 6.x is served,
// which needs Jetpack Compose and newer AndroidX than this build links, and Google's Places
// servers cannot be reached here. Searches run over a small local list of places.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;

/** Asks for the given fields of one place. */
public final class FetchPlaceRequest {
    private final String placeId;
    private final List<Place.Field> placeFields;
    private final AutocompleteSessionToken sessionToken;

    private FetchPlaceRequest(String placeId, List<Place.Field> placeFields, AutocompleteSessionToken sessionToken) {
        this.placeId = placeId; this.placeFields = placeFields; this.sessionToken = sessionToken;
    }

    public static FetchPlaceRequest newInstance(String placeId, List<Place.Field> placeFields) { return new FetchPlaceRequest(placeId, placeFields, null); }

    public static Builder builder(String placeId, List<Place.Field> placeFields) { return new Builder(placeId, placeFields); }

    public String getPlaceId() { return placeId; }
    public List<Place.Field> getPlaceFields() { return placeFields; }
    public AutocompleteSessionToken getSessionToken() { return sessionToken; }

    /** Builds a [FetchPlaceRequest]. */
    public static final class Builder {
        private final String placeId;
        private final List<Place.Field> placeFields;
        private AutocompleteSessionToken sessionToken;

        Builder(String placeId, List<Place.Field> placeFields) { this.placeId = placeId; this.placeFields = placeFields; }

        public Builder setSessionToken(AutocompleteSessionToken token) { this.sessionToken = token; return this; }

        public FetchPlaceRequest build() { return new FetchPlaceRequest(placeId, placeFields, sessionToken); }
    }
}
