/*
 * Declares a profile fetch in Kotlin's suspending form. The result comes back through the
 * continuation, or the returned Object carries it directly when the call does not suspend.
 */
package app.profile;

import com.dravirel.module.domain.model.response.ProfileResponse;

import kotlin.coroutines.Continuation;

public interface ProfileSource {
    Object getProfile(Continuation<? super ProfileResponse> continuation);
}
