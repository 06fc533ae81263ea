/*
 * Handles three settings clicks chosen by kind: a hidden tap counter that, past ten taps, offers
 * an environment switch in a snackbar; saving a custom base URL and restarting; and the snackbar's
 * switch action, which moves the stored environment on, persists it and restarts the app. The
 * snackbar action is this same class built with kind 2. The tap count lives in the settings view
 * model's state object and is changed in place.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravirel.module.presentation.setting.SettingsFragment;
import com.dravirel.module.utils.AppUtils;
import com.dravirel.module.utils.EnvironmentType;
import com.dravirel.module.utils.PrefEnvironment;
import com.dravirel.module.utils.preference.PreferencesEnums;
import com.google.android.material.snackbar.Snackbar;

import prefs.AppPreferences;

import uk.co.dranora.R;

public final class EnvironmentClickListener implements View.OnClickListener {

  public final SettingsFragment fragment;

  /**
   * Selects the branch in onClick: 0 counts taps, 1 saves the URL, and 2 or any other value
   * switches the environment.
   */
  public final int kind;

  public EnvironmentClickListener(SettingsFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    switch (this.kind) {
      case 0:
        SettingsFragment settingsFragment = fragment;
        // After more than ten taps, offer to switch the backend environment.
        ((SettingsState) settingsFragment.getSettingsViewModel().state.getValue()).tapCount++;
        // The count is not reset here, so the eleventh tap and every tap after it shows a new
        // snackbar.
        if (((SettingsState) settingsFragment.getSettingsViewModel().state.getValue()).tapCount > 10) {
          int env = settingsFragment.getServicesModel().getEnvoirment();
          String message = env == EnvironmentType.STAGING.getValue() ? "Switch to Development Environment?" :
                  env == EnvironmentType.DEV.getValue() ? "Switch to Production Environment?" :
                          "Switch to Staging Environment?";
          // Duration 0 is Snackbar.LENGTH_LONG.
          Snackbar snackbar = Snackbar.make(settingsFragment.binding.root, message, 0);
          snackbar.setActionTextColor(ContextCompat.getColor(settingsFragment.requireActivity(), R.color.white));
          snackbar.setBackgroundTint(ContextCompat.getColor(settingsFragment.requireActivity(), R.color.primaryColor));
          snackbar.setAction("SWITCH", new EnvironmentClickListener(settingsFragment, 2));
          snackbar.show();
        }
        break;
      case 1:
        SettingsFragment settingsFragment1 = fragment;
        String editBox = String.valueOf(settingsFragment1.binding.urlEditBox.getText());
        // An empty edit box does nothing, so the stored URL and flags are left as they were.
        if (editBox.length() > 0) {
          AppPreferences.Companion.put(PreferencesEnums.LOCALURL.getKey(), editBox);
          AppPreferences.Companion.put(PreferencesEnums.LOCAL.getKey(), Boolean.TRUE);
          AppPreferences.Companion.put(PreferencesEnums.SAVED_LANGUAGE.getKey(), settingsFragment1.getServicesModel().getDefaultLocale().getLanguage());
          AppUtils.restartApp(settingsFragment1.requireActivity());
        }
        break;
      default:
        SettingsFragment settingsFragment2 = fragment;
        // From PROD or STAGING the stored value goes up by one; from any other value it goes back
        // to PROD.
        settingsFragment2.getServicesModel().setEnvoirment(settingsFragment2.getServicesModel().getEnvoirment() == EnvironmentType.PROD.getValue() ||
                settingsFragment2.getServicesModel().getEnvoirment() == EnvironmentType.STAGING.getValue() ?
                settingsFragment2.getServicesModel().getEnvoirment() + 1 : EnvironmentType.PROD.getValue());
        Context context = settingsFragment2.requireActivity();
        // Both writes use commit, which writes synchronously, so the flag and the new value are on
        // disk before restartApp runs; mode 0 is Context.MODE_PRIVATE.
        SharedPreferences versionPrefs = context.getSharedPreferences("dravirel_preferences_version", 0);
        SharedPreferences.Editor editor = versionPrefs.edit();
        editor.putBoolean(PrefEnvironment.IS_ENVIRONMENT_SET.getValue(), true).commit();

        Context context2 = settingsFragment2.requireActivity();
        SharedPreferences versionPrefs2 = context2.getSharedPreferences("dravirel_preferences_version", 0);
        SharedPreferences.Editor editor2 = versionPrefs2.edit();
        // The environment is read again after setEnvoirment, so the new value is stored, not the
        // one the snackbar message was built from.
        editor2.putInt(PrefEnvironment.ENVIRONMENT.getValue(), settingsFragment2.getServicesModel().getEnvoirment()).commit();
        AppUtils.restartApp(settingsFragment2.requireActivity());
        break;
    }
  }

}
