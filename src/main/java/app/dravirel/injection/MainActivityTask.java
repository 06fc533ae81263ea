/*
 * Deferred action on MainActivity chosen by kind: 0 launches the onboarding activity from the
 * activity's context, and any other kind hides the bottom navigation bar.
 */
package app.dravirel.injection;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravirel.module.MainActivity;
import com.dravirel.module.activities.OnBoardingActivity;

public final class MainActivityTask implements Runnable {

    /**
     * Only 0 opens onboarding; every other value takes the default branch.
     */
    public final int kind;
    public final MainActivity activity;

    @Override
    public final void run() {
        switch (kind) {
            default: {
                activity.binding.navigationBar.setVisibility(View.GONE);
                break;
            }
            case 0: {
                Context context = activity.getContext();
                activity.startActivity(new Intent(context, OnBoardingActivity.class));
            }
        }
    }

    public MainActivityTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
