/*
 * Drives the app's sign-in screens with Robolectric: each test starts the launcher activity
 * through AppHost, clicks the Login and provider buttons, types a number and a code, and then
 * checks the activity started next, the latest toast or dialog, and Utils.isLoggedIn. The helpers
 * build on each other. phoneScreen reaches the phone-number field and codeScreen goes on to the
 * code field, while restartedSplash and typeNumberAndCode do the same from a splash relaunched
 * with its launcher intent. Each step is followed by AppHost.settle before views are read. Empty
 * while loops drain the shadow's started-activity queue, so a later read sees only what the step
 * under test started. The otpLogin and fail settings are switched through AppHost.admin and put
 * back in finally blocks.
 */
package uk.co.dranora;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravirel.module.MainActivity;
import com.dravirel.module.utils.Utils;
import com.firebase.ui.auth.KickoffActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        // AppHost.signIn does the whole flow. This test only checks that the first intent still
        // queued on the returned activity names MainActivity, and that the login flag is set.
        Activity auth = AppHost.signIn("+447700900123");
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Utils.isLoggedIn());
    }

    /** Opens the app's phone screen from the start, with the market's OTP login on. */
    private static Activity phoneScreen() throws Exception {
        // The phone button path needs OTP login switched on. The finally block sets it back to 0
        // even when a click or launch throws, so a later test does not start with it still on.
        AppHost.admin("otpLogin/1");
        try {
            // ACCESS_FINE_LOCATION is granted on the application shadow before AppHost.launch, so
            // the splash starts with that permission already held.
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
            Activity auth = AppHost.launch(3000);
            // Login and then the phone button, each followed by a settle, move from the splash's
            // start buttons to the screen with phoneTie, the field callers fill in.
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
        // The queue was drained after the number step, so null here means the verify click itself
        // started no activity.
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertFalse(Utils.isLoggedIn());
    }

    /** Opens the code screen for {@code phone} from the start. */
    static Activity codeScreen(String phone) throws Exception {
        // phoneScreen's finally has already run when it returns, so OTP login is switched back off
        // before the number is submitted here. The drain loop below lets a caller's first
        // getNextStartedActivity see only what its own steps start.
        Activity auth = phoneScreen();
        ((TextView) auth.findViewById(R.id.phoneTie)).setText(phone);
        auth.findViewById(R.id.verifyPhoneBtn).performClick();
        AppHost.settle(1500);
        while (shadowOf(auth).getNextStartedActivity() != null) {
            // the splash's permission request and start
        }
        return auth;
    }

    @Test
    public void theCodeIsSentAgainAndTheNewCodeSignsIn() throws Exception {
        String phone = "+447700900125";
        Activity auth = codeScreen(phone);
        auth.findViewById(R.id.resendCodeBtn).performClick();
        AppHost.settle(1500);
        // the first resend goes through Firebase, the second to the server, which texts a new code
        auth.findViewById(R.id.resendCodeBtn).performClick();
        AppHost.settle(1500);
        // The toast is read after the second click, so it is the server resend that must report
        // "Code sent".
        assertEquals("Code sent", ShadowToast.getTextOfLatestToast());
        // The admin reply comes wrapped in double quotes. These are stripped so the length check
        // and the typed code see only the code's characters.
        String code = AppHost.admin("otp/" + phone).replace("\"", "");
        assertEquals(6, code.length());
        ((TextView) auth.findViewById(R.id.otpTie)).setText(code);
        auth.findViewById(R.id.verifyOtpBtn).performClick();
        AppHost.settle(3000);
        assertTrue(Utils.isLoggedIn());
    }

    @Test
    public void userDetailsWithAnEmptyNameAreRefused() throws Exception {
        // This code for this number leads to the user-details sheet rather than the main screen.
        // Only the email is filled and the checkbox ticked, leaving the name empty.
        Activity auth = codeScreen("+447700900126");
        ((TextView) auth.findViewById(R.id.otpTie)).setText("123456");
        auth.findViewById(R.id.verifyOtpBtn).performClick();
        AppHost.settle(3000);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ((TextView) sheet.findViewById(R.id.emailField)).setText("new@example.test");
        sheet.findViewById(R.id.checkbox).performClick();
        sheet.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(1500);
        // the sheet stays with its button on, and the main screen does not open
        assertEquals(auth.getString(R.string.invalid_name), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        assertTrue(sheet.findViewById(R.id.confirmButton).isEnabled());
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    /** The views of {@code root} and its children, depth first. */
    private static java.util.List<View> views(View root) {
        // Pre-order recursion: a root with children A (holding B) and C gives [root, A, B, C], so
        // a parent always comes before its children.
        java.util.List<View> all = new java.util.ArrayList<>();
        all.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }

    /** The field hinted or the button labelled {@code text} on {@code activity}'s screen. */
    private static TextView view(Activity activity, String text) {
        for (View v : views(AppHost.screen(activity))) {
            // A null hint is replaced with an empty string so contentEquals is not handed null. A
            // view matches on its hint or its text, and the first match in depth-first order wins.
            if (v instanceof TextView && (text.contentEquals(((TextView) v).getHint() == null ? "" : ((TextView) v).getHint())
                    || text.contentEquals(((TextView) v).getText()))) {
                return (TextView) v;
            }
        }
        // The failure message carries AppHost.dump of the whole screen, so a missing label shows
        // what was there instead.
        throw new AssertionError("No " + text + " on " + AppHost.dump(AppHost.screen(activity)));
    }

    @Test
    public void eachProviderButtonStartsTheSignInFlowThatActivatesTheUser() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity auth = AppHost.launch(3000);
        auth.findViewById(R.id.loginButton).performClick();
        AppHost.settle(1000);
        // The two arrays pair up by index: button i must start a sign-in flow whose
        // extra_flow_providers list holds only providers[i], for example phoneBtn at index 2 with
        // "phone".
        int[] buttons = {R.id.emailBtn, R.id.facebookBtn, R.id.phoneBtn, R.id.googleBtn};
        String[] providers = {"password", "facebook.com", "phone", "google.com"};
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < buttons.length; i++) {
            while (shadowOf(auth).getNextStartedActivity() != null) {
                // what the splash started
            }
            auth.findViewById(buttons[i]).performClick();
            AppHost.settle(500);
            // Each provider click must start KickoffActivity for a result. The record is kept in
            // started so the last one, Google, can be answered after the loop.
            started = shadowOf(auth).getNextStartedActivityForResult();
            assertEquals(KickoffActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(java.util.Collections.singletonList(providers[i]), started.intent.getStringArrayListExtra("extra_flow_providers"));
            // Every provider but the last is cancelled and must leave nobody signed in. The Google
            // request stays pending for the steps below.
            if (i < buttons.length - 1) {
                // back from the sign-in screen: nobody signs in
                shadowOf(auth).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
                AppHost.settle(300);
                assertFalse(Utils.isLoggedIn());
            }
        }
        // the Google account signs in on the sign-in screen
        Activity kickoff = Robolectric.buildActivity(KickoffActivity.class, started.intent).setup().get();
        view(kickoff, "Email").setText("g.user@example.test");
        view(kickoff, "Name").setText("Gee User");
        view(kickoff, "Sign in with Google").performClick();
        // The kickoff's own result code and data are handed back to auth as the answer to the
        // pending request, as the framework would on return.
        shadowOf(auth).receiveResult(started.intent, shadowOf(kickoff).getResultCode(), shadowOf(kickoff).getResultIntent());
        AppHost.settle(3000);
        // activated on the server, then the credibility check asks for the missing phone number
        assertTrue(Utils.isLoggedIn());
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet's name and email fields must hold the values typed on the Google screen.
        assertEquals("Gee User", ((TextView) sheet.findViewById(R.id.nameField)).getText().toString());
        assertEquals("g.user@example.test", ((TextView) sheet.findViewById(R.id.emailField)).getText().toString());
    }

    /**
     * Starts the app as a first start does: the splash saves the first-run choice and starts its
     * activity afresh (the launcher intent again); answers that restarted activity.
     */
    private static Activity restartedSplash() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // A first start finishes the splash, which then queues other intents before the
        // ACTION_MAIN restart. The loop skips those. If no ACTION_MAIN intent is queued, restart
        // turns null and getAction throws a NullPointerException.
        Activity first = AppHost.launch(3000);
        assertTrue(first.isFinishing());
        Intent restart = shadowOf(first).getNextStartedActivity();
        while (!Intent.ACTION_MAIN.equals(restart.getAction())) {
            restart = shadowOf(first).getNextStartedActivity();
        }
        // The relaunched AuthActivity is built from the restart intent itself, so it sees the same
        // action and extras the launcher would pass.
        Activity auth = Robolectric.buildActivity(com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity.class, restart).setup().get();
        AppHost.settle(3000);
        return auth;
    }

    /** On the restarted splash: Login, the phone button, {@code phone}, the code, verify. */
    private static Activity typeNumberAndCode(String phone) throws Exception {
        // The code is typed but not verified, which leaves the caller free to change server
        // settings before clicking verify. OTP login is switched back off in the finally block
        // before that click.
        AppHost.admin("otpLogin/1");
        try {
            Activity auth = restartedSplash();
            auth.findViewById(R.id.loginButton).performClick();
            AppHost.settle(1000);
            auth.findViewById(R.id.phoneBtn).performClick();
            AppHost.settle(1000);
            ((TextView) auth.findViewById(R.id.phoneTie)).setText(phone);
            auth.findViewById(R.id.verifyPhoneBtn).performClick();
            AppHost.settle(1500);
            ((TextView) auth.findViewById(R.id.otpTie)).setText("123456");
            return auth;
        } finally {
            AppHost.admin("otpLogin/0");
        }
    }

    @Test
    public void aServerErrorOnActivationShowsTheErrorDialog() throws Exception {
        Activity auth = typeNumberAndCode("+447700900126");
        // The failure is switched on only after the number step, so just the verify call meets it.
        // It is reset before the assertions run.
        AppHost.admin("fail/500");
        try {
            auth.findViewById(R.id.verifyOtpBtn).performClick();
            AppHost.settle(2000);
        } finally {
            AppHost.admin("fail/0");
        }
        android.app.Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error != null && error.isShowing());
        String shown = AppHost.dump(error.getWindow().getDecorView());
        // The dump is passed as the assertion message, so a failing check prints the dialog's
        // text. The quotes make "Error" match a whole shown string.
        assertTrue(shown, shown.contains("\"Error\"") && shown.contains("The service is unavailable"));
        assertFalse(Utils.isLoggedIn());
        // The verify button must be enabled again after the error, so the user can retry.
        assertTrue(auth.findViewById(R.id.verifyOtpBtn).isEnabled());
    }

    @Test
    public void anAppOlderThanTheMarketAcceptsMustUpdate() throws Exception {
        // Set before the launch so that the version check already uses the high minimum when
        // verify is clicked.
        AppHost.admin("minimumVersion/999999");
        Activity auth = typeNumberAndCode("+447700900127");
        while (shadowOf(auth).getNextStartedActivity() != null) {
            // the splash's permission request
        }
        auth.findViewById(R.id.verifyOtpBtn).performClick();
        AppHost.settle(3000);
        android.app.Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update != null && update.isShowing());
        String shown = AppHost.dump(update.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Update available") && shown.contains("no longer supported") && shown.contains("\"Update\""));
        // no way past it: it can't be cancelled and the main screen is not opened
        assertFalse(update.findViewById(R.id.cancelButton).isShown());
        assertFalse(shadowOf(update).isCancelable());
        assertNull(shadowOf(auth).getNextStartedActivity());
        update.findViewById(R.id.confirmButton).performClick();
        Intent store = shadowOf(auth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link must end with details?id= followed by the app's own package name.
        assertTrue(store.getDataString(), store.getDataString().endsWith("details?id=" + auth.getPackageName()));
    }

    @Test
    public void anAppAtTheMarketsMinimumVersionSignsIn() throws Exception {
        AppHost.admin("minimumVersion/1");
        Activity auth = AppHost.signIn("+447700900743");
        Intent next;
        // Intents with no component, or for another activity, are skipped until a MainActivity
        // intent turns up. If the queue runs out first, next is null and the assertNotNull fails.
        do {
            next = shadowOf(auth).getNextStartedActivity(); // past the splash's permission request
        } while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(MainActivity.class.getName())));
        assertNotNull(next);
    }
}
