package com.dravirel.module.domain.notify_me

import app.notify.NotifyService
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.AddToNotifyParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import progress.ProgressBarState
import resource.Resource

/**
 * Adds a product to, or removes it from, the back-in-stock notices; the server answers with a
 * count (anything but 0 means the list changed).
 */
class AddToNotifyProductUseCase(
    private val notifyService: NotifyService,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(param: AddToNotifyParam): Flow<Resource<Number>> = flow {
        try {
            emit(Resource.Failure(ProgressBarState.Loading))
            emit(Resource.Success(notifyService.addToNotify(param)))
        } catch (e: Exception) {
            emit(networkExceptionHandling.handle(e))
        } finally {
            emit(Resource.Failure(ProgressBarState.Idle))
        }
    }
}
