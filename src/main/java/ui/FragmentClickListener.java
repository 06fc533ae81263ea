/*
 * Serves as one click listener for many unrelated screens: kind picks a branch, and owner is cast
 * to the type that branch expects before calling into it. A kind paired with the wrong owner type
 * fails at click time with a ClassCastException, not at construction. Kinds 0 to 9 each have a
 * case; every other value finishes the card payment activity.
 */
package ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import app.address.create.AddressDetailsDialogFragment;

import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment;
import com.dravirel.module.presentation.cart.BasketFragment;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;
import com.dravirel.module.presentation.final_grid_fragment.PageObjectFragment;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.presentation.order.OrderDetailsFragment;
import com.dravirel.module.presentation.order.OrderHistoryFragment;
import com.dravirel.module.presentation.pick_drop.PickDropFragment;
import com.dravirel.module.presentation.profile.AccountInfoSheet;
import com.dravirel.module.presentation.setting.SettingsFragment;
import com.dravirel.module.ui.model.ViewRouter;
import com.dravirel.module.utils.ShareIntentHelper;
import com.freshchat.consumer.sdk.Freshchat;

import uk.co.dranora.R;
import uk.co.dranora.StripeCardPaymentGatewayActivity;

public final class FragmentClickListener implements View.OnClickListener {

  /**
   * Typed as Object because its class depends on kind; it must match the cast in that kind's case.
   */
  public final Object owner;
  public final int kind;

  public FragmentClickListener(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {

    switch (this.kind) {
      case 0:
        ((SplashFragment)owner).showLanguageSelection();
        break;
      case 1:
        AddressDetailsDialogFragment.selectWork((AddressDetailsDialogFragment) owner);
        break;
      case 2:
        BasketFragment basketFragment = (BasketFragment) owner;
        ViewRouter.Companion.getInstance().suggestItems(basketFragment.getMainActivity());
        break;
      case 3:
        // This case calls a static helper on FinalGridFragment while the owner is cast to
        // PageObjectFragment.
        FinalGridFragment.displaySubCategoriesPopup2((PageObjectFragment) owner);break;
      case 4:
        HomeFragment homeFragment = (HomeFragment) owner;
        Freshchat.showConversations(homeFragment.getMainActivity());
        break;

      case 5:
        final OrderDetailsFragment fragment = (OrderDetailsFragment) owner;
        ShareIntentHelper.INSTANCE.share(fragment.requireActivity());

        break;
      case 6:
        OrderHistoryFragment orderHistoryFragment = (OrderHistoryFragment) owner;
        orderHistoryFragment.onBackPressed();
        break;
      case 7:
        final PickDropFragment.DetailsSheet detailsSheet = (PickDropFragment.DetailsSheet) owner;

        // Audio permission is only checked once storage permission is granted.
        boolean writePermission = ContextCompat.checkSelfPermission(detailsSheet.requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        // writePermission is true when storage access is missing. Traced: storage missing gives
        // true and false, so permissions are requested; storage granted and audio missing gives
        // false and true, also a request; both granted gives false and false and opens the voice
        // note dialog.
        boolean recordAudioPermission = !writePermission && ContextCompat.checkSelfPermission(detailsSheet.requireActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;

        if (!writePermission && !recordAudioPermission) {
          detailsSheet.showVoiceNoteDialog(PickDropFragment.getVoiceNoteUrl());
        } else {
          detailsSheet.requestPermissions();
        }
        break;
      case 8:
        AccountInfoSheet.showGenderDialog((AccountInfoSheet) owner);
        break;
      case 9:
        SettingsFragment settingsFragment = (SettingsFragment) owner;
        NavController navController = settingsFragment.navController;
        // With null arguments and null NavOptions, only the action's own settings from the
        // navigation graph apply.
        navController.navigate(R.id.action_to_myPaymentMethodsFragments, null, (NavOptions) null);
        break;
      default:
        // Reached for kind 10 and any other unmatched value, so the owner must be a
        // StripeCardPaymentGatewayActivity.
        StripeCardPaymentGatewayActivity cardPaymentGatewayActivity = (StripeCardPaymentGatewayActivity) owner;
        cardPaymentGatewayActivity.finish();
        break;
    }
  }
}
