/*
 * Closes the settings editor on a back key press.
 */
package settings;

import android.view.KeyEvent;
import android.view.View;

import com.dravirel.module.presentation.setting.SettingsFragment;

public final class DismissKeyListener implements View.OnKeyListener {

  public final SettingsFragment fragment;

  public DismissKeyListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onKey(View view,
                       int keyCode,
                       KeyEvent event) {

    SettingsFragment settingsFragment = fragment;

    // Action 0 and key code 4 are KeyEvent.ACTION_DOWN and KEYCODE_BACK, so the dismissal runs
    // once per press and not again on key up; returning false lets the back press carry on.
    if (event.getAction() == 0 && keyCode == 4) {
      settingsFragment.dismissEditor();
    }

    return false;
  }

}
