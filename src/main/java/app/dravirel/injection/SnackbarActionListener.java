package app.dravirel.injection;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dravirel.module.MainActivity;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.AppUtils;
import com.dravirel.module.utils.EnvironmentType;
import com.dravirel.module.utils.PrefEnvironment;

/**
 * "SWITCH" action of the hidden environment snackbar on the main screen (kind 0): moves the app
 * to the next backend environment (production, staging, development, then production again),
 * stores the choice and restarts the app.
 */
public final class SnackbarActionListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public SnackbarActionListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            return;
        }
        ServicesModel model = ServicesModel.Companion.instance();
        int current = model.getEnvoirment();
        int next = current == EnvironmentType.PROD.getValue() || current == EnvironmentType.STAGING.getValue()
                ? current + 1 : EnvironmentType.PROD.getValue();
        model.setEnvoirment(next);
        SharedPreferences prefs = activity.getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE);
        prefs.edit()
                .putBoolean(PrefEnvironment.IS_ENVIRONMENT_SET.getValue(), true)
                .putInt(PrefEnvironment.ENVIRONMENT.getValue(), next)
                .commit();
        AppUtils.restartApp(activity);
    }
}
