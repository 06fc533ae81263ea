/*
 * Navigates back from settings when the soft keyboard reports an unspecified, Next or Done action.
 */
package settings;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dravirel.module.presentation.setting.SettingsFragment;

public final class NavigateEditorListener implements TextView.OnEditorActionListener {

  public final SettingsFragment fragment;

  public NavigateEditorListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView view,
                                int actionId,
                                KeyEvent event) {
    SettingsFragment settingsFragment = fragment;

    // Action id 0 equals EditorInfo.IME_ACTION_UNSPECIFIED; returning false lets default editor
    // handling continue.
    if (actionId == 0 || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
      settingsFragment.navigateBack();
    }

    return false;
  }

}
