package app.auth

import com.dravirel.module.feature_authentication.domain.model.request.ActivateAuthRequest
import com.dravirel.module.feature_authentication.domain.model.request.PhoneGenerateRequest
import com.dravirel.module.feature_authentication.domain.model.request.PhoneVerifyRequest
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import com.dravirel.module.pojos.ActivateUserResponseBean
import com.dravirel.module.pojos.ResponseBean
import qx.a_2
import qx.o_2

/**
 * Every method suspends and takes one request object annotated with a_2.
 */
interface AuthService {

    // region: User Auth API
    @o_2("api/v2/user-mgmt/otp/verify")
    suspend fun verifyPhone(
        @a_2 request: PhoneVerifyRequest
    ): PhoneVerifyResponse

    @o_2("api/v2/user-mgmt/otp/create")
    suspend fun generateOtp(
        @a_2 request: PhoneGenerateRequest
    ): ResponseBean

    /**
     * Unlike the OTP calls, this and updateUserDetails return nullable beans, so callers must
     * handle null.
     */
    @o_2("api/market/app/public/authenticate")
    suspend fun activateAuth(
        @a_2 request: ActivateAuthRequest
    ): ActivateUserResponseBean?

    @o_2("api/market/app/updateUserDetails")
    suspend fun updateUserDetails(
        @a_2 request: UserDetailRequest
    ): ResponseBean?

    // endregion: User Auth API

}
