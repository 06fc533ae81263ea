/*
 * Declares a Retrofit interface with one suspending call that posts a CredibilityParam to
 * checkCredibility/ and returns the parsed response.
 */
package app.credibility

import com.dravirel.module.domain.model.request.CredibilityParam
import com.dravirel.module.pojos.CredibilityResponseBean
import retrofit2.http.Body
import retrofit2.http.POST

interface CredibilityService {

    @POST("checkCredibility/")
    suspend fun checkCredibility(
        @Body request: CredibilityParam
    ): CredibilityResponseBean

}
