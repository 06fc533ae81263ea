/*
 * ActivityInjectionListener casts the activity's generated component to this interface.
 */
package app.auth2;

import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;

public interface AuthActivityReceiver {

    void onAuthActivityReady(AuthActivity authActivity);
}
