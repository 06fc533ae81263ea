package saveaddress

import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.AddressResponse

/** Saves a new or edited delivery address on the server. */
interface SaveAddressRepository {
    suspend fun saveAddress(param: AddressSaveParam): AddressResponse
}
