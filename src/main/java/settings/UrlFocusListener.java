/*
 * Tracks focus on the URL field: gaining focus records code 1 in the current settings state,
 * losing focus closes the editor.
 */
package settings;

import android.view.View;

import com.dravirel.module.presentation.setting.SettingsFragment;

public final class UrlFocusListener implements View.OnFocusChangeListener {

  public final SettingsFragment fragment;

  public UrlFocusListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view,
                            boolean hasFocus) {

    SettingsFragment settingsFragment = fragment;

    if (hasFocus) {
      ((SettingsState) settingsFragment.getSettingsViewModel().state.getValue()).focusedField = 1;
    }
    else {
      settingsFragment.dismissEditor();
    }

  }

}
