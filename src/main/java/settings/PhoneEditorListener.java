/*
 * Saves the phone number field, trimmed, through the settings fragment when the keyboard reports
 * Done, Next or an unspecified action.
 */
package settings;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dravirel.module.presentation.setting.SettingsFragment;

import kotlin.text.StringsKt;

public final class PhoneEditorListener implements TextView.OnEditorActionListener {

  public final SettingsFragment fragment;

  public PhoneEditorListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView view,
                                int actionId,
                                KeyEvent event) {
    SettingsFragment settingsFragment = fragment;

    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT ||
        actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
      // Leading and trailing whitespace is dropped before saving, so " 0123 " is passed as "0123";
      // StringsKt.trim returns a CharSequence, hence the second toString.
      settingsFragment.updatePhoneNumber(StringsKt.trim(settingsFragment.binding.phoneNumberField.getText()
              .toString()).toString());
    }

    return false;
  }
}
