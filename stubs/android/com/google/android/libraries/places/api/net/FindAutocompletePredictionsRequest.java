// Stand-in for the Places SDK (com.google.android.libraries.places:places): only 6.x is served,
// which needs Jetpack Compose and newer AndroidX than this build links, and Google's Places
// servers cannot be reached here. Searches run over a small local list of places.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A search query, optionally restricted to a box or to countries. */
public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final AutocompleteSessionToken sessionToken;
    private final RectangularBounds locationRestriction;
    private final List<String> countries;

    private FindAutocompletePredictionsRequest(Builder b) {
        query = b.query; sessionToken = b.sessionToken; locationRestriction = b.locationRestriction; countries = b.countries;
    }

    public static Builder builder() { return new Builder(); }

    public String getQuery() { return query; }
    public AutocompleteSessionToken getSessionToken() { return sessionToken; }
    public RectangularBounds getLocationRestriction() { return locationRestriction; }
    public List<String> getCountries() { return countries; }

    /** Builds a [FindAutocompletePredictionsRequest]. */
    public static final class Builder {
        private String query;
        private AutocompleteSessionToken sessionToken;
        private RectangularBounds locationRestriction;
        private List<String> countries = new ArrayList<>();

        public Builder setQuery(String query) { this.query = query; return this; }
        public Builder setSessionToken(AutocompleteSessionToken token) { this.sessionToken = token; return this; }
        public Builder setLocationRestriction(RectangularBounds bounds) { this.locationRestriction = bounds; return this; }
        public Builder setCountry(String country) { this.countries = country == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(country)); return this; }
        public Builder setCountries(List<String> countries) { this.countries = new ArrayList<>(countries); return this; }

        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(this); }
    }
}
