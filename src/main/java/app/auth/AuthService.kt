/*
 * Declares the Retrofit interface for the user authentication endpoints: OTP verification and
 * creation under the v2 user-mgmt path, public app authentication, and user detail updates.
 * Retrofit builds the implementation, and each call sends its request object as the JSON POST body
 * and returns the parsed response from a coroutine.
 */
package app.auth

import com.dravirel.module.feature_authentication.domain.model.request.ActivateAuthRequest
import com.dravirel.module.feature_authentication.domain.model.request.PhoneGenerateRequest
import com.dravirel.module.feature_authentication.domain.model.request.PhoneVerifyRequest
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import com.dravirel.module.pojos.ActivateUserResponseBean
import com.dravirel.module.pojos.ResponseBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every method suspends and takes one request object annotated with @Body.
 */
interface AuthService {

    // region: User Auth API
    @POST("api/v2/user-mgmt/otp/verify")
    suspend fun verifyPhone(
        @Body request: PhoneVerifyRequest
    ): PhoneVerifyResponse

    /**
     * Returns a non-null ResponseBean, unlike activateAuth and updateUserDetails.
     */
    @POST("api/v2/user-mgmt/otp/create")
    suspend fun generateOtp(
        @Body request: PhoneGenerateRequest
    ): ResponseBean

    /**
     * The only endpoint here under a public path; its nullable result means callers must handle
     * null.
     */
    @POST("api/market/app/public/authenticate")
    suspend fun activateAuth(
        @Body request: ActivateAuthRequest
    ): ActivateUserResponseBean?

    @POST("api/market/app/updateUserDetails")
    suspend fun updateUserDetails(
        @Body request: UserDetailRequest
    ): ResponseBean?

    // endregion: User Auth API

}
