/*
 * Wraps the repository's address delete in a cold Flow of Resource values, which runs the delete
 * once per collection. A Failure carrying ProgressBarState.Loading comes first, then the
 * ResponseBean as a Success or the mapped error, then Idle.
 */
package com.dravirel.module.domain.address.delete

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.AddressDeleteParam
import com.dravirel.module.pojos.ResponseBean
import deleteaddress.DeleteAddressRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import progress.ProgressBarState
import resource.Resource

/** Deletes a saved delivery address. */
class DeleteAddressUseCase(
    private val deleteAddressRepository: DeleteAddressRepository,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(param: AddressDeleteParam): Flow<Resource<ResponseBean>> = flow {
        try {
            emit(Resource.Failure(ProgressBarState.Loading))
            emit(Resource.Success(deleteAddressRepository.deleteAddress(param)))
        } catch (e: Exception) {
            // networkExceptionHandling.handle turns any Exception from the repository into a
            // Resource.
            emit(networkExceptionHandling.handle(e))
        } finally {
            // Emitted in finally, so Idle follows both success and error.
            emit(Resource.Failure(ProgressBarState.Idle))
        }
    }
}
