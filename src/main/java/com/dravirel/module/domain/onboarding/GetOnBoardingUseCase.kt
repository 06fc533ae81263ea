/*
 * Requests the onboarding pages for an operation, tagging the request with the app name and
 * identifier from ServicesModel. A "valid" answer with a page list stores a sorted copy in the
 * shared model and emits the list. An invalid message or a missing list emits an empty list and
 * leaves the stored pages as they were. Progress goes Loading, then the result, then Idle.
 */
package com.dravirel.module.domain.onboarding

import com.dravirel.module.api.OnBoardingSortComparator
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.GetOnBoardingParam
import com.dravirel.module.pojos.response.OnBoarding
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import onboarding.OnBoardingRepository
import progress.ProgressBarState
import resource.Resource

/**
 * Loads the onboarding pages of an operation. A "valid" answer stores the sorted pages in the
 * shared model; any other answer gives an empty list.
 */
class GetOnBoardingUseCase(
    private val onBoardingRepository: OnBoardingRepository,
    private val servicesModel: ServicesModel,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(operationUid: String): Flow<Resource<List<OnBoarding>>> = flow {
        try {
            emit(Resource.Failure(ProgressBarState.Loading))
            // A blank operationUid is sent as null, which leaves the operation unset in the
            // request.
            val response = onBoardingRepository.getOnBoarding(
                GetOnBoardingParam(
                    appName = servicesModel.appName,
                    appIdentifier = servicesModel.appIdentifier,
                    operationUid = operationUid.ifBlank { null }
                )
            )
            val data = response.data
            // Both conditions are needed: a "valid" message with null data still falls to the
            // empty-list branch.
            if (response.message.equals("valid", true) && data != null) {
                // sortedWith returns a new list, so the model holds a copy ordered by
                // OnBoardingSortComparator while the emitted list keeps the response's order.
                servicesModel.onBoardingItems = data.sortedWith(OnBoardingSortComparator())
                emit(Resource.Success(data))
            } else {
                emit(Resource.Success(emptyList()))
            }
        } catch (e: Exception) {
            emit(networkExceptionHandling.handle(e))
        } finally {
            emit(Resource.Failure(ProgressBarState.Idle))
        }
    }
}
