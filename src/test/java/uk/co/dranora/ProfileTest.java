/*
 * Robolectric tests that sign a user in, open the profile tab and check where each row and control
 * leads: nav destinations, dialogs and sheets, started intents, saved preferences, ServicesModel
 * state and sign-out. tapRow returns to the profile before every tap, so rows can be tapped one
 * after another. started drains the queues of intents started by the activity and by the
 * application, so a call made before a step clears old intents and the next call sees only what
 * that step started. shows polls the screen text, because a snackbar stays only a short while.
 */
package uk.co.dranora;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dravirel.module.MainActivity;
import com.dravirel.module.utils.UserKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import prefs.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile tab of a signed-in user and what its rows open, from the start. */
@RunWith(AppTestRunner.class)
public class ProfileTest {

    /** Signs {@code phone} in, opens the main screen and its profile tab. */
    static Activity profile(String phone) throws Exception {
        // Signs in through AppHost and waits on the result; the profile button then switches the
        // main screen to its profile tab.
        Activity main = AppHost.signInToMain(phone, false, 2000).get();
        main.findViewById(R.id.profileButton).performClick();
        AppHost.settle(1500);
        return main;
    }

    /** Taps the profile row {@code row} (back on the profile first) and answers where it led. */
    static int tapRow(Activity main, int row) {
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        // The rows live on the profile screen, so the controller is sent back there first whenever
        // an earlier tap left it elsewhere.
        if (nav.getCurrentDestination().getId() != R.id.profileFragment) {
            nav.navigate(R.id.profileFragment);
            AppHost.settle(800);
        }
        main.findViewById(row).performClick();
        AppHost.settle(1500);
        // Answers the destination after the tap; callers whose row opens a plain dialog ignore it
        // and read the dialog through ShadowDialog.
        return nav.getCurrentDestination().getId();
    }

