/*
 * Fetches the signed-in user's profile from ProfileSource and emits it as it is. Loading comes
 * before the call and Idle comes from the finally block, and any exception is replaced by the
 * error NetworkExceptionHandling builds.
 */
package com.dravirel.module.domain.profile

import app.profile.ProfileSource
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.response.ProfileResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import progress.ProgressBarState
import resource.Resource

/** Loads the signed-in user's profile. */
class GetProfileUseCase(
    private val profileSource: ProfileSource,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(): Flow<Resource<ProfileResponse>> = flow {
        try {
            emit(Resource.Failure(ProgressBarState.Loading))
            // No "valid" message is checked here, so callers get whatever the source returns.
            emit(Resource.Success(profileSource.getProfile()))
        } catch (e: Exception) {
            emit(networkExceptionHandling.handle(e))
        } finally {
            emit(Resource.Failure(ProgressBarState.Idle))
        }
    }
}
