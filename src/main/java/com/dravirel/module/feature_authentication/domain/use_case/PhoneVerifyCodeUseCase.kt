/*
 * Sends the phone number, the typed code and the provision flag, together with the projectId fixed
 * when this use case was built, to AuthRepository.verifyPhone. It emits the PhoneVerifyResponse,
 * so the flow gives Loading, then the response or the handled error, then Idle.
 */
package com.dravirel.module.feature_authentication.domain.use_case

import authrepo.AuthRepository
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.feature_authentication.domain.model.request.PhoneVerifyRequest
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import progress.ProgressBarState
import resource.Resource

/** Checks a code sent by the OTP server and gives the verified user. */
class PhoneVerifyCodeUseCase(
    private val authRepository: AuthRepository,
    private val networkExceptionHandling: NetworkExceptionHandling,
    private val projectId: String
) {
    fun execute(phone: String, code: String, isProvision: Boolean): Flow<Resource<PhoneVerifyResponse>> = flow {
        try {
            emit(Resource.Loading(ProgressBarState.Loading))
            // Arguments map by position onto PhoneVerifyRequest(phone, code, provision,
            // projectId), so their order must match.
            emit(Resource.Success(authRepository.verifyPhone(PhoneVerifyRequest(phone, code, isProvision, projectId))))
        } catch (e: Exception) {
            emit(networkExceptionHandling.handle(e))
        } finally {
            emit(Resource.Loading(ProgressBarState.Idle))
        }
    }
}
