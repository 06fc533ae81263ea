/*
 * One click listener class serves many screens. The constructor pairs a target object with a kind
 * number, and onClick switches on the kind, casts the target to the type that branch expects and
 * calls into it. Kinds 0 to 12 each map to a specific activity, dialog or fragment action, and
 * kind 2 does nothing. Any other kind cancels the target as a dialog. The kind and target must
 * agree, because a mismatched pair fails with a ClassCastException only when the view is clicked.
 */
package app.dravirel.injection;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;


import com.dravirel.module.MainActivity;
import com.dravirel.module.components.OrderVoiceAndImageDialog;
import com.dravirel.module.presentation.address.address_list.MyAddressesFragment;
import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.dravirel.module.presentation.buisness.BusinessInformationFragment;
import com.dravirel.module.presentation.checkout.CheckoutFragment;
import com.dravirel.module.presentation.feedback.FeedbackSheet;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.presentation.order.OrderDetailsFragment;
import com.dravirel.module.presentation.product.ProductFragment;
import com.dravirel.module.presentation.time_picker.TimePickerFragment;
import com.dravirel.module.utils.AppUtils;
import com.dravirel.module.utils.EnvironmentType;
import com.google.android.material.snackbar.Snackbar;


import uk.co.dranora.R;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; values outside 0 to 12 fall through to the dialog-cancel
     * default.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // After more than ten taps, offer to switch the backend environment.
                MainActivity activity = (MainActivity) target;
                // The counter is never reset here, so the snackbar appears on the 11th tap and on
                // every tap after it.
                if (++activity.environmentClickCount > 10) {
                    int environment = activity.preferences.getEnvoirment();
                    // Offers the next environment in a cycle: staging offers development,
                    // development offers production, and any other stored value offers staging.
                    String message = environment == EnvironmentType.STAGING.getValue()
                            ? "Switch to Development Environment?"
                            : environment == EnvironmentType.DEV.getValue() ? "Switch to Production Environment?"
                            : "Switch to Staging Environment?";
                    // Duration 0 is Snackbar.LENGTH_LONG.
                    Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.root), message, 0);
                    snackbar.setActionTextColor(ContextCompat.getColor(activity.getContext(), R.color.white));
                    snackbar.setBackgroundTint(ContextCompat.getColor(activity.getContext(), R.color.primaryColor));
                    // The SWITCH action is handled by a SnackbarActionListener of kind 0 bound to
                    // the same activity.
                    snackbar.setAction("SWITCH", new SnackbarActionListener(activity, 0));
                    snackbar.show();
                }
                break;
            }
            case 1: {
                OrderVoiceAndImageDialog dialog = (OrderVoiceAndImageDialog) target;
                // Toggles recording: a click while recording stops it, and any other click starts
                // it.
                if (dialog.isRecording()) {
                    dialog.stopRecording();
                } else {
                    dialog.startRecording();
                }
                break;
            }
            case 2: {
                // This listener has no action.
                break;
            }
            case 3: {
                MyAddressesFragment fragment = (MyAddressesFragment) target;
                // The same false value is stored under continueFinish and passed to the
                // add-address screen, so both agree.
                Boolean continueFinish = Boolean.FALSE;
                prefs.AppPreferences.INSTANCE.setValue("continueFinish", continueFinish);
                FragmentActivity activity = fragment.requireActivity();
                AppUtils.openAddAddress(activity, false, false, false, null, continueFinish);
                break;
            }
            case 4: {
                ((CreateDravirelFragment) target).onDialCodeClicked();
                break;
            }
            case 5: {
                BusinessInformationFragment.onViewCreated$lambda$1((BusinessInformationFragment) target);
                break;
            }
            case 6: {
                CheckoutFragment.initializeViewsAndViewModel$lambda$1((CheckoutFragment) target);
                break;
            }
            case 7: {
                FeedbackSheet.onCreateView$lambda$0((FeedbackSheet) target);
                break;
            }
            case 8: {
                ((FinalGridFragment) target).onHeaderActionClicked();
                break;
            }
            case 9: {
                HomeFragment fragment = (HomeFragment) target;
                fragment.binding.hToolbar.searchField.setText("");
                break;
            }
            case 10: {
                OrderDetailsFragment.onActionClicked((OrderDetailsFragment) target);
                break;
            }
            case 11: {
                ((ProductFragment) target).onActionButtonClicked();
                break;
            }
            case 12: {
                ((TimePickerFragment) target).onConfirmClicked();
                break;
            }
            // Any kind without its own case treats the target as a Dialog and cancels it.
            default: {
                ((android.app.Dialog) target).cancel();
            }
        }
    }

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
