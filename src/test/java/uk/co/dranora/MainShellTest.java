package uk.co.dranora;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dravirel.module.MainActivity;
import com.dravirel.module.ui.components.NavigationBar;
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's shell, reached through Browse as a guest. */
@RunWith(AppTestRunner.class)
public class MainShellTest {

    private static Activity browseAsGuest() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = AppHost.launch(3000);
        splash.findViewById(R.id.browseButton).performClick();
        AppHost.settle(500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.settle(2000);
        return main;
    }

    private static int tap(Activity main, int id) {
        main.findViewById(id).performClick();
        AppHost.settle(1500);
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        return nav.getCurrentDestination().getId();
    }

    @Test
    public void tabsOpenTheirScreensAsAGuest() throws Exception {
        Activity main = browseAsGuest();
        NavigationBar bar = main.findViewById(R.id.navigationBar);
        assertEquals(R.id.recentOrdersFragment, tap(main, R.id.searchButton));
        assertEquals(1, bar.getSelectedIndex());
        assertEquals(R.id.homeFragment, tap(main, R.id.homeButton));
        assertEquals(0, bar.getSelectedIndex());
    }

    @Test
    public void favouritesAndCartAsAGuestAskToSignIn() throws Exception {
        Activity main = browseAsGuest();
        for (int id : new int[] {R.id.favoritesButton, R.id.cart}) {
            assertEquals(R.id.homeFragment, tap(main, id));
            android.app.Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            prompt.findViewById(R.id.cancelButton).performClick();
            AppHost.settle(300);
            assertTrue(!prompt.isShowing());
        }
    }

    @Test
    public void profileAsAGuestAsksToSignInThenOpensTheSignInScreen() throws Exception {
        Activity main = browseAsGuest();
        tap(main, R.id.profileButton);
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(300);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
