/*
 * LiveData observer with two jobs chosen by kind. Kind 0 receives MainActivity's recent orders
 * list, counts the active ones, starts or stops the one-minute polling timer to match, and updates
 * the order count badge in the bottom navigation bar. Any other kind receives a connectivity
 * status for AuthActivity and shows or hides its no-internet banner. The activity must be of the
 * type its kind casts to.
 */
package app.dravirel.injection;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dravirel.module.MainActivity;
import com.dravirel.module.core.base.activity.MyAppCompatActivity;
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;
import com.dravirel.module.pojos.RecentOrdersDto;
import com.dravirel.module.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.dranora.R;

public final class RecentOrdersObserver
        implements Observer {

    /**
     * 0 selects the orders branch; any other value selects the connectivity branch.
     */
    public final int kind;
    public final MyAppCompatActivity activity;

    @Override
    public final void onChanged(Object object2) {
        switch (kind) {
            default: {
                // Shows or hides the "no internet" banner.
                AuthActivity authActivity = (AuthActivity) activity;
                z4.c_2 status = (z4.c_2) object2;
                // Status types other than these two leave the banner as it is.
                if (status instanceof z4.c_2.a_2) {
                    authActivity.getBinding().internetLayout.setVisibility(View.GONE);
                } else if (status instanceof z4.c_2.b_2) {
                    authActivity.getBinding().internetLayout.setText(authActivity.getString(R.string.fui_no_internet));
                    authActivity.getBinding().internetLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 0: {
                MainActivity mainActivity = (MainActivity) activity;
                List orders = (List) object2;
                int activeCount;
                // A null list counts as zero active orders, which stops any running timer below.
                if (orders == null) {
                    activeCount = 0;
                } else {
                    ArrayList activeOrders = new ArrayList<>();
                    for (Object order : orders) {
                        if (((RecentOrdersDto) order).isActive()) {
                            activeOrders.add(order);
                        }
                    }
                    // For example, three orders of which two are active give a count of 2.
                    activeCount = activeOrders.size();
                }
                mainActivity.activeOrdersCount = activeCount;
                // Poll active orders while there are any.
                if (activeCount > 0) {
                    // Only the first result with active orders creates a timer; later ones leave
                    // the existing timer alone, so repeated updates do not stack timers.
                    if (mainActivity.countDownTimer == null) {
                        mainActivity.countDownTimer = new ActiveOrdersTimer(mainActivity);
                        // The timer is not started at once: DelayedTask with kind 1 starts it
                        // after 60000 ms on this thread's looper, so polling begins about a minute
                        // after active orders first appear.
                        new Handler().postDelayed(new DelayedTask(mainActivity, 1), 60000L);
                    }
                } else {
                    CountDownTimer timer = mainActivity.countDownTimer;
                    if (timer != null) {
                        timer.cancel();
                        // Clearing the field lets the next list with active orders create a fresh
                        // timer.
                        mainActivity.countDownTimer = null;
                    }
                }
                // With showNotifications off, neither badge is touched.
                if (mainActivity.getResources().getBoolean(R.bool.showNotifications)) {
                    // showRecentOrdersTab decides which badge carries the count: the orders tab
                    // badge when true, the general notifications badge when false. The other badge
                    // is hidden.
                    if (mainActivity.getResources().getBoolean(R.bool.showRecentOrdersTab)) {
                        int count = mainActivity.activeOrdersCount;
                        View badge = (TextView) mainActivity.binding.navigationBar.findCachedViewById(R.id.ordersNotifications);
                        if (badge != null) {
                            // A count of 0 hides the badge, though its text is still set to the
                            // formatted count.
                            badge.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
                        }
                        TextView badgeText = (TextView) mainActivity.binding.navigationBar.findCachedViewById(R.id.ordersNotifications);
                        if (badgeText != null) {
                            badgeText.setText(AppUtils.formatNumber(Integer.valueOf(count)));
                        }
                        View otherBadge = (TextView) mainActivity.binding.navigationBar.findCachedViewById(R.id.notifications);
                        if (otherBadge != null) {
                            otherBadge.setVisibility(View.GONE);
                        }
                    } else {
                        int count = mainActivity.activeOrdersCount;
                        View badge = (TextView) mainActivity.binding.navigationBar.findCachedViewById(R.id.notifications);
                        if (badge != null) {
                            badge.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
                        }
                        TextView badgeText = (TextView) mainActivity.binding.navigationBar.findCachedViewById(R.id.notifications);
                        if (badgeText != null) {
                            badgeText.setText(AppUtils.formatNumber(Integer.valueOf(count)));
                        }
                        View otherBadge = (TextView) mainActivity.binding.navigationBar.findCachedViewById(R.id.ordersNotifications);
                        if (otherBadge != null) {
                            otherBadge.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            }
        }
    }

    public RecentOrdersObserver(MyAppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
