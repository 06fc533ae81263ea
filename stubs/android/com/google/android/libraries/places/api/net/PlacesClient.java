// Stand-in for the Places SDK (com.google.android.libraries.places:places): only 6.x is served,
// which needs Jetpack Compose and newer AndroidX than this build links, and Google's Places
// servers cannot be reached here. Searches run over a small local list of places.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Searches and fetches places from the list it was made with. */
public final class PlacesClient {
    private final List<Place> places;
    private final List<String> countries;

    /** [countries] holds the ISO country code of each place of [places], by index. */
    public PlacesClient(List<Place> places, List<String> countries) {
        this.places = places;
        this.countries = countries;
    }

    /**
     * Places whose name or address contains the query (ignoring case), inside the location
     * restriction when there is one, else in the requested countries; names that start with the
     * query come first. At most five.
     */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> starts = new ArrayList<>();
        List<AutocompletePrediction> contains = new ArrayList<>();
        if (!query.isEmpty()) {
            for (int i = 0; i < places.size(); i++) {
                Place p = places.get(i);
                if (request.getLocationRestriction() != null) {
                    if (!request.getLocationRestriction().contains(p.getLatLng())) continue;
                } else if (!request.getCountries().isEmpty() && !request.getCountries().contains(countries.get(i).toUpperCase(Locale.ROOT))
                        && !request.getCountries().contains(countries.get(i).toLowerCase(Locale.ROOT))) {
                    continue;
                }
                int at = p.getName().toLowerCase(Locale.ROOT).indexOf(query);
                if (at == 0) starts.add(new AutocompletePrediction(p.getId(), p.getName(), p.getAddress(), 0, query.length()));
                else if (at > 0) contains.add(new AutocompletePrediction(p.getId(), p.getName(), p.getAddress(), at, query.length()));
                else if (p.getAddress().toLowerCase(Locale.ROOT).contains(query)) contains.add(new AutocompletePrediction(p.getId(), p.getName(), p.getAddress(), -1, 0));
            }
        }
        starts.addAll(contains);
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(starts.size() > 5 ? new ArrayList<>(starts.subList(0, 5)) : starts));
    }

    /** The place of the request's id, or a NOT_FOUND ApiException. */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Place p : places) {
            if (p.getId().equals(request.getPlaceId())) return Tasks.forResult(FetchPlaceResponse.newInstance(p));
        }
        return Tasks.forException(new ApiException(new Status(9012, "NOT_FOUND: The provided Place ID is no longer valid.")));
    }
}
