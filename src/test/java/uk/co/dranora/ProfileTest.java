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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile tab of a signed-in user and what its rows open, from the start. */
@RunWith(AppTestRunner.class)
public class ProfileTest {

    /** Signs {@code phone} in, opens the main screen and its profile tab. */
    static Activity profile(String phone) throws Exception {
        Activity auth = AppHost.signIn(phone);
        Intent next = shadowOf(auth).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.settle(2000);
        main.findViewById(R.id.profileButton).performClick();
        AppHost.settle(1500);
        return main;
    }

    /** Taps the profile row {@code row} (back on the profile first) and answers where it led. */
    static int tapRow(Activity main, int row) {
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        if (nav.getCurrentDestination().getId() != R.id.profileFragment) {
            nav.navigate(R.id.profileFragment);
            AppHost.settle(800);
        }
        main.findViewById(row).performClick();
        AppHost.settle(1500);
        return nav.getCurrentDestination().getId();
    }

    /** Waits up to 3 s for {@code text} to show on the screen (a snackbar stays for a short while). */
    static boolean shows(Activity activity, String text) {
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
        int[][] rows = {
                {R.id.walletLayout, R.id.walletFragment}, {R.id.orderHistory, R.id.recentOrdersFragment},
                {R.id.viewAll, R.id.orderHistoryFragment}, {R.id.settingsLayout, R.id.settingsFragment},
                {R.id.addressesLayout, R.id.myAddressFragment}, {R.id.favoriteLayout, R.id.favoritesFragment},
                {R.id.notifyMeLayout, R.id.notifyMeItemsFragment}, {R.id.contactUsLayout, R.id.contactUsSheet},
                {R.id.language, R.id.bottomSheetFragment}};
        for (int[] row : rows) {
            assertEquals(main.getResources().getResourceEntryName(row[0]), row[1], tapRow(main, row[0]));
        }
        tapRow(main, R.id.accountInfoLayout);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.nameField) != null);
        ShadowDialog.getLatestDialog().dismiss();
        tapRow(main, R.id.shareAppLayout);
        Intent share = shadowOf(main).getNextStartedActivity();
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
        sheet.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(800);
        assertTrue(sheet.isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.dump(error.getWindow().getDecorView()).contains(main.getString(R.string.invalid_email)));
        error.dismiss();
        ((TextView) sheet.findViewById(R.id.emailField)).setText("renamed@example.test");
        sheet.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(2000);
        assertFalse(sheet.isShowing());
        assertEquals("Renamed User", Preferences.getString(UserKeys.NAME.getKey()));
        assertEquals("renamed@example.test", Preferences.getString(UserKeys.EMAIL.getKey()));
    }

    @Test
    public void aPromoCodeIsRedeemedFromTheProfileAndAnUnknownOneRefused() throws Exception {
        Activity main = profile("+447700900303");
        tapRow(main, R.id.promoLayout);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.promoCodeText)).setText("NOPE");
        sheet.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(2000);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.dump(error.getWindow().getDecorView()).contains("This promo code is not valid"));
        error.dismiss();
        tapRow(main, R.id.promoLayout);
        sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.promoCodeText)).setText("SAVE10");
        sheet.findViewById(R.id.confirmButton).performClick();
        assertTrue(shows(main, main.getString(R.string.promo_code_redeemed)));
        assertEquals("SAVE10", com.dravirel.module.ui.model.ServicesModel.instance().promo.getPromoCode());
    }
}
