/*
 * Saves the trimmed phone number when the back key goes down on the phone field.
 */
package settings;

import android.view.KeyEvent;
import android.view.View;

import com.dravirel.module.presentation.setting.SettingsFragment;

import kotlin.text.StringsKt;

public final class PhoneKeyListener implements View.OnKeyListener {

  public final SettingsFragment fragment;

  public PhoneKeyListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onKey(View view,
                       int keyCode,
                       KeyEvent event) {
    SettingsFragment settingsFragment = fragment;
    // 0 and 4 are KeyEvent.ACTION_DOWN and KEYCODE_BACK, so the number is saved once per press;
    // returning false lets the back press still reach other handlers.
    if (event.getAction() == 0 && keyCode == 4) {
      settingsFragment.updatePhoneNumber(StringsKt.trim(settingsFragment.binding.phoneNumberField.getText()
              .toString()).toString());
    }

    return false;
  }
}
