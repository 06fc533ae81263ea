/*
 * Receives the result of setting a OneSignal external user id for an AuthActivity. On success it
 * logs the event and, when the result carries a push status, logs that flag at verbose level. On
 * failure, or when the success JSON cannot be read, it writes to the activity's logger instead.
 */
package app.auth2;

import androidx.annotation.NonNull;

import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;
import com.onesignal.OneSignal;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The type Auth activity one signal listener.
 *
 */
public final class AuthActivityOneSignalListener implements OneSignal.OSExternalUserIdUpdateCompletionHandler {
    public final AuthActivity activity;

    /**
     * Instantiates a new Auth activity one signal listener.
     *
     * @param authActivity the auth activity
     */
    public AuthActivityOneSignalListener(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public void onSuccess(@NonNull JSONObject results) {
        Intrinsics.checkNotNullParameter(results, "results");
        Timber.Forest tag = Timber.Forest;
        tag.tag("AuthActivity");
        tag.d("external_user_id : Success");

        try {
            // Both has() checks guard the nested read, so a result with no push object or no
            // success key only produces the debug line above.
            if (results.has("push") && results.getJSONObject("push").has("success")) {
                boolean isSuccess = results.getJSONObject("push").getBoolean("success");
                OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id for push status: " + isSuccess);
            }
        } catch (JSONException exception) {
            // A JSONException does not reach the caller; its stack trace is turned into text and
            // written to the activity's logger.
            activity.getLogger().log(Arrays.toString(exception.getStackTrace()));
        }

    }

    @Override
    public void onFailure(@NonNull OneSignal.ExternalIdError error) {
       activity.getLogger().log("Set external user id done with error: " + error);
    }
}
