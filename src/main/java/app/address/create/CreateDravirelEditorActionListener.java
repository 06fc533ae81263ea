/*
 * Closes the soft keyboard of the fragment's activity when one of the listed editor actions
 * arrives from a text field.
 */
package app.address.create;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.dravirel.module.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CreateDravirelEditorActionListener implements TextView.OnEditorActionListener {
    public final CreateDravirelFragment owner;

    @Override
    public final boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
        final CreateDravirelFragment owner = this.owner;
        final CreateDravirelFragment.Companion companion = CreateDravirelFragment.Companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Returning true marks the action as handled; for any other action id false is returned,
        // the keyboard stays up and the TextView's default handling applies.
        boolean b = true;
        // Unspecified, search, next and done actions close the keyboard
        if (n != 0 && n != 3 && n != 5 && n != 6) {
            b = false;
        }
        else {
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // to an activity.
            AppUtils.hideKeyboard(owner.requireActivity());
        }
        return b;
    }

    public CreateDravirelEditorActionListener(final CreateDravirelFragment owner) {
        this.owner = owner;
    }
}
