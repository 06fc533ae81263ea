/*
 * Reaches the settings screen of a signed-in user through the profile tab, then edits fields, taps
 * rows and reads the results back from preferences, ServicesModel, dialogs, toasts and started
 * intents. Tests that change country, language or environment call keeper() first and run what it
 * returns in a finally block, since those values sit in static model and preference objects that
 * the next test in the same JVM would otherwise inherit. Server settings changed with
 * AppHost.admin, such as markets or languages, are put back in the same finally blocks. A restart
 * is checked by finding "restart=true" in what ProfileTest.started reports after the action.
 */
package uk.co.dranora;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.UserKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.Preferences;
import com.dravirel.module.utils.preference.PreferencesEnums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen of a signed-in user, reached from the profile tab. */
@RunWith(AppTestRunner.class)
public class SettingsTest {

    /**
     * Fails at once if the settings row leads anywhere but the settings screen.
     */
    private static Activity settings(String phone) throws Exception {
        Activity main = ProfileTest.profile(phone);
        assertEquals(R.id.settingsFragment, ProfileTest.tapRow(main, R.id.settingsLayout));
        return main;
    }

    /**
     * Puts back the country, language and environment a test changed: the app keeps them in
     * memory (its model and preferences objects), which outlive one test in this JVM.
     */
    private static Runnable keeper() {
        // The values are read now, when keeper() is called, so it must be called before the test
        // changes anything.
        String id = session.SessionStore.countryId();
        String name = session.SessionStore.countryName();
        String key = session.SessionStore.getMarketKey();
        String language = prefs.AppPreferences.Companion.getString(PreferencesEnums.SAVED_LANGUAGE.getKey());
        java.util.Locale locale = ServicesModel.instance().locale;
        int environment = ServicesModel.instance().getEnvoirment();
        return () -> {
            // Country name and market key are written back under plain string keys, the others
            // under their PreferencesEnums keys.
            prefs.AppPreferences.Companion.putString(PreferencesEnums.SAVED_COUNTRY.getKey(), id);
            prefs.AppPreferences.Companion.putString("countryName", name);
            prefs.AppPreferences.Companion.putString("marketKey", key);
            prefs.AppPreferences.Companion.putString(PreferencesEnums.SAVED_LANGUAGE.getKey(), language);
            ServicesModel.instance().locale = locale;
            // The environment is put back through its setter rather than the field.
            ServicesModel.instance().setEnvoirment(environment);
        };
    }

    @Test
    public void settingsShowTheUserAndSaveAnEditedNameButRefuseABadEmail() throws Exception {
        Activity main = settings("+447700900311");
        Dialog latest = ShadowDialog.getLatestDialog();
        // Arriving on settings must not leave a dialog open.
        assertTrue(latest == null || !latest.isShowing());
        TextView name = main.findViewById(R.id.nameField);
        TextView email = main.findViewById(R.id.emailField);
        // Waits up to 30 times 100 ms, 3 s in all, for the user's details to load, stopping as
        // soon as the name field has text.
        for (int i = 0; i < 30 && name.getText().length() == 0; i++) {
            AppHost.settle(100);
        }
        assertEquals("Test User", name.getText().toString());
        assertEquals("user@example.test", email.getText().toString());
        // its fields and rows read as what they are
        assertEquals(main.getString(R.string.hint_name), name.getHint().toString());
        assertTrue(AppHost.dump(main.findViewById(R.id.privacyCell)).contains(main.getString(R.string.lbl_privacy_policy)));
        assertTrue(AppHost.dump(main.findViewById(R.id.deleteAccount)).contains(main.getString(R.string.lbl_delete_account)));
        // signed in by phone: the number is not edited here
        assertFalse(main.findViewById(R.id.phoneNumberField).isEnabled());
        name.setText("Edited Name");
        // The Done action on the keyboard is what saves; the new name must then be in preferences.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.settle(1500);
        assertEquals("Edited Name", Preferences.getString(UserKeys.NAME.getKey()));
        email.setText("bad");
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.settle(500);
        assertEquals(main.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast());
        // A refused email is put back to the saved one as well as reported in a toast.
        assertEquals("user@example.test", email.getText().toString());
    }

