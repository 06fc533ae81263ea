package com.dravirel.module.domain.business

import business.BusinessRepository
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.BusinessInformation
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import progress.ProgressBarState
import resource.Resource

/**
 * Loads the business information stored for a user. A response whose message is not "valid" or
 * that has no business on record gives an empty BusinessInformation.
 */
class GetBusinessUseCase(
    private val businessRepository: BusinessRepository,
    private val servicesModel: ServicesModel,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(userId: String): Flow<Resource<BusinessInformation>> = flow {
        try {
            emit(Resource.Failure(ProgressBarState.Loading))
            val response = businessRepository.getBusinessInfo(userId)
            val information = if (response.message.equals("valid", true)) response.businessInfo else null
            emit(Resource.Success(information ?: BusinessInformation()))
        } catch (e: Exception) {
            emit(networkExceptionHandling.handle(e))
        } finally {
            emit(Resource.Failure(ProgressBarState.Idle))
        }
    }
}
