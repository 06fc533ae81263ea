/*
 * No dispatcher switch here: each method starts the request on the PlacesClient and returns its
 * Task at once, and the result or failure arrives later through that Task.
 */
package com.dravirel.module.data.address

import app.places.PlacesDataSource
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

/** Hands place searches and place details to the Places client; callers listen on the tasks. */
internal class PlacesRepoImpl(private val placesClient: PlacesClient) : PlacesDataSource {
    /**
     * Marked suspend yet never suspends; a caller that awaits this gets the pending Task, not the
     * predictions.
     */
    override suspend fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        placesClient.findAutocompletePredictions(request)

    override suspend fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> =
        placesClient.fetchPlace(request)
}
