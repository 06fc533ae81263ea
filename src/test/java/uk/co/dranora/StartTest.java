/*
 * Checks the app's start and the push token. The application object must be MarketplaceApplication
 * and the launched activity AuthActivity, with both Browse and Login visible. After
 * AppHost.signIn, the token held by UserInfo must be non-empty and equal to what the admin list
 * call returns for that number.
 */
package uk.co.dranora;

import android.app.Activity;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dravirel.module.MarketplaceApplication;
import com.dravirel.module.pojos.UserInfo;
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start: the application named in the manifest runs, and the launcher shows the splash. */
@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheSplashScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MarketplaceApplication);
        Activity launcher = AppHost.launch(3000);
        assertEquals(AuthActivity.class, launcher.getClass());
        View browse = launcher.findViewById(R.id.browseButton);
        View login = launcher.findViewById(R.id.loginButton);
        assertEquals(View.VISIBLE, browse.getVisibility());
        assertEquals(View.VISIBLE, login.getVisibility());
    }

    @Test
    public void theStartFetchesThePushTokenAndTheSignInSendsIt() throws Exception {
        AppHost.signIn("+447700900740");
        String token = UserInfo.INSTANCE.getPushToken();
        assertFalse(token.isEmpty());
        // The admin reply is the token as a quoted string, so the expected value is wrapped in
        // double quotes before comparing.
        assertEquals("\"" + token + "\"", AppHost.admin("list/+447700900740/pushToken"));
    }
}
