package uk.co.dranora;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravirel.module.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens on a phone of 360 by 740 dp, followed by touch from the start: no control or text
 * that a screen shows is 0 px, off the screen or covered where a finger lands.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /** The window on top: the showing dialog's, else the activity's. */
    private static View top(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
    }

    /** Checks the screen on top, then touches its view {@code id}. */
    private static void touch(Activity activity, int id) {
        touch(activity, top(activity).findViewById(id));
    }

    private static void touch(Activity activity, View view) {
        View screen = top(activity);
        assertNotNull(AppHost.dump(screen), view);
        assertEquals(AppHost.dump(screen), "", AppHost.faults(screen));
        AppHost.touch(view, 1500);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) top(activity).findViewById(id)).setText(text);
    }

    @Test
    public void theScreensFromTheStartAreUsableByTouch() throws Exception {
        AppHost.admin("otpLogin/1");
        AppHost.admin("hours/store-grocer/open");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity auth = AppHost.launch(3000);
        touch(auth, R.id.loginButton);
        touch(auth, R.id.phoneBtn);
        type(auth, R.id.phoneTie, "+447700900900");
        touch(auth, R.id.verifyPhoneBtn);
        type(auth, R.id.otpTie, "123456");
        touch(auth, R.id.verifyOtpBtn);
        type(auth, R.id.nameField, "Test User");
        type(auth, R.id.emailField, "user@example.test");
        touch(auth, R.id.checkbox);
        touch(auth, R.id.confirmButton);
        Intent next = shadowOf(auth).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.settle(4000);

        // the tabs
        touch(main, R.id.favoritesButton);
        touch(main, R.id.profileButton);
        touch(main, R.id.walletLayout);
        main.onBackPressed();
        AppHost.settle(1000);
        touch(main, R.id.searchButton);
        main.onBackPressed();
        AppHost.settle(1000);
        touch(main, R.id.homeButton);

        // a store, a product into the basket, the basket, checkout and its payment sheet
        touch(main, StoreTest.cellWithText(top(main).findViewById(R.id.recyclerView), "Green Grocer"));
        View apples = StoreTest.cellWithText(top(main), "Gala apples (6)");
        touch(main, apples.findViewById(R.id.quickAddText));
        for (int i = 0; i < 3; i++) touch(main, apples.findViewById(R.id.plusHitArea)); // over the store's minimum charge
        touch(main, R.id.containerBottom);
        touch(main, R.id.bottomBar);
        touch(main, R.id.paymentBar);
    }
}
