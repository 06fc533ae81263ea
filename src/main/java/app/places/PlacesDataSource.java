/*
 * Callback-based form of a suspending Places API. Each method takes a Continuation and returns
 * Object, which is how a Kotlin suspend function looks from Java. The value delivered is a Task
 * that the caller still has to listen to, for example with the success and failure listeners.
 */
package app.places;

import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import com.google.android.gms.tasks.Task;

import kotlin.coroutines.Continuation;

public interface PlacesDataSource {
    Object findAutocompletePredictions(FindAutocompletePredictionsRequest request, Continuation<? super Task<FindAutocompletePredictionsResponse>> continuation);

    Object fetchPlace(FetchPlaceRequest request, Continuation<? super Task<FetchPlaceResponse>> continuation);
}
