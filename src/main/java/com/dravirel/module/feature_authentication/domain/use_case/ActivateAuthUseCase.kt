/*
 * Registers a phone-verified user with the backend and stores the returned profile locally,
 * reporting progress and outcome as a cold Flow. Collecting the flow builds the request from the
 * user, app settings and the saved push token, then calls the repository. It then saves each
 * returned field and the JWT in Preferences and AppUtils before emitting Success. Any exception
 * becomes the handler's result, and Idle is emitted last on both paths.
 */
package com.dravirel.module.feature_authentication.domain.use_case

import android.content.Context

import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.feature_authentication.domain.model.request.ActivateAuthRequest
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import com.dravirel.module.pojos.ActivateUserResponseBean
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.UserKeys

import authrepo.AuthRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import uk.co.dranora.R

import progress.ProgressBarState
import resource.Resource

import prefs.Preferences

class ActivateAuthUseCase(
  private val authRepository: AuthRepository,
  private val context: Context,
  private val servicesModel: ServicesModel,
  private val networkExceptionHandling: NetworkExceptionHandling
) {
  fun activate(user: PhoneVerifyResponse): Flow<Resource<ActivateUserResponseBean>> = flow {
    try {
      // Loading is signalled through the progress state of a Failure, not by a separate resource
      // type.
      emit(Resource.Failure(apiProgressBarState = ProgressBarState.Loading))
      val activateAuthRequest = ActivateAuthRequest(
        appIdentifier = servicesModel.appIdentifier,
        appName = context.getString(R.string.application),
        authProvider = user.providerId,
        authUid = user.userUid,
        email = user.email?.trim(),
        e164 = user.phone,
        fullName = user.displayName?.trim(),
        locale = servicesModel.defaultLocale.language,
        os = "android",
        pushToken = Preferences.getString(UserKeys.PUSH_TOKEN.key)
      )
      // Nothing is stored until this call returns, so a thrown error leaves previously saved
      // values in place.
      val responseBean = authRepository.activateUser(activateAuthRequest)
      Preferences.save(context, UserKeys.UID.key, responseBean.uid)
      Preferences.save(context, UserKeys.PHONE.key, responseBean.phoneNumber)
      Preferences.save(context, UserKeys.LOGIN.key, true)
      Preferences.save(context, UserKeys.NAME.key, responseBean.fullName)
      Preferences.save(context, UserKeys.GENDER.key, responseBean.gender)
      Preferences.save(context, UserKeys.BIRTHDATE.key, responseBean.birthdate)
      Preferences.save(context, UserKeys.EMAIL.key, responseBean.email)
      Preferences.save(context, UserKeys.JWT_TOKEN.key, responseBean.jwtToken)
      // The provider comes from the incoming user, not from the backend response.
      Preferences.save(context, UserKeys.AUTH_PROVIDER.key, user.providerId)
      // Keeps the in-memory token in step with the one just saved.
      AppUtils.jwtToken = responseBean.jwtToken
      Segment.activationCompleted()
      emit(Resource.Success(result = responseBean))
    } catch (firebaseAuthException: Exception) {
      emit(networkExceptionHandling.handle(firebaseAuthException))
    } finally {
      // Runs after both success and error, so collectors see Idle as the final emission.
      emit(Resource.Failure(apiProgressBarState = ProgressBarState.Idle))
    }
  }
}
