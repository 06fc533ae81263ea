/*
 * Tests a signed-in user's saved cards, reached from the settings screen. The three flows are
 * adding a card through the gateway activity after a failed attempt, deleting one after a confirm
 * dialog, and adding a typed card through a form that rejects a short CVV. Robolectric doesn't run
 * started activities by itself, so the tests read the started Intent from the shadow and build
 * that activity with it. They then check ServicesModel's card list and payment option for what the
 * app stored. The helpers take the list's last row as the new-card row, which the first test
 * asserts.
 */
package uk.co.dranora;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.ui.model.ServicesModel;
import com.stripe.android.view.CardInputWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saved payment cards of a signed-in user: the list, adding one through the gateway, deleting. */
@RunWith(AppTestRunner.class)
public class CardsTest {

    /** Opens the saved cards from the settings screen. */
    private static RecyclerView cards(Activity main) {
        // Settings are opened only when the payments row isn't already shown, so cards() also
        // works when called again after going back.
        if (main.findViewById(R.id.paymentsLayout) == null || !main.findViewById(R.id.paymentsLayout).isShown()) {
            ProfileTest.tapRow(main, R.id.settingsLayout);
        }
        main.findViewById(R.id.paymentsLayout).performClick();
        AppHost.settle(1500);
        return main.findViewById(R.id.paymentMethodsList);
    }

    private static String label(RecyclerView list, int row) {
        // getChildAt indexes the attached row views, not adapter positions, so only rows that are
        // laid out can be read.
        return ((TextView) list.getChildAt(row).findViewById(R.id.label)).getText().toString();
    }

    /** Taps the new-card row and answers the gateway's card screen it opened. */
    private static Activity gateway(Activity main, RecyclerView list) {
        // Drains the intents that were started earlier, so the next one read after the tap is the
        // gateway's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // earlier starts (permission requests)
        }
        list.getChildAt(list.getChildCount() - 1).performClick();
        AppHost.settle(1500);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StripeCardPaymentGatewayActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(StripeCardPaymentGatewayActivity.class, next).setup().get();
    }

    private static void typeCard(Activity stripe, String number) {
        CardInputWidget widget = stripe.findViewById(R.id.cardInputWidget);
        widget.setCardNumber(number);
        // The expiry and CVC are the same on every call, so only the number differs; the confirm
        // is followed by a 2 s settle for the gateway's reply.
        widget.setExpiryDate(12, 2031);
        widget.setCvcCode("123");
        stripe.findViewById(R.id.button_card_confirm_setup).performClick();
        AppHost.settle(2000);
    }

    /** The labels of the list's rows. */
    private static java.util.List<String> labels(RecyclerView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(label(list, i));
        }
        return out;
    }

    /**
     * Compares only the ending of each stored number, so it matches a masked number as well as a
     * full one.
     */
    private static boolean hasCard(String last4) {
        return ServicesModel.instance().creditCards.stream().anyMatch(c -> c.getCardNumber().endsWith(last4));
    }

    @Test
    public void aCardAddedThroughTheGatewayAfterADeclinedOneIsListedAndOfferedAtCheckout() throws Exception {
        Activity main = ProfileTest.profile("+447700900331");
        RecyclerView list = cards(main);
        java.util.List<String> rows = labels(list);
        assertEquals(main.getString(R.string.new_card), rows.get(rows.size() - 1));
        // Before anything is added, the list must not already hold the card this test adds.
        assertFalse(rows.contains("**** **** **** 4242"));

        Activity stripe = gateway(main, list);
        assertEquals("pk_test_standin", com.stripe.android.PaymentConfiguration.getInstance(stripe).getPublishableKey());
        // The first card must fail: the screen stays open, shows Payment Failed and stores no
        // card.
        typeCard(stripe, "4000000000009995");
        assertFalse(stripe.isFinishing());
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.dump(failed.getWindow().getDecorView()).contains("Payment Failed"));
        assertFalse(hasCard("9995"));
        // OK: another card is tried on the same screen
        failed.findViewById(android.R.id.button1).performClick();
        AppHost.settle(300);
        // The second card closes the screen, is stored, and becomes the CREDIT payment option
        // labelled with its masked number.
        typeCard(stripe, "4242424242424242");
        assertTrue(stripe.isFinishing());
        assertTrue(hasCard("4242"));
        assertEquals("CREDIT", ServicesModel.instance().paymentOption.getPaymentMethod());
        assertEquals("**** **** **** 4242", ServicesModel.instance().paymentOption.getLabel());

        // Going back and reopening the list must show the new card's row.
        main.onBackPressed();
        AppHost.settle(800);
        assertTrue(labels(cards(main)).contains("**** **** **** 4242"));
    }

    @Test
    public void aSavedCardIsDeletedAfterConfirming() throws Exception {
        Activity main = ProfileTest.profile("+447700900332");
        RecyclerView list = cards(main);
        typeCard(gateway(main, list), "5555555555554444");
        main.onBackPressed();
        AppHost.settle(800);
        list = cards(main);
        // When the label is missing, indexOf gives -1, getChildAt gives null and the click fails
        // the test.
        int row = labels(list).indexOf("**** **** **** 4444");
        list.getChildAt(row).performClick();
        AppHost.settle(500);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(1500);
        assertFalse(hasCard("4444"));
        // The same list object is checked, so the row must be removed without the list being
        // reopened.
        assertFalse(labels(list).contains("**** **** **** 4444"));
    }

    @Test
    public void aTypedCardIsCheckedThenSaved() throws Exception {
        // Switches the server to offer typed cards; the finally block switches it back even if an
        // assertion fails.
        AppHost.admin("typedCards/1");
        try {
            Activity main = ProfileTest.profile("+447700900333");
            RecyclerView list = cards(main);
            ProfileTest.started(main);
            list.getChildAt(list.getChildCount() - 1).performClick();
            AppHost.settle(800);
            // With typed cards on, the new-card row opens a dialog of gateways, and the row
            // labelled Typed card is chosen.
            RecyclerView gateways = ShadowDialog.getLatestDialog().findViewById(R.id.list);
            gateways.getChildAt(labels(gateways).indexOf("Typed card")).performClick();
            AppHost.settle(800);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(com.dravirel.module.activities.AddCreditCardActivity.class.getName(), next.getComponent().getClassName());
            Activity form = Robolectric.buildActivity(com.dravirel.module.activities.AddCreditCardActivity.class, next).setup().get();
            ((TextView) form.findViewById(R.id.creditCardField)).setText("4111111111111111");
            ((TextView) form.findViewById(R.id.expiryField)).setText("12/30");
            ((TextView) form.findViewById(R.id.cvv)).setText("1");
            form.findViewById(R.id.addCreditCard).performClick();
            AppHost.settle(500);
            // A one-digit CVV is rejected with the wrong_cvv toast, and the form stays open.
            assertEquals(form.getString(R.string.wrong_cvv), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertFalse(form.isFinishing());
            ((TextView) form.findViewById(R.id.cvv)).setText("123");
            form.findViewById(R.id.addCreditCard).performClick();
            AppHost.settle(1500);
            // With a three-digit CVV the form closes and the card ending 1111 is stored.
            assertTrue(form.isFinishing());
            assertTrue(hasCard("1111"));
        } finally {
            AppHost.admin("typedCards/0");
        }
    }
}
