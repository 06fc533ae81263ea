/*
 * Runs one of two deferred actions on MainActivity, chosen by the switch value: 0 hides the bottom
 * navigation bar, and any other value starts the activity's current timer.
 */
package app.dravirel.injection;

import android.os.CountDownTimer;
import android.view.View;

import com.dravirel.module.MainActivity;

public final class DelayedTask implements Runnable {
    public final int _switch;
    public final MainActivity activity;

    @Override
    public final void run() {
        switch (this._switch) {
            default: {
                CountDownTimer timer = this.activity.countDownTimer;
                // The timer may have been cancelled and cleared before this runs, in which case
                // nothing starts.
                if (timer != null) {
                    timer.start();
                }
                break;
            }
            case 0: {
                this.activity.binding.navigationBar.setVisibility(View.GONE);
            }
        }
    }

    public DelayedTask(MainActivity mainActivity, int n2) {
        this._switch = n2;
        this.activity = mainActivity;
    }
}
