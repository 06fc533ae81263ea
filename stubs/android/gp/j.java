package gp;

import com.onesignal.OneSignal;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * An R8-merged class under a machine name: the OneSignal external-user-id handler MainActivity
 * passes to OneSignal.setExternalUserId; it logs the outcome, like the e-mail handler.
 */
public final class j implements OneSignal.OSExternalUserIdUpdateCompletionHandler {

    @Override
    public void onSuccess(JSONObject results) {
        Timber.Forest.tag("MainActivity");
        Timber.Forest.d("OneSignalTag : External User Id Success");
    }

    @Override
    public void onFailure(OneSignal.ExternalIdError error) {
        Timber.Forest.tag("MainActivity");
        Timber.Forest.d("OneSignalTag : External User Id Failure");
    }
}
