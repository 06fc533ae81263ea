package onboardingapi

import com.dravirel.module.domain.model.request.GetOnBoardingParam
import com.dravirel.module.pojos.response.OnBoardingResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Retrofit service (baseUrl host) for the onboarding pages. */
interface OnBoardingService {
    @POST("api/market/app/public/onBoarding")
    suspend fun getOnBoarding(@Body param: GetOnBoardingParam): OnBoardingResponse
}
