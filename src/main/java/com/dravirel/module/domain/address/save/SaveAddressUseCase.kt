/*
 * Wraps the repository's address save in a cold Flow of Resource values that yields the server's
 * AddressResponse. Each collection saves once: first a Failure carrying ProgressBarState.Loading,
 * then a Success or the error from networkExceptionHandling.handle, then Idle from the finally
 * block.
 */
package com.dravirel.module.domain.address.save

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.AddressResponse
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import progress.ProgressBarState
import resource.Resource
import saveaddress.SaveAddressRepository

/** Saves a new or edited delivery address and gives the server's copy of it. */
class SaveAddressUseCase(
    private val saveAddressRepository: SaveAddressRepository,
    private val servicesModel: ServicesModel,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    /**
     * Lets callers write useCase(param); the returned flow does nothing until it is collected.
     */
    operator fun invoke(param: AddressSaveParam): Flow<Resource<AddressResponse>> = execute(param)

    fun execute(address: AddressSaveParam): Flow<Resource<AddressResponse>> = flow {
        try {
            emit(Resource.Failure(ProgressBarState.Loading))
            emit(Resource.Success(saveAddressRepository.saveAddress(address)))
        } catch (e: Exception) {
            emit(networkExceptionHandling.handle(e))
        } finally {
            emit(Resource.Failure(ProgressBarState.Idle))
        }
    }
}
