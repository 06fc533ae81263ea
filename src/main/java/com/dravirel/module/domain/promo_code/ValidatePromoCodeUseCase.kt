/*
 * Sends a promo code to PromoRepository and emits the PromoResultBean it returns, without checking
 * it, between a Loading and an Idle progress state. An exception from the repository becomes the
 * error emitted by NetworkExceptionHandling.
 */
package com.dravirel.module.domain.promo_code

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.PromoResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import promo.PromoRepository
import progress.ProgressBarState
import resource.Resource

/** Checks a promo code with the server and gives the promo it stands for. */
class ValidatePromoCodeUseCase(
    private val promoRepository: PromoRepository,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(param: PromoCodeParam): Flow<Resource<PromoResultBean>> = flow {
        try {
            emit(Resource.Failure(ProgressBarState.Loading))
            // Whether the code was accepted is left to the returned bean and its collector.
            emit(Resource.Success(promoRepository.validatePromoCode(param)))
        } catch (e: Exception) {
            emit(networkExceptionHandling.handle(e))
        } finally {
            emit(Resource.Failure(ProgressBarState.Idle))
        }
    }
}
