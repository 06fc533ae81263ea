/*
 * Tracks focus on the phone number field: gaining focus records it in the view model state, losing
 * focus saves the trimmed number.
 */
package settings;

import android.view.View;

import com.dravirel.module.presentation.setting.SettingsFragment;

import kotlin.text.StringsKt;

public final class PhoneFocusListener implements View.OnFocusChangeListener {

  public final SettingsFragment fragment;

  public PhoneFocusListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view,
                            boolean hasFocus) {

    SettingsFragment settingsFragment = fragment;

    if (hasFocus) {
      ((SettingsState) settingsFragment.getSettingsViewModel().state.getValue()).focusedField = 3;
    }
    else {
      settingsFragment.updatePhoneNumber(StringsKt.trim(settingsFragment.binding.phoneNumberField.getText()
              .toString()).toString());
    }

  }
}
