/*
 * Adapts the Places autocomplete search into a callbackFlow of Resource values holding
 * SearchResultItem rows, which stays open until the collector cancels. Loading goes out first.
 * FindPredictionsSuccessListener is given the channel and this use case, and sends the result.
 * Failures go to the same FetchPlaceFailureListener that FetchPlaceUseCase uses.
 */
package com.dravirel.module.domain.address.places

import app.places.FetchPlaceFailureListener
import app.places.FindPredictionsSuccessListener
import app.places.PlacesDataSource
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.ServicesModel
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import progress.ProgressBarState
import resource.Resource

/** Searches places for the text typed in the address search and gives them as result rows. */
class FindAutoCompletePredictionsUseCase(
    private val placesRepository: PlacesDataSource,
    private val servicesModel: ServicesModel,
    @JvmField val helper: NetworkExceptionHandling
) {
    fun execute(request: FindAutocompletePredictionsRequest): Flow<Resource<List<SearchResultItem>>> = callbackFlow {
        trySend(Resource.Loading(ProgressBarState.Loading))
        try {
            placesRepository.findAutocompletePredictions(request)
                .addOnSuccessListener(FindPredictionsSuccessListener(this, this@FindAutoCompletePredictionsUseCase))
                .addOnFailureListener(FetchPlaceFailureListener(this))
        } catch (e: Exception) {
            // helper.map maps a synchronous throw from the search or from adding a listener, and
            // the result is sent.
            trySend(helper.map(e))
        }
        // Suspends until cancellation, keeping the channel open for the listeners that fire later.
        awaitClose()
    }
}
