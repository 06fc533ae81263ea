/*
 * Refresh timer for MainActivity's active orders: each tick calls refreshActiveOrders only when
 * the current destination is home, order details, recent orders or profile. When it finishes, it
 * clears the activity's timer field so that a new one can be created.
 */
package app.dravirel.injection;

import android.os.CountDownTimer;

import androidx.navigation.NavDestination;

import com.dravirel.module.MainActivity;

import uk.co.dranora.R;

// Refreshes active orders every minute while an order-related screen is shown.
public final class ActiveOrdersTimer extends CountDownTimer {

    public final MainActivity activity;

    public ActiveOrdersTimer(MainActivity activity2) {
        // 2147483647 ms is about 24.8 days, so the timer practically never finishes on its own;
        // 60000 ms gives one tick per minute.
        super(2147483647L, 60000L);
        activity = activity2;
    }

    @Override
    public final void onFinish() {
        activity.countDownTimer = null;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        NavDestination dest = activity.getNavController().getCurrentDestination();
        Integer destinationId = dest == null ? null : dest.getId();
        // A null destination, or any screen outside the four checked here, skips the refresh for
        // this tick.
        if (destinationId == null || destinationId != R.id.homeFragment) {
            if (destinationId == null || destinationId != R.id.orderDetailsFragment) {
                if (destinationId == null || destinationId != R.id.recentOrdersFragment) {
                    if (destinationId != null && destinationId == R.id.profileFragment) {
                        activity.refreshActiveOrders(null);
                    }
                } else {
                    activity.refreshActiveOrders(null);
                }
            } else {
                activity.refreshActiveOrders(null);
            }
        } else {
            activity.refreshActiveOrders(null);
        }
    }
}
