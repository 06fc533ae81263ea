/*
 * Click handler for profile menu entries, picked by type: 0 opens recent orders with a back
 * button, 1 opens the contact sheet, and any other type opens the promo code sheet. The promo
 * sheet is stored in the fragment's promoCodeDialog field, so the PromoCodeListener set here as
 * its confirm listener can dismiss that same dialog once a code is entered.
 */
package app.profile.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import app.popup.BaseAlertDialog;
import app.popup.PromoCodeSheet;

import com.dravirel.module.presentation.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class ProfileMenuClickListener implements View.OnClickListener {
    public final int type;
    public final com.dravirel.module.presentation.profile.ProfileFragment fragment;
    public ProfileMenuClickListener(com.dravirel.module.presentation.profile.ProfileFragment fragment, int type){
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch(this.type){
            case 0:
                ProfileFragment fragment = this.fragment;
                int initialValue = ProfileFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // If the fragment has not assigned navController yet, the click throws
                // UninitializedPropertyAccessException instead of navigating; case 1 follows the
                // same rule.
                NavController navController = this.fragment.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle = new Bundle();
                // showBackBtn true is passed as an argument to the recent orders destination.
                bundle.putBoolean("showBackBtn", true);
                navController.navigate(R.id.action_profileFragment_to_recentOrdersFragment, bundle, null);
                break;
            case 1:
                fragment = this.fragment;
                initialValue = ProfileFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                navController = this.fragment.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                navController.navigate(R.id.contactUsSheet, null, null);
                break;
            default:
                fragment = this.fragment;
                initialValue = ProfileFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                (this.fragment.promoCodeDialog = new PromoCodeSheet(activity)).setOnConfirmListener(new PromoCodeListener(this.fragment));
                BaseAlertDialog baseAlertDialog = this.fragment.promoCodeDialog;
                Intrinsics.checkNotNull(baseAlertDialog);
                baseAlertDialog.show();
                break;
        }
    }

}
