/*
 * Handles changes in the home screen's radio group by marking services uninitialized and, when the
 * delivery choice really flips, storing it and showing the clear-cart dialog with two callbacks.
 */
package com.dravirel.module.presentation.home;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dravirel.module.ui.model.ServicesModel;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final HomeFragment homeFragment;

    public HomeRadioListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        HomeFragment homeFragment = this.homeFragment;
        int defaultIndex = HomeFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Changes made before the fragment reports ready are ignored entirely.
        if (homeFragment.ready) {
            ServicesModel model = homeFragment.getModel();
            // Runs on every change once the fragment is ready, even when the delivery mode ends up
            // unchanged.
            model.setServicesInitialized(false);
            // The first radio button selects delivery.
            boolean delivery = radioGroup.indexOfChild((RadioButton) radioGroup.findViewById(i)) == 0;
            // Example: the model says delivery, and the button at index 1 is checked. delivery
            // becomes false, so the model is updated before the dialog opens.
            if (delivery != homeFragment.getModel().isDelivery()) {
                homeFragment.getModel().setDelivery(delivery);
                homeFragment.showClearCartDialog(new DeliveryModeCallback(homeFragment), new DeliveryToggleCallback(homeFragment));
            }
        }
    }
}
