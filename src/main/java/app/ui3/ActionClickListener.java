/*
 * Routes clicks from many screens through one listener class: the constructor stores a target
 * object and an integer kind, and onClick casts the target to the type that kind expects and runs
 * that screen's action. The caller must pair each kind with the matching target type, or the cast
 * throws ClassCastException when the view is clicked.
 */
package app.ui3;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.popup.CancelOrderSheet;
import app.popup.ListAlertDialog;
import app.popup.ReasonSubmitListener;

import com.dravirel.module.MainActivity;
import com.dravirel.module.components.OrderVoiceAndImageDialog;
import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.presentation.address.address_list.MyAddressesFragment;
import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.dravirel.module.presentation.feedback.FeedbackSheet;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;
import com.dravirel.module.presentation.order.OrderDetailsFragment;
import com.dravirel.module.presentation.product.ProductFragment;
import com.dravirel.module.presentation.search.SearchFragment;
import com.dravirel.module.ui.model.ViewRouter;

import orderdetails.CancelOrderCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the action. Values 0 to 8 have their own branches, and any other value, negative
     * ones included, treats the target as a search screen and resets its search.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target1, int kind) {
        this.kind = kind;
        target = target1;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                Dialog dialog = (Dialog)this.target;
                // hide() makes the dialog invisible without dismissing it, so its dismiss
                // listeners are not triggered.
                dialog.hide();
                break;
            }
            case 1:
                OrderVoiceAndImageDialog.onActionButtonClick((OrderVoiceAndImageDialog)this.target);
                break;
            case 2: {
                ListAlertDialog alertDialog = (ListAlertDialog)this.target;
                alertDialog.dismissDialog();
                break;
            }
            case 3: {
                MyAddressesFragment fragment = (MyAddressesFragment)this.target;
                fragment.onBackPressed();
                break;
            }
            case 4:
                CreateDravirelFragment.onPinIconClick((CreateDravirelFragment)this.target);
                break;
            case 5:
                FeedbackSheet.onPositiveClick((FeedbackSheet)this.target);
                break;
            case 6: {
                FinalGridFragment fragment = (FinalGridFragment)this.target;
                ViewRouter router = ViewRouter.Companion.getInstance();
                MainActivity activity = fragment.getMainActivity();
                // Both checks throw a NullPointerException when the fragment has no main activity
                // or no active service, so the basket is opened only with both present; null is
                // passed as the third basket argument.
                Intrinsics.checkNotNull(activity);
                ServiceObject service = fragment.activeService;
                Intrinsics.checkNotNull(service);
                router.goToBasket(activity, service, null);
                break;
            }
            case 7: {
                OrderDetailsFragment fragment = (OrderDetailsFragment)this.target;
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // The sheet is built fresh on each click, and its confirm button is wired to a
                // ReasonSubmitListener carrying a CancelOrderCallback for this fragment and sheet
                // before show(), so the button is live as soon as the sheet appears.
                CancelOrderSheet sheet = new CancelOrderSheet(activity);
                CancelOrderCallback callback = new CancelOrderCallback(fragment, sheet);
                View button = sheet.confirmButton;
                Intrinsics.checkNotNull(button);
                button.setOnClickListener(new ReasonSubmitListener(sheet, callback));
                sheet.show();
                break;
            }
            case 8: {
                ProductFragment fragment = (ProductFragment)this.target;
                fragment.addToOrder();
                break;
            }
            default: {
                SearchFragment fragment = (SearchFragment)this.target;
                fragment.resetSearch();
                break;
            }
        }

    }

}
