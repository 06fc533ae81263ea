/*
 * Generic base for the app's pop-ups. The constructor inflates the subclass's layout, wraps it in
 * an AppCompat AlertDialog, styles the window, and looks up the optional title and message views.
 * T is the subclass type, so setters cast this to T and chains keep the subclass's own methods.
 * show and dismissDialog skip the dialog call when the activity is finishing, and they log
 * exceptions instead of throwing them. getContext and getDialog throw
 * UninitializedPropertyAccessException if their fields are null.
 */
package app.popup;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import logging.DebugLog;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public abstract class BaseAlertDialog<T> {
    public FragmentActivity context;
    public Dialog dialog;
    public View dialogView;
    public TextView messageView;
    public int textColor;
    public TextView titleView;

    public BaseAlertDialog(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity);
        // getLayoutRes is called from this constructor before any subclass constructor body or
        // field initializer runs, so overrides must return a constant and not read subclass
        // fields.
        View inflate = LayoutInflater.from(builder.getContext()).inflate(getLayoutRes(), null);
        builder.setView(inflate);
        this.dialogView = inflate;
        this.dialog = builder.create();
        // ColorDrawable(0) is transparent, so the layout's own background shows. Feature 1 is
        // Window.FEATURE_NO_TITLE, and 0.75 sets how strongly the content behind the dialog is
        // dimmed.
        if (getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(0));
            Window window2 = getDialog().getWindow();
            Intrinsics.checkNotNull(window2);
            window2.requestFeature(1);
            Window window3 = getDialog().getWindow();
            Intrinsics.checkNotNull(window3);
            window3.setDimAmount(0.75f);
        }
        // Title and message views are optional; a layout without them leaves these fields null,
        // and setMessage and the normal setTitle path then do nothing.
        TextView textView = (TextView) findViewById(R.id.dialog_title);
        this.titleView = textView;
        if (this.textColor != 0) {
            Intrinsics.checkNotNull(textView);
            textView.setTextColor(this.textColor);
        }
        this.messageView = (TextView) findViewById(R.id.dialog_message);
        this.context = fragmentActivity;
    }

    /**
     * context is set at the end of the constructor, so a call made earlier, from getLayoutRes for
     * example, throws.
     */
    public final FragmentActivity getContext() {
        FragmentActivity fragmentActivity = this.context;
        if (fragmentActivity != null) {
            return fragmentActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    public final Dialog getDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }

    public final boolean isDialogShowing() {
        return getDialog().isShowing();
    }

    /**
     * The generic return is unchecked: the caller's target type decides the cast, and a mismatch
     * fails with ClassCastException at the assignment.
     */
    public final <ViewClass extends View> ViewClass findViewById(int id) {
        View view = this.dialogView;
        Intrinsics.checkNotNull(view);
        return view.findViewById(id);
    }

    public abstract int getLayoutRes();

    /**
     * Does nothing if the activity is finishing or the dialog is not showing; failures while
     * dismissing are logged, not thrown.
     */
    public void dismissDialog() {
        getContext();
        getContext();
        if (getContext().isFinishing()) {
            return;
        }
        if (isDialogShowing()) {
            try {
                getDialog().dismiss();
                getDialog().hide();
            } catch (Exception unused) {
                DebugLog.INSTANCE.logError(" Error removing dialog");
            }
        }
    }

    public final T setCancelable(boolean cancelable) {
        getDialog().setCancelable(cancelable);
        return (T) this;
    }

    /**
     * Also forces the message view visible; nothing happens when the layout has no dialog_message
     * view.
     */
    public final T setMessage(CharSequence charSequence) {
        TextView textView = this.messageView;
        if (textView != null) {
            Intrinsics.checkNotNull(textView);
            textView.setText(charSequence);
            TextView textView2 = this.messageView;
            Intrinsics.checkNotNull(textView2);
            textView2.setVisibility(View.VISIBLE);
        }
        return (T) this;
    }

    /**
     * Resolves the string through the dialog view's context; an unknown id throws
     * Resources.NotFoundException.
     */
    public final T setMessageRes(int resId) {
        View view = this.dialogView;
        Intrinsics.checkNotNull(view);
        String string = view.getContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "dialogView!!.context.getString(res)");
        setMessage(string);
        return (T) this;
    }

    /**
     * A null title is shown as empty text and made visible. Unlike the normal path, the hide path
     * requires titleView to exist and throws NullPointerException otherwise.
     */
    public final T setTitle(CharSequence charSequence) {
        // The special value "hide" hides the title instead of showing it
        if (charSequence != null && charSequence.equals("hide")) {
            TextView textView = this.titleView;
            Intrinsics.checkNotNull(textView);
            textView.setVisibility(View.GONE);
        } else if (this.titleView != null) {
            TextView textView2 = this.titleView;
            Intrinsics.checkNotNull(textView2);
            textView2.setText(charSequence);
            TextView textView3 = this.titleView;
            Intrinsics.checkNotNull(textView3);
            textView3.setVisibility(View.VISIBLE);
        }
        return (T) this;
    }

    public final T setTitleRes(int resId) {
        View view = this.dialogView;
        Intrinsics.checkNotNull(view);
        String string = view.getContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "dialogView!!.context.getString(res)");
        setTitle(string);
        return (T) this;
    }

    /** Same as {@link #setCancelable}. */
    public final T setCancelable2(boolean cancelable) {
        return setCancelable(cancelable);
    }

    /** Same as {@link #setCancelable}. */
    public final T setDialogCancelable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    /** Same as {@link #show()}. */
    public final Dialog showDialog() {
        return show();
    }

    /** Same as {@link #show()}. */
    public final Dialog show2() {
        return show();
    }

    /**
     * Always returns the Dialog, whether or not it was actually shown.
     */
    public Dialog show() {
        try {
            // A dialog already on screen is hidden first, so a repeat call re-displays the same
            // dialog.
            if (getDialog().isShowing()) {
                getDialog().hide();
            }
            getContext();
            // Skipped while the activity is finishing; the window is still styled and the dialog
            // still returned.
            if (!getContext().isFinishing()) {
                getDialog().show();
            }
            if (getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        } catch (Exception e) {
            DebugLog.INSTANCE.logWarning(e.getLocalizedMessage());
        }
        return getDialog();
    }
}
