/*
 * Runs a phone sign-in flow in which each PhoneAuthAction is sent to handleAction. The code is
 * first requested from Firebase through a shared verification request builder, and the backend use
 * cases take over after repeated resends or when Firebase rate-limits. The holder behind
 * mutableUserState carries the phone number, verification id, resend token, send count, the
 * isApiCall flag and the signed-in user between actions, and each handler and callback reads it
 * and copies it forward. Results go to screens through two holders: status covers the first
 * Firebase send and its errors, and events covers resends, verification, profile updates and
 * activation.
 */
package com.dravirel.module.feature_authentication.presentation.phone_auth

import androidx.lifecycle.ViewModel
import auth.AuthInteractors
import authevent.PhoneAuthEvent
import authstate.PhoneAuthUiState
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import app.logging.DialogState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.DebugLog
import phoneauth.PhoneAuthAction
import phoneauth.PhoneDataState
import phoneauth.PhoneSignInListener
import progress.ProgressBarState
import resource.Resource
import scope.viewModelScope
import app.events.StateFlowFactory
import strings.StringUtils
import uk.co.dranora.R
import verification.PhoneVerificationRequest
import verification.VerificationCallbacks

class PhoneAuthViewModel(
    private val authInteractors: AuthInteractors,
    private val phoneAuthBuilder: PhoneVerificationRequest.Builder,
) : ViewModel() {
    /**
     * Every handler reads and replaces this one value with copy(), so any field that a step does
     * not name is carried over unchanged from the earlier step.
     */
    @JvmField val mutableUserState = StateFlowFactory.create(PhoneDataState())
    /**
     * This is the same object as mutableUserState, so reads through either name see the same
     * value.
     */
    @JvmField val userState = mutableUserState

    @JvmField val mutableEvents = StateFlowFactory.create<PhoneAuthEvent>(PhoneAuthEvent.Idle)
    val events = mutableEvents

    /**
     * status is written by SendCode, by sendPhoneCode and by codeCallback when no resend token
     * exists yet, so it reports the first Firebase send and its failures.
     */
    private val mutableStatus =
        StateFlowFactory.create<PhoneAuthUiState>(PhoneAuthUiState.Idle)
    val status = mutableStatus

    fun handleAction(action: PhoneAuthAction) {
        when (action) {
            is PhoneAuthAction.ResendCode -> {
                // The count goes up before the check below. After SendCode resets it to 0, the
                // first resend reads 1 and can use Firebase, and the second reads 2 and goes to
                // the backend.
                mutableUserState.value = userState.value.copy(
                    sendCount = userState.value.sendCount.plus(1)
                )

                // Only the first resend goes through Firebase; later ones use the API
                if (userState.value.sendCount <= 1 && !userState.value.isApiCall && userState.value.resendToken != null) {
                    val phoneNumber = userState.value.phoneNumber
                    val resendToken = userState.value.resendToken!!
                    mutableEvents.value =
                        PhoneAuthEvent.Progress(progressBarState = ProgressBarState.Visible)
                    // phoneAuthBuilder is one shared instance that is changed in place, so
                    // callback, phoneNumber and resendToken have to be set again on every request.
                    val optionsBuilder = phoneAuthBuilder.apply {
                        callback = codeCallback
                        this.phoneNumber = phoneNumber
                        this.resendToken = resendToken
                    }
                    val options = optionsBuilder.build()
                    // The verifier starts the request, and the outcome arrives later through
                    // codeCallback, not as a return value.
                    options.verifier.verify(options)
                } else {
                    sendPhoneCode(userState.value.phoneNumber)
                }

            }
            is PhoneAuthAction.VerifyPhoneNumber -> {
                // When StringUtils.equals reports a match with the stored number and a token
                // already exists, the request counts as a resend. Any other number starts a fresh
                // send that discards the old token.
                if (StringUtils.equals(
                        userState.value.phoneNumber,
                        action.phoneNumber,
                        true
                    ) && userState.value.resendToken != null
                ) {
                    // Both branches save the same user details before sending, so UpdateUserData
                    // can use them later whichever path the code took.
                    mutableUserState.value = userState.value.copy(
                        userDetailRequest = UserDetailRequest(
                            doubleOptIn = action.doubleOptIn,
                            email = action.email,
                            name = action.name,
                            phoneNumber = action.phoneNumber,
                        )
                    )
                    handleAction(PhoneAuthAction.ResendCode)
                } else {
                    mutableUserState.value = userState.value.copy(
                        userDetailRequest = UserDetailRequest(
                            doubleOptIn = action.doubleOptIn,
                            email = action.email,
                            name = action.name,
                            phoneNumber = action.phoneNumber,
                        )
                    )
                    handleAction(PhoneAuthAction.SendCode(action.phoneNumber))
                }
            }
            is PhoneAuthAction.SendCode -> {
                val phoneNumber = action.phoneNumber
                // This clears the token, verification id, count and API flag left from any earlier
                // number. Because resendToken is null here, onCodeSent knows this is a first send
                // and reports it on status.
                mutableUserState.value = userState.value.copy(
                    phoneNumber = phoneNumber,
                    resendToken = null,
                    storedVerificationId = "",
                    sendCount = 0,
                    isApiCall = false
                )
                mutableStatus.value = PhoneAuthUiState.Progress(ProgressBarState.Visible)
                val optionsBuilder = phoneAuthBuilder.apply {
                    callback = codeCallback
                    this.phoneNumber = phoneNumber
                    // This is set to null on purpose because the shared builder may still hold a
                    // token from an earlier resend.
                    this.resendToken = null
                }
                val options = optionsBuilder.build()
                options.verifier.verify(options)
            }
            is PhoneAuthAction.UpdateUserData -> {
                // If no details were passed, no request is made and an UNKNOWN error event is
                // emitted.
                action.userDetailRequest?.let {
                    authInteractors.updateUserDetailUseCase.execute(it).onEach { result ->
                        when (result) {
                            is Resource.Success -> {
                                mutableEvents.value = PhoneAuthEvent.UserUpdated
                            }
                            is Resource.Error -> {
                                mutableEvents.value =
                                    PhoneAuthEvent.Error(result.dialog, result.errorType)
                            }
                            is Resource.Loading -> {
                                mutableEvents.value =
                                    PhoneAuthEvent.Progress(progressBarState = result.progress)
                            }
                            else -> {}
                        }
                    }.launchIn(viewModelScope)
                } ?: run {
                    mutableEvents.value = PhoneAuthEvent.Error(
                        DialogState.ResourceDialog(), ErrorType.UNKNOWN
                    )
                }
            }
            is PhoneAuthAction.VerifyCode -> {
                val optCode = action.code
                val isProvision = action.isProvision

                // isApiCall is true only after sendPhoneCode has run, so a code sent by the
                // backend is checked by the backend. Otherwise the code is matched against the
                // Firebase verification id.
                if (userState.value.isApiCall) {
                    authInteractors.phoneVerifyCodeUseCase.execute(
                        userState.value.phoneNumber,
                        optCode,
                        isProvision
                    ).onEach {
                        when (it) {
                            is Resource.Success -> {
                                // Saving the returned user here is what later allows Activate to
                                // run.
                                mutableUserState.value = userState.value.copy(
                                    currentUser = it.data
                                )
                                mutableEvents.value = PhoneAuthEvent.Verified
                            }
                            is Resource.Error -> {
                                mutableEvents.value = PhoneAuthEvent.Error(
                                    it.dialog,
                                    it.errorType
                                )
                            }
                            is Resource.Loading -> {
                                mutableEvents.value = PhoneAuthEvent.Progress(it.progress)
                            }
                            else -> {}
                        }
                    }.launchIn(viewModelScope)
                } else {
                    mutableEvents.value =
                        PhoneAuthEvent.Progress(progressBarState = ProgressBarState.Visible)
                    try {
                        // This uses the id that onCodeSent stored. If SendCode reset it and no
                        // code has been sent since, it is empty.
                        val credential =
                            PhoneAuthProvider.getCredential(
                                userState.value.storedVerificationId,
                                optCode
                            )
                        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(
                            PhoneSignInListener(this)
                        )
                    } catch (e: Exception) {
                        DebugLog.tag(TAG)
                        DebugLog.warn(e)
                        // The error, the hidden progress bar and Idle are written one after
                        // another into the same holder, so Idle is the value that remains.
                        mutableEvents.value = PhoneAuthEvent.Error(
                            dialog = DialogState.StringTitledDialog(
                                R.string.invalid_otp,
                                e.localizedMessage.toString()
                            ),
                            errorType = ErrorType.NETWORK
                        )
                        mutableEvents.value =
                            PhoneAuthEvent.Progress(progressBarState = ProgressBarState.Hidden)
                        mutableEvents.value = PhoneAuthEvent.Idle
                    }
                }
            }
            is PhoneAuthAction.Activate -> {
                // Activate requires currentUser to be set. In this class only a successful backend
                // VerifyCode sets it, and without it the !! throws.
                authInteractors.activateAuthUseCase.activate(
                    userState.value.currentUser!!
                ).onEach { result ->
                    when (result) {
                        is Resource.Success -> {
                            mutableEvents.value = PhoneAuthEvent.Activated
                        }
                        is Resource.Error -> {
                            mutableEvents.value =
                                PhoneAuthEvent.Error(result.dialog, result.errorType)
                        }
                        is Resource.Loading -> {
                            mutableEvents.value =
                                PhoneAuthEvent.Progress(progressBarState = result.progress)
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

    private fun sendPhoneCode(phone: String) {
        // The flag is set before the request starts, so the next VerifyCode and ResendCode go
        // through the backend even while this request is still running.
        mutableUserState.value = userState.value.copy(isApiCall = true)
        authInteractors.phoneGenerateCodeUseCase.execute(phone).onEach {
            when (it) {
                is Resource.Success -> {
                    // Success reports on both holders, so the screen watching status and the one
                    // watching events both learn the code was sent.
                    mutableStatus.value = PhoneAuthUiState.Loading
                    mutableEvents.value = PhoneAuthEvent.CodeSent
                }
                is Resource.Error -> {
                    mutableStatus.value =
                        PhoneAuthUiState.Error(
                            dialog = it.dialog,
                            errorType = it.errorType
                        )
                    mutableEvents.value = PhoneAuthEvent.Error(
                        it.dialog,
                        it.errorType
                    )
                    // Failed is written right after Error into the same events holder, so Failed
                    // is the last value there.
                    mutableEvents.value = PhoneAuthEvent.Failed
                }
                is Resource.Loading -> {
                    mutableStatus.value = PhoneAuthUiState.Progress(it.progress)
                    mutableEvents.value =
                        PhoneAuthEvent.Progress(progressBarState = it.progress)
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each holder is reset to its initial value when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        mutableStatus.value = PhoneAuthUiState.Idle
        mutableEvents.value = PhoneAuthEvent.Idle
        mutableUserState.value = PhoneDataState()
    }

    /**
     * This is created once as a property, so every Firebase request built in handleAction reports
     * back to the same object, which writes into this ViewModel's holders.
     */
    private val codeCallback: VerificationCallbacks = object : VerificationCallbacks {

        override fun onCodeSent(
            verificationId: String,
            resendToken: PhoneAuthProvider.ForceResendingToken
        ) {
            DebugLog.tag(TAG)
            DebugLog.debug("onCodeSent : $verificationId")
            // The token still in state shows whether this reply answers a resend, which is
            // reported on events, or a first send, which is reported on status. It has to be read
            // before the copy below overwrites it.
            if (userState.value.resendToken != null) {
                mutableEvents.value = PhoneAuthEvent.CodeSent
                mutableEvents.value =
                    PhoneAuthEvent.Progress(progressBarState = ProgressBarState.Hidden)
            } else {
                mutableStatus.value = PhoneAuthUiState.Loading
                mutableStatus.value =
                    PhoneAuthUiState.Progress(progressBarState = ProgressBarState.Hidden)
            }
            // This keeps the newest id and token, which the next Firebase VerifyCode and
            // ResendCode both use.
            mutableUserState.value = userState.value.copy(
                storedVerificationId = verificationId,
                resendToken = resendToken
            )

        }

        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            // When Firebase completes verification on its own, this signs in straight away with
            // the same listener as the manual VerifyCode path, so both paths end the same way.
            FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(
                PhoneSignInListener(this@PhoneAuthViewModel)
            )

        }

        override fun onVerificationFailed(exception: FirebaseException) {
            DebugLog.tag(TAG)
            DebugLog.error(exception)
            // Invalid credentials and other Firebase errors show an error dialog on status.
            // Too-many-requests shows no dialog and instead retries the number through the
            // backend.
            if (exception is FirebaseAuthInvalidCredentialsException) {
                mutableStatus.value =
                    PhoneAuthUiState.Progress(progressBarState = ProgressBarState.Hidden)
                mutableStatus.value = PhoneAuthUiState.Error(
                    dialog = DialogState.StringTitledDialog(
                        R.string.error,
                        exception.localizedMessage!!
                    ),
                    errorType = ErrorType.NETWORK
                )
            } else if (exception is FirebaseTooManyRequestsException) {
                mutableStatus.value =
                    PhoneAuthUiState.Progress(progressBarState = ProgressBarState.Hidden)
                // This turns on isApiCall, so the rest of the flow uses the backend use cases.
                sendPhoneCode(userState.value.phoneNumber)
            } else {
                mutableStatus.value =
                    PhoneAuthUiState.Progress(progressBarState = ProgressBarState.Hidden)
                mutableStatus.value = PhoneAuthUiState.Error(
                    dialog = DialogState.StringTitledDialog(
                        R.string.oops,
                        exception.localizedMessage!!
                    ),
                    errorType = ErrorType.NETWORK
                )
            }
            // Every branch ends here, so status is left at Idle after each failure.
            mutableStatus.value = PhoneAuthUiState.Idle
        }

    }

    companion object {
        /**
         * This is passed to DebugLog.tag before each log call in this class.
         */
        private const val TAG = "PhoneAuthViewModel"
    }
}
