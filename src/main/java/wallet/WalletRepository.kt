package wallet

import com.dravirel.module.domain.promo_code.ValidatePromoCodeUseCase
import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.PromoResultBean
import kotlinx.coroutines.flow.Flow
import resource.Resource

/**
 * Wallet data source: redeems promo codes and vouchers into the wallet.
 */
class WalletRepository(private val validatePromoCodeUseCase: ValidatePromoCodeUseCase) {
    fun validatePromoCode(param: PromoCodeParam): Flow<Resource<PromoResultBean>> =
        validatePromoCodeUseCase(param)
}
