package app.places;

import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import me.j;

import zo.c_2;

/**
 * Each call gets its result type through the continuation parameter; the declared return is only
 * Object.
 */
public interface PlacesDataSource {
    Object findAutocompletePredictions(FindAutocompletePredictionsRequest request, c_2<? super j<FindAutocompletePredictionsResponse>> continuation);

    Object fetchPlace(FetchPlaceRequest request, c_2<? super j<FetchPlaceResponse>> continuation);
}
