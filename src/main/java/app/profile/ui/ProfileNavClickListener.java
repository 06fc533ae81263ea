/*
 * Click handler for two profile navigation entries, picked by type. Type 0 goes to favourites with
 * showBackBtn set to true, and any other type goes to the payment methods screen with no
 * arguments.
 */
package app.profile.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.dravirel.module.presentation.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class ProfileNavClickListener implements View.OnClickListener {

    public final int type;
    public final com.dravirel.module.presentation.profile.ProfileFragment fragment;
    public ProfileNavClickListener(com.dravirel.module.presentation.profile.ProfileFragment fragment, int type){
        this.fragment = fragment;
        this.type = type;
    }
    @Override
    public void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        switch(type){
            case 0:
                int initialValue = ProfileFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Each branch reads the fragment's navController and throws
                // UninitializedPropertyAccessException if it was never set, so clicks must come
                // after the fragment has assigned it.
                NavController navController = this.fragment.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("showBackBtn", true);
                navController.navigate(R.id.action_profileFragment_to_favoritesFragment, bundle, null);
                break;
            default:
                initialValue = ProfileFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                navController = this.fragment.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                navController.navigate(R.id.action_to_myPaymentMethodsFragments, null, null);
                break;
        }
    }

}
