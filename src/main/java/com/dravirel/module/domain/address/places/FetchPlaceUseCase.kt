/*
 * Adapts the Places fetchPlace task into a callbackFlow of Resource values that stays open until
 * the collector cancels. Loading goes out first. FetchPlaceSuccessListener or
 * FetchPlaceFailureListener then sends the task's outcome, and each is given this flow's channel.
 */
package com.dravirel.module.domain.address.places

import app.places.FetchPlaceFailureListener
import app.places.FetchPlaceSuccessListener
import app.places.PlacesDataSource
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import progress.ProgressBarState
import resource.Resource

/** Fetches the details (id, name, position) of a place picked from the search results. */
class FetchPlaceUseCase(
    private val placesRepository: PlacesDataSource,
    @JvmField val helper: NetworkExceptionHandling
) {
    fun execute(fetchPlaceRequest: FetchPlaceRequest): Flow<Resource<FetchPlaceResponse>> = callbackFlow {
        trySend(Resource.Loading(ProgressBarState.Loading))
        try {
            placesRepository.fetchPlace(fetchPlaceRequest)
                .addOnSuccessListener(FetchPlaceSuccessListener(this, this@FetchPlaceUseCase))
                .addOnFailureListener(FetchPlaceFailureListener(this))
        } catch (e: Exception) {
            // Only a synchronous throw lands here, and helper.map maps it, not the handle call
            // that the delete and save flows use.
            trySend(helper.map(e))
        }
        awaitClose()
    }
}
