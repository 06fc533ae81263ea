/*
 * Holds the state of a phone-number sign-in flow: the verify response, the Firebase resend token
 * and stored verification ID, plus a send counter and flags. Every field but currentUser is a var,
 * so it can change in place without copy().
 */
package phoneauth

import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import com.google.firebase.auth.PhoneAuthProvider

data class PhoneDataState(val currentUser: PhoneVerifyResponse? = null,
                          var sendCount: Int = 0,
                          var isApiCall: Boolean = false,
                          var phoneNumber: String = "",
                          var resendToken: PhoneAuthProvider.ForceResendingToken? = null,
                          var storedVerificationId: String = "",
                          var userDetailRequest: UserDetailRequest? = null,
)
