/*
 * Implements the business repository by passing a user id to the remote business service and
 * returning its response unchanged.
 */
package com.dravirel.module.data.business

import businessapi.BusinessService as BusinessRemote
import business.BusinessRepository
import com.dravirel.module.pojos.OnBusinessInformationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BusinessRepoImpl(private val businessRemote: BusinessRemote) : BusinessRepository{
    /**
     * The service call runs on the IO dispatcher, off the caller's dispatcher.
     */
    override suspend fun getBusinessInfo(userId: String): OnBusinessInformationResponse = withContext(Dispatchers.IO){
        businessRemote.getBusinessInfo(userId)
    }
}
