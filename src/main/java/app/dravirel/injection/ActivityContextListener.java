/*
 * Runs Hilt field injection for the activity the first time its context becomes available. It
 * casts the activity component to the injector interface to do this.
 */
package app.dravirel.injection;

import android.content.Context;

import com.dravirel.module.MainActivity;

public final class ActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final HiltActivityBase activity;

    public ActivityContextListener(HiltActivityBase activityBase) {
        activity = activityBase;
    }

    // Injects the activity once its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        HiltActivityBase activityBase = this.activity;
        // The flag makes inject run at most once per activity instance, even if the listener fires
        // again.
        if (!activityBase.injected) {
            activityBase.injected = true;
            ((ActivityInjector) activityBase.generatedComponent()).inject((MainActivity) this.activity);
        }
    }
}
