/*
 * Routes clicks from many screens through one listener: kind picks the action, and target is the
 * object it acts on, cast to the type that action needs. Each case calls one method on its target,
 * for example stepping a calendar back a page, finishing an app update, closing a dialog, going
 * back from a fragment, raising a product quantity, opening a contact sheet or confirming a time
 * picker choice. kind and target are fixed at construction, so the creator must pair them
 * correctly; a target of the wrong type makes the cast in onClick fail.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.viewpager.widget.ViewPager;

import com.applandeo.materialcalendarview.CalendarView;
import com.dravirel.module.MainActivity;
import com.dravirel.module.components.OrderVoiceAndImageDialog;
import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.databinding.FragmentTimePickerBinding;
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;
import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.dravirel.module.presentation.address.edit.EditDravirelFragment;
import com.dravirel.module.presentation.buisness.BusinessInformationFragment;
import com.dravirel.module.presentation.checkout.CheckoutFragment;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;
import com.dravirel.module.presentation.product.ProductFragment;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.presentation.time_picker.TimePickerFragment;

import app.popup.AlertDialogBuilder;
import app.popup.BaseAlertDialog;
import app.timepicker.DaySchedule;

import org.joda.time.format.DateTimeFormatter;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class ClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values 0 to 10 have their own cases, and every other
     * value falls to the time picker branch.
     */
    public final int kind;
    /**
     * The receiver of the action; its runtime type must match the one that the chosen kind casts
     * to.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is not used; only kind and target decide what happens.
        switch (this.kind) {
            case 0:
                CalendarView calendarView = (CalendarView) this.target;
                ViewPager viewPager = calendarView.findViewById(com.applandeo.materialcalendarview.R.id.calendarViewPager);
                // Moves the calendar's pager back one page, for example from item 5 to item 4.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                int activityDefault = MainActivity.DEFAULT_VALUE;
                // checkNotNullParameter throws when target is null, before any of its methods is
                // called; the later cases use the same guard.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getAppUpdateManager().completeUpdate();
                return;
            case 2:
                OrderVoiceAndImageDialog.hideImageDialog((OrderVoiceAndImageDialog) this.target);
                return;
            case 3:
                BaseAlertDialog alertDialog = (AlertDialogBuilder) this.target;
                Intrinsics.checkNotNullParameter(alertDialog, "this$0");
                alertDialog.dismissDialog();
                return;
            case 4:
                CreateDravirelFragment createFragment = (CreateDravirelFragment) this.target;
                CreateDravirelFragment.Companion companion = CreateDravirelFragment.Companion;
                Intrinsics.checkNotNullParameter(createFragment, "this$0");
                createFragment.onBackPressed();
                return;
            case 5:
                EditDravirelFragment editDravirelFragment = (EditDravirelFragment) this.target;
                EditDravirelFragment.Companion editCompanion = EditDravirelFragment.Companion;
                Intrinsics.checkNotNullParameter(editDravirelFragment, "this$0");
                editDravirelFragment.onButtonClicked();
                return;
            case 6:
                Fragment businessInformationFragment = (BusinessInformationFragment) this.target;
                int businessDefault = BusinessInformationFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(businessInformationFragment, "this$0");
                ((AuthActivity) businessInformationFragment.requireActivity()).openMainScreen();
                return;
            case 7:
                MainFragment checkoutFragment = (CheckoutFragment) this.target;
                CheckoutFragment.Companion checkoutCompanion = CheckoutFragment.Companion;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                checkoutFragment.onBackPressed();
                return;
            case 8:
                MainFragment finalGridFragment = (FinalGridFragment) this.target;
                FinalGridFragment.Companion gridCompanion = FinalGridFragment.companion;
                Intrinsics.checkNotNullParameter(finalGridFragment, "this$0");
                finalGridFragment.onBackPressed();
                return;
            case 9:
                ProductFragment productFragment = (ProductFragment) this.target;
                ProductFragment.Companion productCompanion = ProductFragment.companion;
                Intrinsics.checkNotNullParameter(productFragment, "this$0");
                productFragment.increaseQuantity();
                return;
            case 10:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                int initialValue = ProfileFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                NavController navController = profileFragment.navController;
                // navController is a late-initialised property: while it is still null the click
                // throws instead of navigating to the contact sheet.
                if (navController != null) {
                    navController.navigate(R.id.contactUsSheet, null, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
            default:
                // Reached by every kind other than 0 to 10.
                TimePickerFragment timePickerFragment = (TimePickerFragment) this.target;
                DateTimeFormatter formatter = TimePickerFragment.isoDateFormatter;
                Intrinsics.checkNotNullParameter(timePickerFragment, "this$0");
                DaySchedule daySchedule = timePickerFragment.selectedDay;
                // With no selected day, nothing is returned to the caller. Otherwise the selection
                // goes back with a flag telling whether that day has a date.
                if (daySchedule != null) {
                    timePickerFragment.returnSelection(daySchedule, daySchedule.date != null);
                }
                FragmentTimePickerBinding fragmentTimePickerBinding = timePickerFragment.binding;
                // Records whether the store timing option is checked; if the view binding was
                // never set, this throws instead.
                if (fragmentTimePickerBinding != null) {
                    timePickerFragment.timeSelected = fragmentTimePickerBinding.radioButtonStoreTiming.isChecked();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
