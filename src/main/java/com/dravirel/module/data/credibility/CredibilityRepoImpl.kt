/*
 * Requests a credibility check from the credibility service and returns the response bean
 * unchanged, without storing it anywhere.
 */
package com.dravirel.module.data.credibility

import com.dravirel.module.domain.model.request.CredibilityParam
import com.dravirel.module.pojos.CredibilityResponseBean
import credibilityrepo.CredibilityRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.credibility.CredibilityService

internal class CredibilityRepoImpl(
    private val legacyMarketApi: CredibilityService
) : CredibilityRepository {

    /**
     * The service call runs on the IO dispatcher, and any errors reach the caller.
     */
    override suspend fun checkCredibility(param: CredibilityParam): CredibilityResponseBean = withContext(Dispatchers.IO) {
        legacyMarketApi.checkCredibility(param)
    }
}
