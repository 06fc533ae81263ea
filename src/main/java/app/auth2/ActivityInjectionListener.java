/*
 * Runs injection once for an InjectableAuthActivity when its context first becomes available,
 * handing the activity to its generated component through AuthActivityReceiver.
 */
package app.auth2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;

public final class ActivityInjectionListener implements OnContextAvailableListener {

    @NonNull
    public final InjectableAuthActivity activity;

    public ActivityInjectionListener(@NonNull InjectableAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(@NonNull Context context) {
        // The injected flag turns later context callbacks into no-ops, so each activity instance
        // is handed over only once.
        if (!activity.injected) {
            activity.injected = true;
            ((AuthActivityReceiver) activity.generatedComponent()).onAuthActivityReady((AuthActivity)activity);
        }
    }
}
