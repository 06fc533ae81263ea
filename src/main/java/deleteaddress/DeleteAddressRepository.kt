package deleteaddress

import com.dravirel.module.domain.model.request.AddressDeleteParam
import com.dravirel.module.pojos.ResponseBean

/** Deletes a saved delivery address on the server. */
interface DeleteAddressRepository {
    suspend fun deleteAddress(param: AddressDeleteParam): ResponseBean
}