    @Test
    public void aNewLanguageIsAppliedAndTheAppRestarts() throws Exception {
        // The server offers two languages with ar first, and the saved language is set to en
        // before the screen opens, so choosing the first row is a real change.
        AppHost.admin("languages/ar,en");
        prefs.AppPreferences.Companion.putString(PreferencesEnums.SAVED_LANGUAGE.getKey(), "en");
        Activity main = settings("+447700900312");
        Runnable restore = keeper();
        try {
        main.findViewById(R.id.language).performClick();
        AppHost.settle(1500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.list);
        list.getChildAt(0).performClick();
        AppHost.settle(1500);
        assertEquals("ar", ServicesModel.instance().locale.getLanguage());
        Intent next;
        // Takes started intents off the shadow's queue until one carries a "restart" extra or the
        // queue is empty.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && !next.hasExtra("restart"));
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        // The settings activity finishes as the app restarts into AuthActivity.
        assertTrue(main.isFinishing());
        } finally {
            restore.run();
            // Returns the server to a single language for later tests.
            AppHost.admin("languages/en");
        }
    }

    @Test
    public void tappingTheVersionOffersTheNextEnvironmentAndALocalServerUrlRestartsTheApp() throws Exception {
        Activity main = settings("+447700900313");
        // Its result is ignored; only the call after the action is checked for restart=true.
        ProfileTest.started(main);
        Runnable restore = keeper();
        try {
        // Eleven quick taps on the version row bring up the offer to switch environment.
        for (int i = 0; i < 11; i++) {
            main.findViewById(R.id.version).performClick();
        }
        AppHost.settle(300);
        assertTrue(AppHost.dump(AppHost.screen(main)).contains("Switch to Staging Environment?"));
        main.findViewById(R.id.snackbar_action).performClick();
        AppHost.settle(800);
        assertEquals(1, ServicesModel.instance().getEnvoirment());
        // The chosen environment is stored both in the model and in its own shared preferences
        // file.
        assertEquals(1, main.getSharedPreferences("dravirel_preferences_version", 0).getInt(com.dravirel.module.utils.PrefEnvironment.ENVIRONMENT.getValue(), 0));
        assertTrue(ProfileTest.started(main).contains("restart=true"));
        } finally {
            // Restored before the second part, which starts from a fresh settings screen.
            restore.run();
        }

        main = settings("+447700900316");
        ProfileTest.started(main);
        // The URL entered is the one the tests run against, read from a system property.
        String url = System.getProperty("app.baseUrl");
        ((TextView) main.findViewById(R.id.urlEditBox)).setText(url);
        main.findViewById(R.id.updateLocalUrlBtn).performClick();
        AppHost.settle(500);
        assertEquals(url, prefs.AppPreferences.Companion.getString(com.dravirel.module.utils.preference.PreferencesEnums.LOCALURL.getKey()));
        assertTrue(ProfileTest.started(main).contains("restart=true"));
    }

    @Test
    public void billingInfoIsSavedAndHelpFaqAndPrivacyOpenTheServedPages() throws Exception {
        Activity main = settings("+447700900314");
        main.findViewById(R.id.billingView).performClick();
        AppHost.settle(500);
        android.app.AlertDialog billing = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds a group whose first two children are the billing name and
        // tax number fields.
        android.view.ViewGroup fields = (android.view.ViewGroup) ((android.view.ViewGroup) billing.findViewById(android.R.id.custom)).getChildAt(0);
        ((TextView) fields.getChildAt(0)).setText("Acme Ltd");
        ((TextView) fields.getChildAt(1)).setText("GB123456789");
        billing.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(ProfileTest.shows(main, main.getString(R.string.billing_info_updated)));
        assertEquals("Acme Ltd", ServicesModel.instance().billingName);

        // the FAQ and privacy rows open the server's pages; there is no terms row
        String base = System.getProperty("app.baseUrl");
        // The layout has no terms row at all.
        assertTrue(main.findViewById(R.id.termsCell) == null);
        ProfileTest.started(main);
        main.findViewById(R.id.faqCell).performClick();
        main.findViewById(R.id.privacyCell).performClick();
        java.util.List<String> opened = new java.util.ArrayList<>();
        // Drains every intent the two taps started, stopping at the first null.
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            opened.add(i.getAction() + " " + i.getData());
        }
        // (the latest first)
        assertEquals(java.util.Arrays.asList("android.intent.action.VIEW " + base + "pages/terms", "android.intent.action.VIEW " + base + "pages/faq"), opened);

