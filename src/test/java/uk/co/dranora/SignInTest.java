package uk.co.dranora;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dravirel.module.MainActivity;
import com.dravirel.module.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in jobs, from the start, against the stand-in server. */
@RunWith(AppTestRunner.class)
public class SignInTest {

    @Test
    public void phoneNumberCodeAndDetailsSignInOpenTheMainScreen() throws Exception {
        Activity auth = AppHost.signIn("+447700900123");
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Utils.isLoggedIn());
    }

    /** Opens the app's phone screen from the start, with the market's OTP login on. */
    private static Activity phoneScreen() throws Exception {
        AppHost.admin("otpLogin/1");
        try {
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
            Activity auth = AppHost.launch(3000);
            auth.findViewById(R.id.loginButton).performClick();
            AppHost.settle(1000);
            auth.findViewById(R.id.phoneBtn).performClick();
            AppHost.settle(1000);
            return auth;
        } finally {
            AppHost.admin("otpLogin/0");
        }
    }

    @Test
    public void aMalformedNumberIsRefused() throws Exception {
        Activity auth = phoneScreen();
        ((TextView) auth.findViewById(R.id.phoneTie)).setText("12ab");
        auth.findViewById(R.id.verifyPhoneBtn).performClick();
        AppHost.settle(1500);
        // no code is sent: the code screen does not open and the number can be typed again
        assertNull(auth.findViewById(R.id.otpTie));
        assertTrue(auth.findViewById(R.id.verifyPhoneBtn).isEnabled());
        assertFalse(Utils.isLoggedIn());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        Activity auth = phoneScreen();
        ((TextView) auth.findViewById(R.id.phoneTie)).setText("+447700900124");
        auth.findViewById(R.id.verifyPhoneBtn).performClick();
        AppHost.settle(1500);
        while (shadowOf(auth).getNextStartedActivity() != null) {
            // the splash's permission request and start
        }
        ((TextView) auth.findViewById(R.id.otpTie)).setText("12");
        auth.findViewById(R.id.verifyOtpBtn).performClick();
        AppHost.settle(2000);
        // the code screen stays, its button back on for another try, and nobody is signed in
        assertTrue(auth.findViewById(R.id.verifyOtpBtn).isEnabled());
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertFalse(Utils.isLoggedIn());
    }
}
