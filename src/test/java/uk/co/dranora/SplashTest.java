package uk.co.dranora;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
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
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
                .getString(PreferencesEnums.OPERATION_UID.getKey(), null);
    }

    @Test
    public void marketSettingsLoadFromTheServer() throws Exception {
        AppHost.launch(3000);
        assertEquals("op-gb", savedOperation());
    }

    @Test
    public void withSeveralMarketsTheChosenCountryLoadsItsSettings() throws Exception {
        AppHost.admin("markets/2");
        try {
            AppHost.launch(3000);
            android.app.Dialog countries = ShadowDialog.getLatestDialog();
            assertTrue(countries.isShowing());
            androidx.recyclerview.widget.RecyclerView list = countries.findViewById(R.id.list);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            AppHost.settle(2000);
            assertEquals("op-ie", savedOperation());
        } finally {
            AppHost.admin("markets/1");
        }
    }

    @Test
    public void aServerErrorShowsTheErrorAndAStartRetriesOnceTheServerIsUp() throws Exception {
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
        assertNotNull(AppHost.dump(AppHost.screen(splash)), phone);
    }
}
