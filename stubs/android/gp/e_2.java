package gp;

import android.content.Context;

import com.onesignal.OneSignal;

import org.json.JSONObject;

import permissions.PermissionUtils;
import timber.log.Timber;

/**
 * An R8-merged class under a machine name: as an object it is the OneSignal SMS-number handler
 * MainActivity passes to OneSignal.setSMSNumber (it logs the outcome, like the e-mail handler);
 * its static o() is the permission check PermissionUtils.isPermissionDenied.
 */
public final class e_2 implements OneSignal.OSSMSUpdateHandler {

    @Override
    public void onSuccess(JSONObject result) {
        Timber.Forest.tag("MainActivity");
        Timber.Forest.d("OneSignalTag : SMS Success");
    }

    @Override
    public void onFailure(OneSignal.OSSMSUpdateError error) {
        Timber.Forest.tag("MainActivity");
        Timber.Forest.d("OneSignalTag : SMS Failure");
    }

    /** PermissionUtils.isPermissionDenied. */
    public static boolean o(String permission, Context context) {
        return PermissionUtils.isPermissionDenied(permission, context);
    }
}
