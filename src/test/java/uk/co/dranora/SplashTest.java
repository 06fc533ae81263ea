/*
 * Launches the app through AppHost and checks the splash screen's work. It checks the operation
 * UID saved to the "dravirel_preferences" shared preferences, the country list when the admin
 * setting gives two markets, and the no-internet banner driven by ConnectivityManager callbacks.
 * It also checks the error dialog when the server fails and where Browse and Login lead.
 * savedOperation reads the saved value back after each launch. chooseCountry lays out and taps a
 * row of the latest dialog's list. The markets and fail settings are put back in finally blocks.
 */
package uk.co.dranora;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;

import com.dravirel.module.MainActivity;
import com.dravirel.module.utils.preference.PreferencesEnums;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash screen's jobs, from the start, against the stand-in server. */
@RunWith(AppTestRunner.class)
public class SplashTest {

    private static String savedOperation() {
        // Returns null when nothing has been saved under the key. The server-error test relies on
        // this to show that no settings were stored.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
                .getString(PreferencesEnums.OPERATION_UID.getKey(), null);
    }

    @Test
    public void marketSettingsLoadFromTheServer() throws Exception {
        AppHost.launch(3000);
        // With the default single market, one launch is enough to store "op-gb" without any
        // country choice.
        assertEquals("op-gb", savedOperation());
    }

    /** Picks row {@code position} of the country list the splash shows. */
    private static void chooseCountry(int position) {
        android.app.Dialog countries = ShadowDialog.getLatestDialog();
        assertTrue(countries.isShowing());
        androidx.recyclerview.widget.RecyclerView list = countries.findViewById(R.id.list);
        // A RecyclerView creates no rows until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition returns null and itemView throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.settle(2000);
    }

    @Test
    public void losingTheNetworkShowsTheNoInternetBannerAndRegainingItHidesIt() throws Exception {
        Activity splash = AppHost.launch(3000);
        android.widget.TextView banner = splash.findViewById(R.id.internetLayout);
        assertEquals(View.GONE, banner.getVisibility());
        ConnectivityManager cm = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        // Every network callback registered on the ConnectivityManager shadow is told the active
        // network was lost, and later that it is available again. This is what toggles the banner.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onLost(network);
        AppHost.settle(300);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(splash.getString(R.string.fui_no_internet), banner.getText().toString());
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onAvailable(network);
        AppHost.settle(300);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void withSeveralMarketsTheChosenCountryLoadsItsSettings() throws Exception {
        // With two markets the splash shows the country list. Row 1 must save "op-ie", and the
        // finally block restores one market for later tests.
        AppHost.admin("markets/2");
        try {
            AppHost.launch(3000);
            chooseCountry(1);
            assertEquals("op-ie", savedOperation());
            // the next start: the Country button brings the list back and the new choice is saved
            AppHost.launch(3000).findViewById(R.id.countryButton).performClick();
            AppHost.settle(2000);
            chooseCountry(0);
            assertEquals("op-gb", savedOperation());
        } finally {
            AppHost.admin("markets/1");
        }
    }

    @Test
    public void aServerErrorShowsTheErrorAndAStartRetriesOnceTheServerIsUp() throws Exception {
        // While the server answers 500, the launch must show an error dialog and save no operation
        // UID. Once fail is reset, a fresh launch saves "op-gb".
        AppHost.admin("fail/500");
        try {
            AppHost.launch(3000);
            android.app.Dialog error = ShadowDialog.getLatestDialog();
            assertNotNull(error);
            assertTrue(error.isShowing());
            assertNull(savedOperation());
        } finally {
            AppHost.admin("fail/0");
        }
        AppHost.launch(3000);
        assertEquals("op-gb", savedOperation());
    }

    @Test
    public void browseOpensTheMainScreenAsAGuest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = AppHost.launch(3000);
        splash.findViewById(R.id.browseButton).performClick();
        AppHost.settle(500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.settle(2000);
        assertNotNull(main.findViewById(R.id.nav_host_fragment));
        // Prints the main screen's dump to standard output. It has no effect on the test's result.
        System.out.println(AppHost.dump(AppHost.screen(main)));
    }

    @Test
    public void loginOpensTheSignInScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = AppHost.launch(3000);
        splash.findViewById(R.id.loginButton).performClick();
        AppHost.settle(1000);
        View phone = splash.findViewById(R.id.phoneBtn);
        // The dump is the assertion message, so if the phone button is missing the failure shows
        // the screen instead.
        assertNotNull(AppHost.dump(AppHost.screen(splash)), phone);
    }
}
