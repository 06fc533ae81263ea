/*
 * Sends a credibility check built from this device's stored values and pushes the answer into the
 * shared model through CredibilityLocalSource. It then emits the answer between a Loading and an
 * Idle progress state, and any exception becomes the error built by NetworkExceptionHandling.
 */
package com.dravirel.module.domain.credibility

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.CredibilityParam
import com.dravirel.module.pojos.CredibilityResponseBean
import credibilityrepo.CredibilityLocalSource
import credibilityrepo.CredibilityRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import progress.ProgressBarState
import resource.Resource

/**
 * Runs the credibility check and copies its answer into the shared model before handing it on.
 */
class CheckCredibilityUseCase(
    private val credibilityRepository: CredibilityRepository,
    private val credibilityLocalSource: CredibilityLocalSource,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(): Flow<Resource<CredibilityResponseBean>> = flow {
        try {
            emit(Resource.Failure(ProgressBarState.Loading))
            // CredibilityParam() reads the push token, version code, locale and stored operation
            // id when it is built here, so each call sends the values current at that moment.
            val bean = credibilityRepository.checkCredibility(CredibilityParam())
            // The model is updated before Success goes out, so collectors reacting to it already
            // see the new constants. If this update throws, the handled error is emitted instead
            // of the bean.
            credibilityLocalSource.updateModelConstants(bean)
            emit(Resource.Success(bean))
        } catch (e: Exception) {
            emit(networkExceptionHandling.handle(e))
        } finally {
            emit(Resource.Failure(ProgressBarState.Idle))
        }
    }
}
