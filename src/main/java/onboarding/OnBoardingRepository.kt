package onboarding

import com.dravirel.module.domain.model.request.GetOnBoardingParam
import com.dravirel.module.pojos.response.OnBoardingResponse

/** Loads the onboarding pages of an operation. */
interface OnBoardingRepository {
    suspend fun getOnBoarding(param: GetOnBoardingParam): OnBoardingResponse
}
