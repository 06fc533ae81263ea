/*
 * Turns the task-based lookup of the last known location into a callbackFlow that stays open until
 * the collector cancels. Progress goes out as Failure values carrying ProgressBarState.Visible
 * first and then Hidden on the failure paths.
 */
package com.dravirel.module.domain.address.location

import android.location.Location
import com.dravirel.module.core.domain.NetworkExceptionHandling
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import location.LastLocationCallback
import location.LocationSource
import progress.ProgressBarState
import resource.Resource

/**
 * Gives the device's last known location, or a Success with null when there is none or it cannot
 * be read (no permission).
 */
class LastLocationUseCase(
    private val locationSource: LocationSource,
    @JvmField val helper: NetworkExceptionHandling
) {
    fun execute(): Flow<Resource<Location?>> = callbackFlow {
        trySend(Resource.Failure(ProgressBarState.Visible))
        try {
            locationSource.fetchLastLocation()
                .addOnSuccessListener(LastLocationCallback(this))
                .addOnFailureListener {
                    // A failed task yields a Success with a null location rather than an error, so
                    // collectors must read null as no location.
                    trySend(Resource.Success<Location?>(null))
                    trySend(Resource.Failure(ProgressBarState.Hidden))
                }
        } catch (e: Exception) {
            // Reached when fetchLastLocation or adding a listener throws; this path is handled the
            // same way as a failed task.
            trySend(Resource.Success<Location?>(null))
            trySend(Resource.Failure(ProgressBarState.Hidden))
        }
        awaitClose()
    }
}
