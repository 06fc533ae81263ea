/*
 * Searches the stores through ServiceDataSource with the trimmed query and emits the matches as a
 * List, or the handled error. It emits no Loading or Idle states.
 */
package com.dravirel.module.domain.stores

import app.feedback.remote.ServiceDataSource
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.services.ServiceObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import resource.Resource

/** Finds the loaded stores whose name or tags contain the query. */
class SearchStoresUseCase(
    private val storesLocalSource: ServiceDataSource,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(query: String): Flow<Resource<List<ServiceObject>>> = flow {
        try {
            // Trimming means "  pizza " and "pizza" run the same search.
            emit(Resource.Success(storesLocalSource.fetchServices(query.trim()).toList()))
        } catch (e: Exception) {
            emit(networkExceptionHandling.handle(e))
        }
    }
}
