/*
 * Declares the suspend calls of the sign-in flow; each takes one request object and returns the
 * server's response. activateUser and the OTP calls return non-null results, while
 * updateUserDetails may return null.
 */
package authrepo

import com.dravirel.module.feature_authentication.domain.model.request.ActivateAuthRequest
import com.dravirel.module.feature_authentication.domain.model.request.PhoneGenerateRequest
import com.dravirel.module.feature_authentication.domain.model.request.PhoneVerifyRequest
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import com.dravirel.module.pojos.ActivateUserResponseBean
import com.dravirel.module.pojos.ResponseBean

/** Server side of sign-in: account activation, phone OTP and user details. */
interface AuthRepository {
    suspend fun activateUser(request: ActivateAuthRequest): ActivateUserResponseBean
    suspend fun generateOtp(request: PhoneGenerateRequest): ResponseBean
    suspend fun verifyPhone(request: PhoneVerifyRequest): PhoneVerifyResponse
    /**
     * Nullable result: callers must handle a missing response body.
     */
    suspend fun updateUserDetails(request: UserDetailRequest): ResponseBean?
}
