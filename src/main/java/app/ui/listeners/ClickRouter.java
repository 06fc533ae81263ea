/*
 * A second multi-purpose click listener of the same shape: kind picks an action, and target
 * supplies the object, cast to the type that action expects. Its actions include paging a calendar
 * forward, closing a dialog, going back or reloading pages in a fragment, opening a store choice,
 * showing a delivery location in a map app, raising a product quantity, changing the language,
 * submitting user details and handling a settings click. The clicked view is ignored, and a target
 * of the wrong type for its kind fails at the cast.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.applandeo.materialcalendarview.CalendarView;
import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.presentation.address.edit.EditDravirelFragment;
import com.dravirel.module.presentation.favourite.FavoritesFragment;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.presentation.order.OrderDetailsFragment;
import com.dravirel.module.presentation.product.ProductFragment;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.presentation.profile.UserDetailsSheet;
import com.dravirel.module.presentation.setting.SettingsFragment;
import com.dravirel.module.utils.dialogs.LanguageDialog;
import com.dravirel.module.utils.dialogs.LanguageDialogType;

import app.popup.AlertDialogBuilder;
import app.popup.BaseAlertDialog;

import logging.DebugLog;

import kotlin.jvm.internal.Intrinsics;

public final class ClickRouter implements android.view.View.OnClickListener {
    /**
     * Values 0 to 9 select their own cases; any other value goes to the settings handler.
     */
    public final int kind;
    public final Object target;

    public ClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CalendarView calendarView = (CalendarView) this.target;
                ViewPager viewPager = calendarView.findViewById(com.applandeo.materialcalendarview.R.id.calendarViewPager);
                // Pages forward, so current item 3 becomes 4.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                return;
            case 1:
                BaseAlertDialog alertDialog = (AlertDialogBuilder) this.target;
                Intrinsics.checkNotNullParameter(alertDialog, "this$0");
                alertDialog.dismissDialog();
                return;
            case 2:
                EditDravirelFragment.onViewClicked((EditDravirelFragment) this.target);
                return;
            case 3:
                MainFragment favoritesFragment = (FavoritesFragment) this.target;
                int firstPageIndex = FavoritesFragment.FIRST_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(favoritesFragment, "this$0");
                favoritesFragment.onBackPressed();
                return;
            case 4:
                FinalGridFragment finalGridFragment = (FinalGridFragment) this.target;
                FinalGridFragment.Companion gridCompanion = FinalGridFragment.companion;
                Intrinsics.checkNotNullParameter(finalGridFragment, "this$0");
                finalGridFragment.reloadPages();
                return;
            case 5:
                HomeFragment.showStoreSelectionDialog((HomeFragment) this.target);
                return;
            case 6:
                OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this.target;
                OrderDetailsFragment.Companion orderCompanion = OrderDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(orderDetailsFragment, "this$0");
                try {
                    // Example: lat 51.5 and lon -0.1 give geo:51.5,-0.1?q=51.5,-0.1&z=30. This
                    // asks a map app to show and mark that point, with z=30 as the zoom value.
                    Uri uri = Uri.parse("geo:" + orderDetailsFragment.getOrder().getDelivery().lat + "," + orderDetailsFragment.getOrder().getDelivery().lon + "?q="
                            + orderDetailsFragment.getOrder().getDelivery().lat + "," + orderDetailsFragment.getOrder().getDelivery().lon + "&z=30");
                    orderDetailsFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception e) {
                    DebugLog.tree.error(e.toString());
                }
                return;
            case 7:
                ProductFragment productFragment = (ProductFragment) this.target;
                ProductFragment.Companion productCompanion = ProductFragment.companion;
                Intrinsics.checkNotNullParameter(productFragment, "this$0");
                productFragment.increaseQuantity();
                return;
            case 8:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                int initialValue = ProfileFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                LanguageDialog languageDialog = LanguageDialog.instance;
                FragmentActivity activity = profileFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // Passes the TriggerRebirth key and the fragment itself to the shared language
                // dialog, with the fragment's activity as context; requireActivity throws if the
                // fragment is not attached.
                languageDialog.selectLanguage(activity, LanguageDialogType.TriggerRebirth.getKey(), profileFragment);
                return;
            case 9:
                UserDetailsSheet.submitDetails((UserDetailsSheet) this.target);
                return;
            default:
                // Every kind other than 0 to 9 lands here.
                SettingsFragment.onSettingClicked((SettingsFragment) this.target);
                return;
        }
    }
}
