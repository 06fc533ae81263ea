/*
 * Click handler for two profile buttons, picked by type. Type 0 posts a UiTask for the fragment
 * onto the activity's UI thread, and any other type opens the share flow through ShareIntentHelper
 * with the fragment's activity.
 */
package app.profile.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.actions.UiTask;

import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.utils.ShareIntentHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickListener implements View.OnClickListener {

    public final com.dravirel.module.presentation.profile.ProfileFragment fragment;
    public final int type;
    public ProfileClickListener(com.dravirel.module.presentation.profile.ProfileFragment fragment,int type){
        this.fragment = fragment;
        this.type = type;
    }
    @Override
    public void onClick(View view) {
        Fragment fragment = this.fragment;
        // Both branches call requireActivity, which throws IllegalStateException if the fragment
        // is no longer attached when the click arrives.
        switch(type){
            case 0:
                int initialValue = ProfileFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requireActivity().runOnUiThread(new UiTask(fragment, 2));
                break;
            default:
                initialValue = ProfileFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ShareIntentHelper shareIntentHelper = ShareIntentHelper.INSTANCE;
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                shareIntentHelper.share(requireActivity);
        }

    }

}
