/*
 * Lets a main-thread caller await the address save request; the call runs on the IO thread pool
 * and its AddressResponse is returned as the service gives it.
 */
package com.dravirel.module.data.address

import app.address.api.AddressSaveService
import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.AddressResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saveaddress.SaveAddressRepository

/** Saves addresses through AddressSaveService on the IO dispatcher. */
internal class SaveAddressRepoImpl(private val saveAddressApi: AddressSaveService) : SaveAddressRepository {
    /**
     * Service exceptions propagate out through withContext unchanged.
     */
    override suspend fun saveAddress(param: AddressSaveParam): AddressResponse = withContext(Dispatchers.IO) {
        saveAddressApi.saveAddress(param)
    }
}
