/*
 * Navigates back out of the settings screen when the back key goes down on the attached view.
 */
package settings;

import android.view.KeyEvent;
import android.view.View;

import com.dravirel.module.presentation.setting.SettingsFragment;

public final class NavigateBackKeyListener implements View.OnKeyListener {

  public final SettingsFragment fragment;

  public NavigateBackKeyListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onKey(View view,
                       int keyCode,
                       KeyEvent event) {

    SettingsFragment settingsFragment = fragment;

    // 0 and 4 are KeyEvent.ACTION_DOWN and KEYCODE_BACK; returning false keeps the event
    // unconsumed for other handlers.
    if (event.getAction() == 0 && keyCode == 4) {
      settingsFragment.navigateBack();
    }

    return false;
  }

}
