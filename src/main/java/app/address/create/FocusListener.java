/*
 * Forwards a view's focus changes to the fragment chosen by mode. On the create-address screen,
 * gaining focus enters search mode and losing it does nothing; on the settings screen, gaining
 * focus sets focusedField to 2 and losing it calls handleFocusLost.
 */
package app.address.create;

import android.view.View;

import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.dravirel.module.presentation.setting.SettingsFragment;

import settings.SettingsState;

/**
 * Focus listener shared by two screens; mode 0 is the create-address screen, any other mode the settings screen.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final MainFragment fragment;
    public FocusListener(MainFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                // The fragment must match the mode; a mismatched type throws ClassCastException
                // here.
                CreateDravirelFragment createDravirelFragment = (CreateDravirelFragment) this.fragment;
                CreateDravirelFragment.Companion companion = CreateDravirelFragment.Companion;
                if (hasFocus) {
                    createDravirelFragment.enterSearchMode();
                }
                break;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                int initialIndex = SettingsFragment.initialIndex;
                // Writes focusedField directly on the current state object from the view model
                // rather than setting a new state; the break keeps handleFocusLost for focus loss
                // only.
                if (hasFocus) {
                    ((SettingsState) settingsFragment.getSettingsViewModel().state.getValue()).focusedField = 2;

                    break;
                } else {
                    settingsFragment.handleFocusLost();
                }
                break;
        }
    }

}
