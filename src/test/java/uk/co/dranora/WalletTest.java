/*
 * Opens a new user's profile, moves to the wallet and checks the starting balance of 0.00 GBP. It
 * then redeems through the voucher sheet twice. A rejected code must bring up an error dialog,
 * which is closed before the second try, and a valid code must show the success text and be kept
 * as the promo code of the services model.
 */
package uk.co.dranora;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dravirel.module.ui.model.ServicesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet of a signed-in user: its balance and redeeming a voucher. */
@RunWith(AppTestRunner.class)
public class WalletTest {

    @Test
    public void theWalletShowsTheBalanceAndRedeemsAVoucher() throws Exception {
        Activity main = ProfileTest.profile("+447700900321");
        assertEquals(R.id.walletFragment, ProfileTest.tapRow(main, R.id.walletLayout));
        assertEquals("0.00 GBP", ((TextView) main.findViewById(R.id.walletAmount)).getText().toString());
        main.findViewById(R.id.redeemVoucher).performClick();
        AppHost.settle(500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.promoCodeText)).setText("NOPE");
        sheet.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(2000);
        // After the failed confirm, the latest dialog is expected to be the error, not the sheet.
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.dump(error.getWindow().getDecorView()).contains("This promo code is not valid"));
        error.dismiss();
        main.findViewById(R.id.redeemVoucher).performClick();
        AppHost.settle(500);
        // The second click opens a new sheet, so the dialog is fetched again.
        sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.promoCodeText)).setText("WALLET5");
        sheet.findViewById(R.id.confirmButton).performClick();
        assertTrue(ProfileTest.shows(main, main.getString(R.string.promo_code_redeemed)));
        assertEquals("WALLET5", ServicesModel.instance().promo.getPromoCode());
    }
}
