/*
 * Retrofit endpoint that posts an AddressDeleteParam as the request body to deleteAddress/ and
 * suspends until a ResponseBean arrives.
 */
package app.address.api

import com.dravirel.module.domain.model.request.AddressDeleteParam
import com.dravirel.module.pojos.ResponseBean
import retrofit2.http.Body
import retrofit2.http.POST

interface AddressDeleteService {
    @POST("deleteAddress/")
    suspend fun deleteAddress(@Body request: AddressDeleteParam): ResponseBean
}
