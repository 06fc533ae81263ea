/*
 * Reacts to navigation changes by posting a NavBarColorEvent with value 0 on the default EventBus
 * whenever the destination is the home screen; other destinations post nothing.
 */
package app.dravirel.injection;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.dravirel.module.ui.model.EventManager;

import uk.co.dranora.R;

public final class NavBarDestinationListener implements NavController.OnDestinationChangedListener {

    /**
     * Stateless, so one shared instance can be registered with any controller.
     */
    public static final NavBarDestinationListener instance = new NavBarDestinationListener();

    // Posts a navigation bar colour event when the home screen is reached.
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        if (destination.getId() == R.id.homeFragment) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventManager.NavBarColorEvent(0));
        }
    }
}
