/*
 * Sends a UserDetailRequest through AuthRepository. When the answer's message is "valid" (case
 * ignored), it saves each non-null name, email and phone to Preferences, using the app context
 * from ServicesModel, before emitting the response. The request's doubleOptIn is sent but never
 * stored locally.
 */
package com.dravirel.module.domain.profile

import authrepo.AuthRepository
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.UserKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import prefs.Preferences
import progress.ProgressBarState
import resource.Resource

/**
 * Sends the user's name, email and phone (and double opt-in) to the server; once accepted the
 * values given are stored in the preferences too.
 */
class UpdateUserDetailUseCase(
    private val authRepository: AuthRepository,
    private val networkExceptionHandling: NetworkExceptionHandling,
    private val servicesModel: ServicesModel
) {
    /**
     * invoke only delegates to execute, so both entry points give the same flow.
     */
    operator fun invoke(request: UserDetailRequest): Flow<Resource<ResponseBean?>> = execute(request)

    fun execute(request: UserDetailRequest): Flow<Resource<ResponseBean?>> = flow {
        try {
            emit(Resource.Failure(ProgressBarState.Loading))
            val response = authRepository.updateUserDetails(request)
            val context = servicesModel.appContext
            // A null response makes this false, so nothing is saved and Success(null) is emitted.
            if (response?.message.equals("valid", true)) {
                // Only the given fields are written: a request with just an email updates the
                // EMAIL key and leaves the name and phone untouched.
                request.name?.let { Preferences.save(context, UserKeys.NAME.key, it) }
                request.email?.let { Preferences.save(context, UserKeys.EMAIL.key, it) }
                request.phoneNumber?.let { Preferences.save(context, UserKeys.PHONE.key, it) }
            }
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(networkExceptionHandling.handle(e))
        } finally {
            emit(Resource.Failure(ProgressBarState.Idle))
        }
    }
}
