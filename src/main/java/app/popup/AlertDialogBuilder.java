/*
 * Concrete dialog on nok_alert_layout with a confirm button, a cancel text view and an image,
 * built on the view that BaseAlertDialog inflates. Setters do nothing when their view is absent
 * and return this for chaining. Confirm and cancel listeners run the caller's function with the
 * dialog and then dismiss it. A selectedIndex of 4, given through the two-argument constructor,
 * reduces the dialog to a single dismiss button when it is shown.
 */
package app.popup;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ClickRouter;

import com.dravirel.module.ui.model.ServicesModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public class AlertDialogBuilder extends BaseAlertDialog<AlertDialogBuilder> {
    public Button confirmButton;
    public ImageView imageView;
    public TextView cancelButton;
    /**
     * Defaults to -1; only the value 4 changes behaviour, and only in show.
     */
    public int selectedIndex;
    public ServicesModel servicesModel;

    public AlertDialogBuilder(FragmentActivity context, int selectedIndex) {
        super(context);
        this.servicesModel = ServicesModel.Companion.instance();
        this.selectedIndex = -1;
        // These lookups work because the base constructor has already inflated the layout chosen
        // by getLayoutRes.
        this.confirmButton = (Button) findViewById(R.id.confirmButton);
        this.cancelButton = (TextView) findViewById(R.id.cancelButton);
        this.imageView = (ImageView) findViewById(R.id.image);
        Intrinsics.checkNotNullParameter(context, "context");
        TextView textView = this.cancelButton;
        if (textView != null) {
            // Default cancel handling, which setCancelListener replaces if called later.
            textView.setOnClickListener(new ClickRouter(this, 1));
        }
        // Assigned last, overriding the -1 default set above.
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.nok_alert_layout;
    }

    /**
     * Applies the index-4 change on every call, then lets the base show the dialog and return it.
     */
    @Override
    public final Dialog show() {
        // Index 4 shows a single dismiss button instead of confirm/cancel
        if (4 == this.selectedIndex) {
            Button button = this.confirmButton;
            if (button != null) {
                button.setVisibility(View.GONE);
            }
            setCancelText(getContext().getString(R.string.dismiss));
        }
        return super.show();
    }

    /**
     * Replaces the default cancel listener; the function receives this dialog before it is
     * dismissed.
     */
    public final AlertDialogBuilder setCancelListener(Function1<? super AlertDialogBuilder, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "onResult");
        TextView textView = this.cancelButton;
        if (textView != null) {
            textView.setOnClickListener(new CancelClickListener(function1, this));
        }
        return this;
    }

    public final AlertDialogBuilder setCancelText(String str) {
        TextView textView = this.cancelButton;
        if (textView != null) {
            textView.setText(str);
        }
        return this;
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE, so a hidden cancel view takes no layout space.
     */
    public final AlertDialogBuilder setCancelVisible(boolean visible) {
        TextView textView = this.cancelButton;
        if (textView != null) {
            textView.setVisibility(visible ? 0 : 8);
        }
        return this;
    }

    public final AlertDialogBuilder setConfirmListener(Function1<? super AlertDialogBuilder, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "onResult");
        Button button = this.confirmButton;
        if (button != null) {
            button.setOnClickListener(new ConfirmClickListener(function1, this));
        }
        return this;
    }

    public final AlertDialogBuilder setConfirmText(String str) {
        Button button = this.confirmButton;
        if (button != null) {
            button.setText(str);
        }
        return this;
    }

    /**
     * selectedIndex stays -1 here, so show never switches to dismiss-only mode.
     */
    public AlertDialogBuilder(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.servicesModel = ServicesModel.Companion.instance();
        this.selectedIndex = -1;
        this.confirmButton = (Button) findViewById(R.id.confirmButton);
        this.cancelButton = (TextView) findViewById(R.id.cancelButton);
        this.imageView = (ImageView) findViewById(R.id.image);
        View view = this.cancelButton;
        if (view != null) {
            view.setOnClickListener(new ClickDispatcher(this, 3));
        }
    }
}
