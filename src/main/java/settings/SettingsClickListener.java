/*
 * Routes two settings clicks by kind: 0 opens account info through the fragment's router, and any
 * other kind runs the fragment's back handling.
 */
package settings;

import android.view.View;

import com.dravirel.module.presentation.setting.SettingsFragment;

public final class SettingsClickListener implements View.OnClickListener {

  public final SettingsFragment fragment;

  public final int kind;

  public SettingsClickListener(SettingsFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    switch (this.kind) {
      case 0:
        SettingsFragment settingsFragment = fragment;
        settingsFragment.getRouter().displayAccountInfo(settingsFragment.requireActivity());
        break;
      // Every non-zero kind lands here, so a new kind needs its own case before this default.
      default:
        SettingsFragment settingsFragment1 = fragment;
        settingsFragment1.onBackPressed();
        break;
    }
  }
}
