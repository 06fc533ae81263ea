/*
 * A touch listener for the create-address screen that closes the keyboard through the fragment's
 * activity.
 */
package app.address.create;

import android.view.MotionEvent;
import android.view.View;

import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.dravirel.module.utils.AppUtils;

/**
 * Hides the soft keyboard on touch without consuming the event.
 */
public final class HideKeyboardOnTouchListener implements View.OnTouchListener {
    public final CreateDravirelFragment fragment;
    public HideKeyboardOnTouchListener(CreateDravirelFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CreateDravirelFragment fragment = this.fragment;
        CreateDravirelFragment.Companion companion = CreateDravirelFragment.Companion;
        // requireActivity throws if the fragment is no longer attached; returning false below lets
        // the view still get the event.
        AppUtils.hideKeyboard(fragment.requireActivity());
        return false;
    }
}
