/*
 * Lets a main-thread caller await the onboarding pages; the request runs on the IO thread pool.
 */
package com.dravirel.module.data.onboarding

import com.dravirel.module.domain.model.request.GetOnBoardingParam
import com.dravirel.module.pojos.response.OnBoardingResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import onboarding.OnBoardingRepository
import onboardingapi.OnBoardingService

/** Loads onboarding pages through OnBoardingService on the IO dispatcher. */
internal class OnBoardingRepoImpl(private val onBoardingApi: OnBoardingService) : OnBoardingRepository {
    /**
     * The param goes to the service unchanged, and any service exception is rethrown to the caller
     * by withContext.
     */
    override suspend fun getOnBoarding(param: GetOnBoardingParam): OnBoardingResponse = withContext(Dispatchers.IO) {
        onBoardingApi.getOnBoarding(param)
    }
}
