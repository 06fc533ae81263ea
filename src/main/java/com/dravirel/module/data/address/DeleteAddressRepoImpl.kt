/*
 * Lets a caller on the main thread await the address delete request, which runs on the IO thread
 * pool.
 */
package com.dravirel.module.data.address

import app.address.api.AddressDeleteService
import com.dravirel.module.domain.model.request.AddressDeleteParam
import com.dravirel.module.pojos.ResponseBean
import deleteaddress.DeleteAddressRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes addresses through AddressDeleteService on the IO dispatcher. */
internal class DeleteAddressRepoImpl(private val deleteAddressApi: AddressDeleteService) : DeleteAddressRepository {
    /**
     * An exception from the service leaves withContext and reaches the caller unchanged; nothing
     * is caught or logged here.
     */
    override suspend fun deleteAddress(param: AddressDeleteParam): ResponseBean = withContext(Dispatchers.IO) {
        deleteAddressApi.deleteAddress(param)
    }
}
