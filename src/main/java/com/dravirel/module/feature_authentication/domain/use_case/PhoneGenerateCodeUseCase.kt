/*
 * Asks AuthRepository to generate an OTP for a phone number and emits the ResponseBean it returns.
 * Progress is framed with Resource.Loading states: Loading before the call and Idle in the finally
 * block. Exceptions become errors through NetworkExceptionHandling.
 */
package com.dravirel.module.feature_authentication.domain.use_case

import authrepo.AuthRepository
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.feature_authentication.domain.model.request.PhoneGenerateRequest
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import progress.ProgressBarState
import resource.Resource

/** Asks the OTP server to send a code to a phone number (the path used when Firebase is rate-limited). */
class PhoneGenerateCodeUseCase(
    private val authRepository: AuthRepository,
    private val servicesModel: ServicesModel,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    fun execute(phone: String): Flow<Resource<ResponseBean>> = flow {
        try {
            emit(Resource.Loading(ProgressBarState.Loading))
            // The number is passed on unchanged, with no trimming or format check in this method.
            emit(Resource.Success(authRepository.generateOtp(PhoneGenerateRequest(phone = phone))))
        } catch (e: Exception) {
            emit(networkExceptionHandling.handle(e))
        } finally {
            emit(Resource.Loading(ProgressBarState.Idle))
        }
    }
}