        main.findViewById(R.id.helpCell).performClick();
        AppHost.settle(1500);
        assertEquals(R.id.profileWebViewFragment, androidx.navigation.Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        String url = shadowOf((android.webkit.WebView) main.findViewById(R.id.webView)).getLastLoadedUrl();
        // The help page is loaded in the app's own web view with a jwt query parameter appended.
        assertTrue(url, url.startsWith(base + "pages/faq?jwt="));
        // Spaces are encoded so java.net.URL accepts the address; the page fetched with that token
        // must show the signed-in user's name.
        try (java.io.InputStream in = new java.net.URL(url.replace(" ", "%20")).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("Test User"));
        }
    }

    @Test
    public void anotherCountryIsChosenAndTheAppRestarts() throws Exception {
        Activity main = settings("+447700900315");
        ProfileTest.started(main);
        // The server now offers two markets, so the country list shows two rows.
        AppHost.admin("markets/2");
        Runnable restore = keeper();
        try {
            main.findViewById(R.id.country_cell).performClick();
            AppHost.settle(1500);
            RecyclerView countries = ShadowDialog.getLatestDialog().findViewById(R.id.list);
            assertEquals(2, countries.getChildCount());
            // The second row is Ireland; choosing it stores the country and restarts the app.
            countries.getChildAt(1).performClick();
            AppHost.settle(800);
            assertEquals("Ireland", session.SessionStore.countryName());
            assertTrue(ProfileTest.started(main).contains("restart=true"));
        } finally {
            // Back to one market before state is restored, even if an assertion failed.
            AppHost.admin("markets/1");
            restore.run();
        }
    }

    @Test
    public void aCountryChangeWithAFilledBasketAsksToClearItFirst() throws Exception {
        Activity auth = AppHost.signIn("+447700900316");
        Activity main = org.robolectric.Robolectric.buildActivity(com.dravirel.module.MainActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
        AppHost.settle(4000);
        // A filled basket makes the country change ask about it before the country list.
        HomeTest.addApples(main);
        assertEquals(R.id.settingsFragment, ProfileTest.tapRow(main, R.id.settingsLayout));
        ProfileTest.started(main);
        AppHost.admin("markets/2");
        Runnable restore = keeper();
        try {
            main.findViewById(R.id.country_cell).performClick();
            AppHost.settle(1500);
            android.app.Dialog confirm = ShadowDialog.getLatestDialog();
            String shown = AppHost.dump(confirm.getWindow().getDecorView());
            assertTrue(shown, shown.contains(main.getString(R.string.yes_clear_cart)) && shown.contains(main.getString(R.string.dont_clear_cart)));
            // Declining keeps the one basket line and changes nothing.
            confirm.findViewById(R.id.cancelButton).performClick();
            AppHost.settle(500);
            assertEquals(1, ServicesModel.instance().getCart().size());
            main.findViewById(R.id.country_cell).performClick();
            AppHost.settle(1500);
            // Agreeing empties the basket, and only then does the country list open.
            ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
            AppHost.settle(800);
            assertTrue(ServicesModel.instance().getCart().isEmpty());
            ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).getChildAt(1).performClick();
            AppHost.settle(800);
            assertEquals("Ireland", session.SessionStore.countryName());
            assertTrue(ProfileTest.started(main).contains("restart=true"));
        } finally {
            AppHost.admin("markets/1");
            restore.run();
        }
    }

}
