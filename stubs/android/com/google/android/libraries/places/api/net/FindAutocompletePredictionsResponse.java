// Stand-in for the Places SDK (com.google.android.libraries.places:places): only 6.x is served,
// which needs Jetpack Compose and newer AndroidX than this build links, and Google's Places
// servers cannot be reached here. Searches run over a small local list of places.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

/** The suggestions found for a query. */
public final class FindAutocompletePredictionsResponse {
    private final List<AutocompletePrediction> predictions;

    private FindAutocompletePredictionsResponse(List<AutocompletePrediction> predictions) { this.predictions = predictions; }

    public static FindAutocompletePredictionsResponse newInstance(List<AutocompletePrediction> predictions) { return new FindAutocompletePredictionsResponse(predictions); }

    public List<AutocompletePrediction> getAutocompletePredictions() { return predictions; }

    @Override public String toString() { return "FindAutocompletePredictionsResponse{predictions=" + predictions + "}"; }
}
