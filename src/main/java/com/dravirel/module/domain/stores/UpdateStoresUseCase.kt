/*
 * Builds a cold flow that, outside single store mode, turns each value of the shared ServicesModel
 * services map into a StoreInfo and passes it to the local source. Collectors see Loading, then
 * Success or a mapped error, then Idle.
 */
package com.dravirel.module.domain.stores

import app.feedback.remote.ServiceDataSource
import app.feedback.remote.StoreInfo
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import progress.ProgressBarState
import resource.Resource

internal class UpdateStoresUseCase(
    private val storesLocalSource: ServiceDataSource,
    private val networkExceptionHandling: NetworkExceptionHandling
) {

    /**
     * Copies every service into the local store source unless the app runs in single store mode.
     * Always ends with an idle progress state.
     */
    operator fun invoke(): Flow<Resource<Boolean>> = flow {
        try {

            emit(Resource.Failure(ProgressBarState.Loading))
            // In single store mode the source is never called and the flow goes straight to
            // Success.
            if(!ServicesModel.instance().singleStore) {
                storesLocalSource.fetchCount()
                for (preData in ServicesModel.instance().servicesMap.values) {
                    val storeInfo = StoreInfo()
                    storeInfo.storeId = preData.getId()
                    storeInfo.name = preData.getLabel()
                    // Tags are joined with ", ", so [a, b] becomes "a, b"; null tags stay null.
                    storeInfo.tags = preData.getStoreTags()?.joinToString()
                    storesLocalSource.fetchDetails(storeInfo)
                }
            }
            emit(Resource.Success(true))

        } catch (e: Exception) {
            emit(networkExceptionHandling.handle(e))
        } finally {
            emit(Resource.Failure(ProgressBarState.Idle))
        }
    }
}
