package addressedit

import com.dravirel.module.domain.model.request.AddressDeleteParam
import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.Address
import com.dravirel.module.ui.model.ServicesModel
import uk.co.dranora.R

/**
 * Requests of the edit address screen to its view model.
 */
sealed class EditAddressAction {
    class Save(val param: AddressSaveParam) : EditAddressAction()

    class Delete(val param: AddressDeleteParam) : EditAddressAction()

    companion object {
        /** Saves the edited address. */
        fun SaveAddress(param: AddressSaveParam): EditAddressAction = Save(param)

        /** Deletes the address with this address's code, signed with the application key. */
        fun DeleteAddress(address: Address): EditAddressAction = Delete(
            AddressDeleteParam(
                hash = ServicesModel.instance().appContext.getString(R.string.application),
                code = address.code!!
            )
        )
    }
}
