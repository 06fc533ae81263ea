package com.dravirel.module.presentation.setting;

import android.view.View;


/**
 * Settings cells. Kind 0 (country) asks the view model for the markets, which leads to the clear
 * cart confirmation and the country list; kind 1 opens the billing information popup.
 */
public final class SettingsCellListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsCellListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.onCountryClicked();
        } else {
            fragment.showBillingInfo();
        }
    }
}