    /** Waits up to 3 s for {@code text} to show on the screen (a snackbar stays for a short while). */
    static boolean shows(Activity activity, String text) {
        // 30 rounds of 100 ms make the 3 s. It returns as soon as the text appears, so a snackbar
        // is caught while it shows, and it answers false only after all 30 rounds miss.
        for (int i = 0; i < 30; i++) {
            AppHost.settle(100);
            if (AppHost.dump(AppHost.screen(activity)).contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void profileRowsOpenTheirScreens() throws Exception {
        Activity main = profile("+447700900301");
        assertEquals("Test User", ((TextView) main.findViewById(R.id.textViewName)).getText().toString());
        assertEquals("+447700900301", ((TextView) main.findViewById(R.id.textViewEmail)).getText().toString());
        // Each pair is a row and the destination it must reach; the row's resource name is the
        // assertion message, so it names the failing row.
        int[][] rows = {
                {R.id.walletLayout, R.id.walletFragment}, {R.id.orderHistory, R.id.recentOrdersFragment},
                {R.id.viewAll, R.id.orderHistoryFragment}, {R.id.settingsLayout, R.id.settingsFragment},
                {R.id.addressesLayout, R.id.myAddressFragment}, {R.id.favoriteLayout, R.id.favoritesFragment},
                {R.id.notifyMeLayout, R.id.notifyMeItemsFragment}, {R.id.contactUsLayout, R.id.contactUsSheet},
                {R.id.language, R.id.bottomSheetFragment}};
        for (int[] row : rows) {
            assertEquals(main.getResources().getResourceEntryName(row[0]), row[1], tapRow(main, row[0]));
        }
        // the account rows read as what they do
        assertEquals(main.getString(R.string.deactivate_account), ((TextView) main.findViewById(R.id.deactivate)).getText().toString());
        assertEquals(main.getString(R.string.lbl_delete_account), ((TextView) main.findViewById(R.id.deleteAccount)).getText().toString());
        assertTrue(AppHost.dump(main.findViewById(R.id.walletLayout)).contains(main.getString(R.string.wallet)));
        assertTrue(AppHost.dump(main.findViewById(R.id.addressesLayout)).contains(main.getString(R.string.lbl_addresses)));
        assertTrue(AppHost.dump(main.findViewById(R.id.settingsLayout)).contains(main.getString(R.string.lbl_settings)));
        tapRow(main, R.id.accountInfoLayout);
        // Account info opens a dialog rather than a destination; the dialog is dismissed before
        // the next row is tapped.
        assertEquals(main.getString(R.string.hint_name), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.nameField)).getHint().toString());
        ShadowDialog.getLatestDialog().dismiss();
        tapRow(main, R.id.shareAppLayout);
        Intent share = shadowOf(main).getNextStartedActivity();
        // Earlier taps also queued started activities, so the queue is drained until the chooser
        // turns up; running out (null) fails the assertion.
        while (share != null && !Intent.ACTION_CHOOSER.equals(share.getAction())) {
            share = shadowOf(main).getNextStartedActivity();
        }
        assertTrue(share != null);
    }

    @Test
    public void accountInfoRefusesAnInvalidEmailThenSavesTheDetails() throws Exception {
        Activity main = profile("+447700900302");
        tapRow(main, R.id.accountInfoLayout);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.nameField)).setText("Renamed User");
        ((TextView) sheet.findViewById(R.id.emailField)).setText("not-an-email");
        // An invalid email keeps the sheet open and shows an error dialog over it, which becomes
        // the latest dialog.
        sheet.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(800);
        assertTrue(sheet.isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.dump(error.getWindow().getDecorView()).contains(main.getString(R.string.invalid_email)));
        error.dismiss();
        ((TextView) sheet.findViewById(R.id.emailField)).setText("renamed@example.test");
        sheet.findViewById(R.id.confirmButton).performClick();
        // With a valid email the save goes through: the sheet closes and the name and email are
        // stored in Preferences.
        AppHost.settle(2000);
        assertFalse(sheet.isShowing());
        assertEquals("Renamed User", Preferences.getString(UserKeys.NAME.getKey()));
        assertEquals("renamed@example.test", Preferences.getString(UserKeys.EMAIL.getKey()));
    }

    @Test
    public void aGenderAndBirthDateAreSavedAndShownAgain() throws Exception {
        Activity main = profile("+447700900720");
        tapRow(main, R.id.accountInfoLayout);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.genderField).performClick();
        AppHost.settle(300);
        // Item 1 of the gender list is the choice later shown as female.
        shadowOf(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        sheet.findViewById(R.id.birthdateField).performClick();
        AppHost.settle(300);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2 is March, and the field later shows 5-3-1990,
        // day-month-year without padding.
        picker.updateDate(1990, 2, 5);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(300);
        sheet.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(2000);
        // opened again, the sheet shows what the server now holds
        tapRow(main, R.id.accountInfoLayout);
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.female), ((TextView) again.findViewById(R.id.genderField)).getText().toString());
        assertEquals("5-3-1990", ((TextView) again.findViewById(R.id.birthdateField)).getText().toString());
    }

    @Test
    public void aPromoCodeIsRedeemedFromTheProfileAndAnUnknownOneRefused() throws Exception {
        Activity main = profile("+447700900303");
        tapRow(main, R.id.promoLayout);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.promoCodeText)).setText("NOPE");
        // An unknown code brings up an error dialog with the refusal text; after it is dismissed,
        // the row is tapped again for a fresh sheet.
        sheet.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(2000);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.dump(error.getWindow().getDecorView()).contains("This promo code is not valid"));
        error.dismiss();
        tapRow(main, R.id.promoLayout);
        sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.promoCodeText)).setText("SAVE10");
        sheet.findViewById(R.id.confirmButton).performClick();
        // A known code is confirmed by a snackbar and stored as the model's promo.
        assertTrue(shows(main, main.getString(R.string.promo_code_redeemed)));
        assertEquals("SAVE10", com.dravirel.module.ui.model.ServicesModel.instance().promo.getPromoCode());
    }

    /** The intents started since the last call, from the screen and the application, as text. */
    static String started(Activity main) {
        // Each intent is written with its extras, so checks can match its action, data, package,
        // component or extras in one string.
        StringBuilder out = new StringBuilder();
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            out.append(i).append(i.getExtras()).append('\n');
        }
        // Intents started from the application context go to the application's own queue, so that
        // queue is drained too.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            out.append(i).append(i.getExtras()).append('\n');
        }
        return out.toString();
    }

    /** Opens the support speed dial and picks its action {@code id}. */
    private static void pickSupport(Activity main, int id) {
        com.leinardi.android.speeddial.SpeedDialView dial = main.findViewById(R.id.speedDial);
        // The action views are looked up only after the dial is opened and settled, and the tap
        // goes to each action's fab.
        dial.open();
        AppHost.settle(300);
        ((com.leinardi.android.speeddial.FabWithLabelView) main.findViewById(id)).getFab().performClick();
        AppHost.settle(800);
    }

    @Test
    public void theSupportSpeedDialCallsAndOffersFeedbackWhatsAppAndEmail() throws Exception {
        Activity main = profile("+447700900304");
        // live chat is offered only once Freshchat is set up, which this build's freshChatEnabled leaves off
        java.util.List<Integer> offered = new java.util.ArrayList<>();
        for (com.leinardi.android.speeddial.SpeedDialActionItem item
                : ((com.leinardi.android.speeddial.SpeedDialView) main.findViewById(R.id.speedDial)).getActionItems()) {
            offered.add(item.getId());
        }
        // The actions are listed in the order the dial holds them, with no live chat among them.
        assertEquals(java.util.Arrays.asList(R.id.fab_whatsapp, R.id.fab_email, R.id.fab_support, R.id.fab_feedback), offered);
        // Clears the intents queued by signing in and opening the profile.
        started(main);
        // the call asks for CALL_PHONE; once the user allows it the dialer opens on the support number
        pickSupport(main, R.id.fab_support);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.CALL_PHONE, ask.requestedPermissions[0]);
        // The test grants CALL_PHONE and delivers the permission result itself; only then is the
        // dialer intent started.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        AppHost.settle(300);
        String call = started(main);
        assertTrue(call, call.contains("DIAL dat=tel:"));
        // Email and WhatsApp each start an intent, matched on its action and data or on its
        // package.
        pickSupport(main, R.id.fab_email);
        assertTrue(started(main).contains("SENDTO dat=mailto:"));
        pickSupport(main, R.id.fab_whatsapp);
        assertTrue(started(main).contains("pkg=com.whatsapp"));
        pickSupport(main, R.id.fab_feedback);
        // Feedback opens a dialog; confirming thanks the user in a snackbar and closes the dialog.
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((TextView) feedback.findViewById(R.id.feedbackText)).setText("More fruit, please");
        feedback.findViewById(R.id.confirmButton).performClick();
        assertTrue(shows(main, main.getString(R.string.thank_you_for_feedback)));
        assertFalse(feedback.isShowing());
    }

    @Test
    public void theContactUsSheetOffersCallEmailWhatsAppAndChat() throws Exception {
        Activity main = profile("+447700900305");
        // The two arrays run in parallel: the sheet row at each index must start an intent whose
        // text holds the string at the same index.
        String[] expected = {"DIAL dat=tel:", "SENDTO dat=mailto:", "VIEW dat=https://wa.me/", "com.dranebex.ui.KusChatActivity"};
        int[] rows = {R.id.call, R.id.emailSupport, R.id.whatsUp, R.id.chat};
        for (int i = 0; i < rows.length; i++) {
            // The queue is cleared before each row, and the sheet is opened afresh for each one.
            started(main);
            tapRow(main, R.id.contactUsLayout);
            ShadowDialog.getLatestDialog().findViewById(rows[i]).performClick();
            AppHost.settle(800);
            assertTrue(expected[i], started(main).contains(expected[i]));
        }
    }

    /** Taps {@code row}, confirms, and checks the user is signed out and the start screen opens again. */
    private static void confirmSignsOut(Activity main, int row) {
        started(main);
        tapRow(main, row);
        // Confirming in the dialog carries out the account action, which must sign the user out.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        AppHost.settle(1500);
        assertFalse(com.dravirel.module.utils.AppUtils.isLoggedIn());
        // the saved token and the signed-in user are forgotten
        assertNull(com.dravirel.module.utils.AppUtils.jwtToken);
        assertNull(com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser());
        // The match rests on Intent's text form: an AuthActivity start whose extras hold
        // restart=true, while main itself is finishing.
        assertTrue(started(main).contains("AuthActivity (has extras) }Bundle[{restart=true}]"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void deletingTheAccountSignsOut() throws Exception {
        // Delete and deactivate share one check and differ only in the row tapped.
        confirmSignsOut(profile("+447700900306"), R.id.deleteAccount);
    }

    @Test
    public void deactivatingTheAccountSignsOut() throws Exception {
        confirmSignsOut(profile("+447700900307"), R.id.deactivate);
    }

    @Test
    public void aProfileWebViewOpensItsPageWithTheUsersToken() throws Exception {
        Activity main = profile("+447700900308");
        android.view.ViewGroup pages = main.findViewById(R.id.webViewsLayouts);
        // The first web-view row is the Rewards page, and tapping it opens the profile web view
        // destination.
        assertEquals("Rewards", ((TextView) pages.getChildAt(0).findViewById(R.id.textView)).getText().toString());
        pages.getChildAt(0).performClick();
        AppHost.settle(1500);
        assertEquals(R.id.profileWebViewFragment, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        String url = shadowOf((android.webkit.WebView) main.findViewById(R.id.webView)).getLastLoadedUrl();
        String token = com.dravirel.module.pojos.UserInfo.INSTANCE.getJwtToken();
        // An empty token is ruled out first, since the prefix check below would then prove nothing
        // about the token.
        assertFalse(token.isEmpty());
        // (with "&store=" after it when the home has one store chosen)
        assertTrue(url, url.startsWith(System.getProperty("app.baseUrl") + "pages/rewards?jwt=" + token));
        // the stand-in server serves that page to the user the token names
        try (java.io.InputStream in = new java.net.URL(url.replace(" ", "%20")).openStream()) {
            // Spaces are encoded as %20 so that java.net.URL can open the address, and the page
            // read back must name the signed-in user.
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("Test User"));
        }
        // the page hands its PDF bridge data that does not decode: nothing is saved, and no toast says so
        org.junit.Assert.assertThrows(IllegalArgumentException.class,
                () -> new app.ui3.PdfDownloadBridge(main).processBase64Data("data:application/pdf;base64,Q"));
        // The settle gives any toast the bridge might post time to show before the toast check.
        AppHost.settle(300);
        org.junit.Assert.assertNotEquals(main.getString(R.string.file_downloaded_successfully), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAccountWithoutAPhoneSavesItsNameWhenOtpLoginIsOff() throws Exception {
        Activity main = profile("+447700900309");
        // as held for a Google sign-in without a phone number, on a market without OTP login
        com.dravirel.module.api.Api.getInstance().updateUserDetails(main, null, null, "", null, () -> kotlin.Unit.INSTANCE);
        // The pause lets the server update land before the profile state is changed by hand.
        AppHost.settle(1000);
        com.dravirel.module.pojos.UserInfo.INSTANCE.setAuthProvider("google.com");
        // With the Google provider and OTP login off, the phone field in the account sheet must be
        // disabled.
        com.dravirel.module.ui.model.ServicesModel.instance().config.getAuthentication().getLoginWithOtpEnabled().setValue(false);
        tapRow(main, R.id.accountInfoLayout);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertFalse(sheet.findViewById(R.id.phoneNumberField).isEnabled());
        ((TextView) sheet.findViewById(R.id.nameField)).setText("Gee User");
        // Saving works without a phone number: the sheet closes and the new name is stored.
        sheet.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(2000);
        assertFalse(sheet.isShowing());
        assertEquals("Gee User", Preferences.getString(UserKeys.NAME.getKey()));
    }
}
