/*
 * Routes a click to behavior chosen by an integer action code fixed at construction, acting on the
 * fragment passed with it. Each code casts that fragment to one specific screen type, so a
 * fragment of the wrong type throws ClassCastException only when the click happens. Codes 0
 * through 11 have their own branches, and every other value falls to the default, which treats the
 * fragment as a device-auth dialog. Most branches first check that the fragment is non-null and
 * throw if it is.
 */
package app.image;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.dravirel.module.MainActivity;
import com.dravirel.module.activities.MyPaymentMethodsFragment;
import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment;
import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.presentation.banner.BannerFragment;
import com.dravirel.module.presentation.cart.BasketFragment;
import com.dravirel.module.presentation.checkout.CheckoutFragment;
import com.dravirel.module.presentation.order.OrderDetailsFragment;
import com.dravirel.module.presentation.pick_drop.PickDropFragment;
import com.dravirel.module.presentation.product.ProductFragment;
import com.dravirel.module.presentation.profile.AccountInfoSheet;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.presentation.setting.SettingsFragment;
import com.dravirel.module.ui.model.ViewRouter;
import com.dravirel.module.utils.dialogs.LanguageDialog;
import com.dravirel.module.utils.dialogs.LanguageDialogType;
import app.facebook.DeviceAuthDialog;

import app.address.create.AddressDetailsDialogFragment;
import navigation.NavigationHelper;
import kotlin.jvm.internal.Intrinsics;
import uk.co.dranora.R;
import ui.UiAction;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 11, including negatives, takes the
     * default branch.
     */
    public final int action;
    /**
     * Must be the type that the chosen code casts to; nothing checks this until a click arrives.
     */
    public final Fragment fragment;
    public ClickHandler(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // Code 0: the payment methods screen treats the click as a back press.
                MainFragment this$0 = (MyPaymentMethodsFragment) fragment;
                int flag = MyPaymentMethodsFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.onBackPressed();
                return;
            }
            case 1: {
                SplashFragment splashFragment = (SplashFragment) fragment;
                SplashFragment.Companion companion = SplashFragment.Companion;
                Intrinsics.checkNotNullParameter(splashFragment, "this$0");
                // Code 1: sends a stop action to the splash view model instead of navigating here.
                splashFragment.getViewModel().dispatch(UiAction.Stop.INSTANCE);
                return;
            }
            case 2: {
                // Codes 2, 5, 6, 7 and 9 pass the cast fragment to a static helper on its own
                // class, which does the actual work.
                AddressDetailsDialogFragment.selectHome((AddressDetailsDialogFragment) fragment);
                return;
            }
            case 3: {
                BannerFragment bannerFragment = (BannerFragment) fragment;


                BannerFragment.Companion companion = BannerFragment.companion;
                Intrinsics.checkNotNullParameter(bannerFragment, "this$0");
                // Code 3: the main activity and the selected service must both be non-null, or
                // checkNotNull throws before the router runs; the basket opens with a null third
                // argument.
                ViewRouter router = ViewRouter.Companion.getInstance();
                MainActivity mainActivity = bannerFragment.getMainActivity();
                Intrinsics.checkNotNull(mainActivity);
                ServiceObject serviceObject = bannerFragment.selectedService;
                Intrinsics.checkNotNull(serviceObject);
                router.goToBasket(mainActivity, serviceObject, null);
                return;
            }
            case 4: {
                BasketFragment basketFragment = (BasketFragment) fragment;

                BasketFragment.Companion companion = BasketFragment.Companion;
                Intrinsics.checkNotNullParameter(basketFragment, "this$0");
                // Code 4: navigates from the basket to the home destination with no arguments
                // bundle and no navigation options.
                NavigationHelper.findNavController(basketFragment).navigate(R.id.action_homeFragment, null, null);
                return;
            }
            case 5: {

                CheckoutFragment.onCheckoutClicked((CheckoutFragment) fragment);
                return;
            }
            case 6: {
                OrderDetailsFragment.requestFeedback((OrderDetailsFragment) fragment);
                return;
            }
            case 7:
                PickDropFragment.DetailsSheet.onConfirmClicked((PickDropFragment.DetailsSheet) fragment);
                return;
            case 8: {
                ProductFragment productFragment = (ProductFragment) fragment;
                ProductFragment.Companion companion = ProductFragment.companion;
                Intrinsics.checkNotNullParameter(productFragment, "this$0");
                productFragment.decreaseQuantity();
                return;
            }
            case 9: {
                AccountInfoSheet.showDatePicker((AccountInfoSheet) fragment);
                return;
            }
            case 10: {
                ProfileFragment profileFragment = (ProfileFragment) fragment;
                int flag = ProfileFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // Code 10: navController is late-initialized; clicking before it is assigned
                // throws an uninitialized-property exception instead of opening order history.
                NavController navController = profileFragment.navController;
                if (navController != null) {
                    navController.navigate(R.id.action_profileFragment_to_orderHistoryFragment, null, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
            }
            case 11: {
                SettingsFragment settingsFragment = (SettingsFragment) fragment;
                int flag = SettingsFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                LanguageDialog languageDialog = LanguageDialog.instance;
                // Code 11: requireActivity throws IllegalStateException if the fragment is
                // detached; the settings fragment itself is passed along with the TriggerRebirth
                // key.
                FragmentActivity activity = settingsFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                languageDialog.selectLanguage(activity, LanguageDialogType.TriggerRebirth.getKey(), settingsFragment);
                return;
            }
            default: {
                // Any unlisted code cancels a device-auth dialog.
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) fragment;
                DeviceAuthDialog.Companion companion = DeviceAuthDialog.Companion;
                Intrinsics.checkNotNullParameter(deviceAuthDialog, "this$0");
                deviceAuthDialog.onCancel();
                return;
            }
        }
    }
}
