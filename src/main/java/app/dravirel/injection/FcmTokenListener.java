/*
 * Handles the result of an FCM registration token request for the application. A failed task only
 * logs a warning that includes the exception. A successful one hands the token to the shared
 * ServicesModel and, when the enableWebEngage boolean resource is true, also registers it with
 * WebEngage.
 */
package app.dravirel.injection;

import android.content.Context;

import com.dravirel.module.MarketplaceApplication;
import com.dravirel.module.ui.model.ServicesModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.webengage.sdk.android.WebEngage;

import timber.log.Timber;

import uk.co.dranora.R;

public final class FcmTokenListener implements OnCompleteListener<String> {
    public final MarketplaceApplication application;

    public FcmTokenListener(MarketplaceApplication application) {
        this.application = application;
    }

    @Override
    public final void onComplete(Task<String> task) {
        Context context = application;
        if (!task.isSuccessful()) {
            Timber.Forest log = Timber.Forest;
            // Timber's tag applies only to the next log call, so it is set again before each
            // message.
            log.tag("MarketplaceApplication");
            log.w("Fetching FCM registration token failed : " + task.getException());
        } else {
            String refreshedToken = (String) task.getResult();
            Timber.Forest log = Timber.Forest;
            log.tag("MarketplaceApplication");
            log.d("FCM token received");
            ServicesModel model = ServicesModel.Companion.instance();
            model.updateToken(context, refreshedToken);
            if (context.getResources().getBoolean(R.bool.enableWebEngage)) {
                WebEngage.get().setRegistrationID(refreshedToken);
            }
        }
    }
}
