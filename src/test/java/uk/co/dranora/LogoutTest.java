package uk.co.dranora;

import android.app.Activity;
import android.content.Intent;

import com.dravirel.module.MainActivity;
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;
import com.dravirel.module.utils.AppUtils;
import com.dravirel.module.utils.Utils;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Leaving the account from the profile: the saved token and user are forgotten, the splash opens. */
@RunWith(AppTestRunner.class)
public class LogoutTest {

    @Test
    public void deactivatingFromTheProfileSignsOutToTheSplash() throws Exception {
        Activity auth = AppHost.signIn("+447700900170");
        Intent next;
        do {
            next = shadowOf(auth).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(MainActivity.class.getName()));
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.settle(1500);
        assertNotNull(AppUtils.jwtToken);
        main.findViewById(R.id.profileButton).performClick();
        AppHost.settle(1500);
        main.findViewById(R.id.deactivate).performClick();
        AppHost.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        AppHost.settle(1000);
        assertFalse(Utils.isLoggedIn());
        assertNull(AppUtils.jwtToken);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(main.isFinishing());
        Intent splash;
        do {
            splash = shadowOf(main).getNextStartedActivity();
        } while (splash != null && !splash.getComponent().getClassName().equals(AuthActivity.class.getName()));
        assertNotNull(splash);
        Activity start = Robolectric.buildActivity(AuthActivity.class, splash).setup().get();
        AppHost.settle(3000);
        assertNotNull(start.findViewById(R.id.loginButton));
    }
}
