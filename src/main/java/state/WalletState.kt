package state

import app.logging.DialogState
import com.dravirel.module.pojos.services.PromoResultBean

/**
 * What the wallet screen shows after a promo code or voucher is redeemed.
 */
sealed class WalletState {
    object Idle : WalletState()

    class PromoApplied(val result: PromoResultBean) : WalletState()

    class Failure(val message: String?) : WalletState()

    /** A rejected code; without a server dialog a generic message is shown. */
    class Error(error: DialogState?, val code: Int?) : WalletState() {
        val error: DialogState = error ?: DialogState.MessageDialog("Something went wrong")
    }
}
