/*
 * Implements AuthRepository by handing each request to one of the two AuthService instances and
 * returning its result. Which service a method uses is fixed, and nothing is cached between calls.
 * Callers on the main thread resume there once withContext returns.
 */
package authdata

import app.auth.AuthService
import authrepo.AuthRepository
import com.dravirel.module.feature_authentication.domain.model.request.ActivateAuthRequest
import com.dravirel.module.feature_authentication.domain.model.request.PhoneGenerateRequest
import com.dravirel.module.feature_authentication.domain.model.request.PhoneVerifyRequest
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import com.dravirel.module.pojos.ActivateUserResponseBean
import com.dravirel.module.pojos.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * AuthRepository on two hosts: activation and user details go to the default auth host, the OTP
 * calls to the phone-OTP host. Every call runs on the IO dispatcher.
 */
class AuthRepositoryImpl(
    private val defaultApi: AuthService,
    private val phoneOtpApi: AuthService
) : AuthRepository {

    override suspend fun activateUser(request: ActivateAuthRequest): ActivateUserResponseBean = withContext(Dispatchers.IO) {
        // A null activation body becomes an IllegalStateException, so activateUser never returns
        // null. updateUserDetails, by contrast, passes a null body through.
        defaultApi.activateAuth(request) ?: throw IllegalStateException("Empty activation response")
    }

    override suspend fun generateOtp(request: PhoneGenerateRequest): ResponseBean = withContext(Dispatchers.IO) {
        // Any exception from the service call propagates out of withContext to the caller.
        phoneOtpApi.generateOtp(request)
    }

    override suspend fun verifyPhone(request: PhoneVerifyRequest): PhoneVerifyResponse = withContext(Dispatchers.IO) {
        phoneOtpApi.verifyPhone(request)
    }

    override suspend fun updateUserDetails(request: UserDetailRequest): ResponseBean? = withContext(Dispatchers.IO) {
        defaultApi.updateUserDetails(request)
    }
}
