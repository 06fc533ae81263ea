/*
 * Closes the settings editor when the soft keyboard reports Done, Next or an unspecified action.
 */
package settings;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dravirel.module.presentation.setting.SettingsFragment;

public final class DismissEditorListener implements TextView.OnEditorActionListener {

  public final SettingsFragment fragment;

  public DismissEditorListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView view,
                                int actionId,
                                KeyEvent keyEvent) {
    SettingsFragment settingsFragment = fragment;

    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
      settingsFragment.dismissEditor();
    }

    // Returning false leaves the event unconsumed, so the platform's default editor handling still
    // runs after the dismissal.
    return false;
  }

}
