/*
 * Retrofit endpoint that posts an AddressSaveParam body to saveAddress and suspends until the
 * AddressResponse arrives.
 */
package app.address.api

import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.AddressResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AddressSaveService {
    @POST("saveAddress")
    suspend fun saveAddress(@Body address: AddressSaveParam): AddressResponse
}
