/*
 * Robolectric tests that drive the app's basket and checkout screens by clicking views inside a
 * signed-in main activity, then check the rendered text, the navigation destination and the shared
 * services model. The helpers build on each other: signedIn opens the main screen, withBasket adds
 * a store's first product and opens the basket, and atCheckout taps the basket's bottom bar.
 * laidOut gives views a fixed screen size so list rows exist before they are searched, and dialog
 * and dialogText read whichever dialog is showing on top. Every UI step is followed by an
 * AppHost.settle call before the next check. The ServicesModel singleton is reset before each
 * test, and each AppHost.admin call made inside a try is paired with a matching call in its
 * finally.
 */
package uk.co.dranora;

import android.content.Context;
import android.location.LocationManager;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.MainActivity;
import com.dravirel.module.ui.model.ServicesModel;
import androidx.navigation.Navigation;
import android.widget.TextView;
import org.robolectric.shadows.ShadowToast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The basket and checkout jobs, from the start, as a signed-in user with a basket. */
@RunWith(AppTestRunner.class)
public class CheckoutTest {

    /** Each test starts as a new process would: no market, basket, promo, tip, payment or address left in the services model by an earlier test. */
    @Before
    public void newProcess() {
        // ServicesModel is a process-wide instance that outlives a single test, so every field a
        // test can change is put back here; without this, a basket or promo left by one test would
        // change the totals another test expects.
        ServicesModel model = ServicesModel.instance();
        model.servicesInitialized = false;
        model.loadingMarket = false;
        model.clearCart(true);
        model.clearPromoCode();
        model.setTip(0.0);
        model.setPaymentOption(null);
        model.isPayWithWallet = false;
        model.deliveryDravirel = null;
        model.pickupDravirel = null;
        model.setCurrentAddress(null);
    }

    /** Signs in and opens the main screen. */
    static Activity signedIn() throws Exception {
        // Blocks on get() until sign-in has finished and the main activity exists, so the caller
        // can look up its views straight away.
        return AppHost.signInToMain("+447700900111", true, 1000).get();
    }

    /**
     * Robolectric does not run a layout pass by itself; without measuring and laying out at a
     * fixed 1080×1920, a RecyclerView creates no child views and findViewHolderForAdapterPosition
     * returns null.
     */
    static View laidOut(View view) {
        // EXACTLY makes the root take exactly this size whatever its layout params say, so the
        // same rows fit on screen in every test.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The first shown view with {@code id} under {@code root}. */
    static View find(View root, int id) {
        // A subtree that is not VISIBLE is skipped whole, so a hidden copy of a view is never
        // returned and clicked in place of the shown one.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        // Depth-first and pre-order: children are searched in child order, and the first match in
        // that order wins.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Home → the first store → + on its first product card {@code times} times → the store's basket bar. */
    static Activity withBasket(int times) throws Exception {
        Activity main = signedIn();
        // The store list is nested inside the home recyclerView, so it can only be found after
        // that view has been laid out.
        RecyclerView stores = laidOut(main.findViewById(R.id.recyclerView)).findViewById(R.id.list);
        // Polls up to 30 times, about 500 ms each, until the store list appears; a retry lays the
        // screen out again so rows added since then become views.
        for (int wait = 0; stores == null && wait < 30; wait++) {
            if (wait == 10) {
                // the home rows sometimes stay empty after the market has loaded: the user taps Home again
                main.findViewById(R.id.homeButton).performClick();
            }
            AppHost.settle(500);
            stores = laidOut(main.findViewById(R.id.recyclerView)).findViewById(R.id.list);
        }
        // The assertion message is a dump of the current screen, so a failure shows what was on
        // screen in place of the stores.
        assertTrue(screen(main), stores != null);
        // Position 0 is the first store row, which opens that store's product page.
        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle(2000);
        // Each pass taps + once, so times is the quantity added; for example withBasket(4) gives
        // four items.
        for (int i = 0; i < times; i++) {
            View cell = laidOut(AppHost.screen(main));
            // The product card shows either a plus hit area or a quick-add text, so when the first
            // is not found the second is clicked.
            View plus = find(cell, R.id.plusHitArea);
            (plus != null ? plus : find(cell, R.id.quickAddText)).performClick();
            AppHost.settle(600);
        }
        // containerBottom is the store's basket bar, and clicking it opens the basket.
        main.findViewById(R.id.containerBottom).performClick();
        AppHost.settle(1500);
        return main;
    }

    static String screen(Activity main) {
        return AppHost.dump(laidOut(AppHost.screen(main)));
    }

    /** The screen with checkout's price rows scrolled to their last (the rows below the screen's edge are not laid out). */
    static String lastRows(Activity main) {
        RecyclerView rows = main.findViewById(R.id.recyclerViewBasket);
        // Scrolling to the last adapter position makes RecyclerView lay out the last price rows
        // (VAT and total), which the screen dump below then contains.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        return screen(main);
    }

    /** The dialog on top, or null when none shows. */
    static android.app.Dialog dialog() {
        // ShadowDialog keeps the last dialog created even after it is dismissed, so isShowing
        // decides whether it still counts as on top.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    static String dialogText() {
        android.app.Dialog d = dialog();
        // An empty string when no dialog shows lets the callers' contains checks fail with that
        // empty text as the message, in place of a NullPointerException.
        return d == null ? "" : AppHost.dump(d.getWindow().getDecorView());
    }

    static ServicesModel model() {
        return ServicesModel.instance();
    }

    @Test
    public void basketShowsItsRowsAndHintsClearsAndOffersToAddItems() throws Exception {
        // The open-hours call is undone in finally by the seed call, so a failed assertion still
        // puts the store's hours back for later tests.
        AppHost.admin("hours/store-grocer/open");
        try {
            Activity main = withBasket(1);
            String basket = screen(main);
            // One £2.40 item is below the £8.00 minimum charge, so the basket shows the
            // minimum-charge hint.
            assertTrue(basket, basket.contains("Gala apples (6)") && basket.contains("\"1 Item\"") && basket.contains("\"£ 2.40\"")
                    && basket.contains("Minimum charge for Green Grocer: £ 8.00"));
            // Three more taps on + in the basket make four items (4 × £2.40 = £9.60), after which
            // the bottom note is the free-delivery text.
            for (int i = 0; i < 3; i++) {
                find(main.findViewById(R.id.basket), R.id.plusHitArea).performClick();
                AppHost.settle(600);
            }
            String note = ((TextView) main.findViewById(R.id.bottomNote)).getText().toString();
            // The contains check gives a readable failure, while equals checks that the note is
            // the string resource filled with "30.00".
            assertTrue(note, note.contains("30.00") && note.equals(main.getString(R.string.free_delivery_for_basket_above, "30.00")));
            // Tapping the basket's subtitle asks to confirm clearing it; the confirm button in
            // that dialog empties the cart.
            find(main.findViewById(R.id.basket), R.id.subTitle).performClick();
            AppHost.settle(500);
            dialog().findViewById(R.id.confirmButton).performClick();
            AppHost.settle(500);
            assertTrue(model().getCart().isEmpty());
            // Once the cart is empty, the empty-basket view takes the place of the bottom bar.
            assertEquals(View.VISIBLE, main.findViewById(R.id.emptyBasketWrapper).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.bottomBar).getVisibility());
            // the empty basket offers to add items: back to the stores
            main.findViewById(R.id.addItems).performClick();
            AppHost.settle(1000);
            // Reading the nav controller's current destination checks where addItems led rather
            // than what is drawn.
            assertEquals(R.id.homeFragment, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        } finally {
            AppHost.admin("hours/store-grocer/seed");
        }
    }

    @Test
    public void basketSuggestButtonOpensSuggestions() throws Exception {
        AppHost.admin("hours/store-grocer/open");
        try {
            Activity main = withBasket(1);
            main.findViewById(R.id.suggestButton).performClick();
            AppHost.settle(1000);
            boolean shown = false;
            // shown ORs together every fragment in the activity's fragment manager, so the test
            // passes when at least one visible SearchFragment is among them.
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                shown |= f instanceof com.dravirel.module.presentation.search.SearchFragment && f.isVisible();
            }
            assertTrue(screen(main), shown);
        } finally {
            AppHost.admin("hours/store-grocer/seed");
        }
    }

    @Test
    public void checkoutBelowTheMinimumChargeIsRefused() throws Exception {
        AppHost.admin("hours/store-grocer/open");
        try {
            // A single £2.40 item is under the £8.00 minimum, so the tap on the bottom bar is
            // refused.
            Activity main = withBasket(1);
            main.findViewById(R.id.bottomBar).performClick();
            AppHost.settle(500);
            // The refusal is a toast: the string resource followed by " £ 8.00", the store's
            // minimum.
            assertEquals(main.getString(R.string.need_to_exceed_minimum_charge) + " £ 8.00", ShadowToast.getTextOfLatestToast());
            // The destination is still the basket, so no navigation to checkout took place.
            assertEquals(R.id.basketFragment, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        } finally {
            AppHost.admin("hours/store-grocer/seed");
        }
    }

    @Test
    public void checkoutOfAClosedStoreIsRefused() throws Exception {
        // The store is set to closed here, and four items (£9.60) pass the minimum, so only the
        // closed store can be the reason for the refusal.
        AppHost.admin("hours/store-grocer/closed");
        try {
            Activity main = withBasket(4);
            main.findViewById(R.id.bottomBar).performClick();
            AppHost.settle(500);
            assertTrue(dialogText(), dialogText().contains("Store is closed"));
            assertEquals(R.id.basketFragment, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        } finally {
            AppHost.admin("hours/store-grocer/seed");
        }
    }

    /** A basket of four £2.40 apples (over the £8 minimum), at checkout. */
    static Activity atCheckout() throws Exception {
        // 4 × £2.40 = £9.60, which clears the £8.00 minimum, so the bottom bar leads to checkout.
        Activity main = withBasket(4);
        main.findViewById(R.id.bottomBar).performClick();
        AppHost.settle(2000);
        return main;
    }

    @Test
    public void checkoutPricesTheBasket() throws Exception {
        AppHost.admin("hours/store-grocer/open");
        try {
            Activity main = atCheckout();
            String checkout = screen(main);
            // £9.60 subtotal + £2.50 delivery fee = £12.10 total.
            assertTrue(checkout, checkout.contains("\"" + main.getString(R.string.sub_total) + "\"") && checkout.contains("\"£ 9.60\"")
                    && checkout.contains("\"Delivery fee\"") && checkout.contains("\"£ 2.50\"") && checkout.contains("\"£ 12.10\""));
            // the market shows both VAT figures of the server's answer, the items' above the total
            assertTrue(checkout, checkout.contains("\"" + main.getString(R.string.delivery_vat) + "\"") && checkout.contains("\"£ 0.42\""));
            checkout = lastRows(main);
            // £1.60 is the VAT inside £9.60 at 20%: 9.60 / 1.2 = 8.00, and 9.60 − 8.00 = 1.60;
            // likewise 2.50 / 1.2 ≈ 2.083 gives the £0.42 delivery VAT.
            assertTrue(checkout, checkout.contains("\"VAT (20.00%)\"") && checkout.contains("\"£ 1.60\"")
                    && checkout.contains("\"" + main.getString(R.string.total) + "\""));
            assertEquals("£ 12.10", ((TextView) main.findViewById(R.id.totalPrice)).getText().toString());
        } finally {
            AppHost.admin("hours/store-grocer/seed");
        }
    }

    /** Opens the promo sheet and confirms {@code code}. */
    private static void enterPromo(Activity main, String code) {
        main.findViewById(R.id.promoCodeButton).performClick();
        AppHost.settle(500);
        ((TextView) dialog().findViewById(R.id.promoCodeText)).setText(code);
        dialog().findViewById(R.id.confirmButton).performClick();
        AppHost.settle(1500);
    }

    @Test
    public void promoCodeIsRefusedAppliedAndRemoved() throws Exception {
        AppHost.admin("hours/store-grocer/open");
        try {
            // Five items give a £12.00 subtotal and a £14.50 total with the £2.50 delivery fee,
            // which the later totals start from.
            Activity main = withBasket(5);
            main.findViewById(R.id.bottomBar).performClick();
            AppHost.settle(2000);
            enterPromo(main, "NOSUCHCODE");
            // An unknown code brings up an invalid-promo dialog; its confirm button is pressed to
            // close it before the next code is entered.
            assertTrue(dialogText(), dialogText().contains(main.getString(R.string.invalid_promo)) && dialogText().contains("This promo code is not valid"));
            dialog().findViewById(R.id.confirmButton).performClick();
            enterPromo(main, "SAVE10");
            String checkout = screen(main);
            // SAVE10 takes 10% off the £12.00 subtotal: −£1.20, so £14.50 − £1.20 = £13.30.
            assertTrue(checkout, checkout.contains("\"" + main.getString(R.string.discount_from_subtotal) + "\"") && checkout.contains("\"-£ 1.20\""));
            assertEquals("SAVE10", ((TextView) main.findViewById(R.id.promoCodeButton)).getText().toString());
            assertEquals("£ 13.30", ((TextView) main.findViewById(R.id.totalPrice)).getText().toString());
            // When a code is applied, tapping the promo button again offers to remove it, and
            // confirming brings back "Redeem" and the £14.50 total.
            main.findViewById(R.id.promoCodeButton).performClick();
            AppHost.settle(300);
            dialog().findViewById(R.id.confirmButton).performClick();
            AppHost.settle(1500);
            assertEquals("Redeem", ((TextView) main.findViewById(R.id.promoCodeButton)).getText().toString());
            assertEquals("£ 14.50", ((TextView) main.findViewById(R.id.totalPrice)).getText().toString());
            // a delivery promo is labelled as such
            enterPromo(main, "FREEDEL");
            checkout = screen(main);
            // FREEDEL takes off the £2.50 delivery fee: £14.50 − £2.50 = £12.00.
            assertTrue(checkout, checkout.contains("\"" + main.getString(R.string.discount_from_delivery) + "\"") && checkout.contains("\"-£ 2.50\""));
            assertEquals("£ 12.00", ((TextView) main.findViewById(R.id.totalPrice)).getText().toString());
        } finally {
            AppHost.admin("hours/store-grocer/seed");
        }
    }

    @Test
    public void tipNotesAndCashPaymentAreTaken() throws Exception {
        AppHost.admin("hours/store-grocer/open");
        try {
            Activity main = atCheckout();
            // The tip button is searched for with find on the laid-out screen, so only a shown
            // button is clicked.
            find(laidOut(AppHost.screen(main)), R.id.tipOptionButton).performClick();
            AppHost.settle(1500);
            String checkout = lastRows(main);
            assertTrue(checkout, checkout.contains("\"Tip for driver\"") && checkout.contains("\"£ 1.00\""));
            // The £1.00 tip is added to £12.10, giving £13.10.
            assertEquals("£ 13.10", ((TextView) main.findViewById(R.id.totalPrice)).getText().toString());
            ((TextView) main.findViewById(R.id.checkoutNotes)).setText("Ring twice");
            // Setting the notes text is enough to store it in the app preferences under
            // deliveryInstructions, without any further tap.
            assertEquals("Ring twice", prefs.AppPreferences.INSTANCE.getString("deliveryInstructions"));
            pickFirst(main, R.id.paymentBar);
            assertEquals("Cash", ((TextView) main.findViewById(R.id.paymentText)).getText().toString());
            // The payment text shows "Cash", while the model holds the method as "CASH".
            assertEquals("CASH", model().paymentOption.getPaymentMethod());
            // The payment sheet is opened again so that the recreate below happens while it shows.
            main.findViewById(R.id.paymentBar).performClick();
            AppHost.settle(1000);
            assertEquals("[]", AppHost.dialogs(AppHost.recreate(main)).toString()); // turned while the sheet shows: it closes
        } finally {
            AppHost.admin("hours/store-grocer/seed");
        }
    }

    @Test
    public void deliveryAddressIsChangedAndTheBasketAndPermanentPromoRepriced() throws Exception {
        AppHost.admin("hours/store-grocer/open");
        // An address is set up for the signed-in user so the address sheet has a row to pick.
        AppHost.admin("address/447700900111");
        try {
            Activity main = atCheckout();
            // WELCOME is applied before the address changes, so the test can check that it
            // survives the repricing.
            enterPromo(main, "WELCOME");
            main.findViewById(R.id.addressBar).performClick();
            AppHost.settle(500);
            assertTrue(dialogText(), dialogText().contains("Covent Garden") && dialogText().contains("New address"));
            RecyclerView addresses = dialog().findViewById(R.id.list);
            // Position 0 is the first saved address; choosing it reprices the delivery.
            addresses.findViewHolderForAdapterPosition(0).itemView.performClick();
            AppHost.settle(1500);
            assertEquals("Covent Garden", ((TextView) main.findViewById(R.id.addressBarText)).getText().toString());
            String checkout = screen(main);
            assertTrue(checkout, checkout.contains("\"Delivery fee\"") && checkout.contains("\"£ 2.87\""));
            // the store's permanent promo is checked again for the new address and stays applied
            assertTrue(checkout, checkout.contains("\"" + main.getString(R.string.discount_from_subtotal) + "\"") && checkout.contains("\"-£ 2.00\""));
            assertEquals("WELCOME", ((TextView) main.findViewById(R.id.promoCodeButton)).getText().toString());
            // £9.60 + £2.87 new delivery fee − £2.00 WELCOME discount = £10.47.
            assertEquals("£ 10.47", ((TextView) main.findViewById(R.id.totalPrice)).getText().toString());
        } finally {
            AppHost.admin("hours/store-grocer/seed");
        }
    }

    @Test
    public void deliveryTimeIsPickedFromTheListAndReturnedToCheckout() throws Exception {
        AppHost.admin("hours/store-grocer/open");
        try {
            Activity main = atCheckout();
            main.findViewById(R.id.deliverySchedule).performClick();
            AppHost.settle(1500);
            android.widget.ListView days = laidOut(AppHost.screen(main)).findViewById(R.id.list);
            // The first list holds seven days; index 1 is the day after the first, which matches
            // the tomorrow text checked below.
            assertEquals(7, days.getCount());
            days.getChildAt(1).performClick();
            AppHost.settle(800);
            // After a day is tapped, the same list id shows that day's time slots, and slot 0 is
            // chosen.
            android.widget.ListView slots = laidOut(AppHost.screen(main)).findViewById(R.id.list);
            slots.getChildAt(0).performClick();
            AppHost.settle(1500);
            assertEquals(R.id.checkoutFragment, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
            // The date is formatted in English with "MMM d" so the check does not depend on the
            // device locale.
            String tomorrow = org.joda.time.LocalDate.now().plusDays(1).toString("MMM d", java.util.Locale.ENGLISH);
            assertEquals(tomorrow + ", 00:00 - 23:59", ((TextView) main.findViewById(R.id.deliveryTimeText)).getText().toString());
            // Picking a time leaves the price unchanged at £12.10.
            assertEquals("£ 12.10", ((TextView) main.findViewById(R.id.totalPrice)).getText().toString());
        } finally {
            AppHost.admin("hours/store-grocer/seed");
        }
    }

    /** The resources of a build whose time picker shows the calendar (bool showCalendarView true); this build's say false. */
    @Implements(android.content.res.Resources.class)
    public static class CalendarBuild extends org.robolectric.shadows.ShadowResources {
        /**
         * Robolectric injects the Resources instance being shadowed, which the fallback call below
         * needs.
         */
        @RealObject
        android.content.res.Resources real;

        @Implementation
        protected boolean getBoolean(int id) {
            // showCalendarView always answers true; every other id goes through directlyOn to the
            // real Resources.getBoolean, so the rest of the app's booleans keep their values.
            return id == R.bool.showCalendarView || Shadow.<Boolean, android.content.res.Resources>directlyOn(real, android.content.res.Resources.class, "getBoolean", ReflectionHelpers.ClassParameter.from(int.class, id));
        }
    }

    /** Taps {@code day} on the calendar's page grid, as a finger would. */
    private static void tapDay(com.applandeo.materialcalendarview.CalendarView calendar, org.joda.time.LocalDate day) {
        // An ArrayDeque used as a stack walks the calendar's views depth-first without recursion;
        // children are pushed until a CalendarGridView is met.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.List.of(laidOut(calendar)));
        while (!views.isEmpty()) {
            View view = views.pop();
            if (view instanceof com.applandeo.materialcalendarview.extensions.CalendarGridView) {
                android.widget.GridView grid = (android.widget.GridView) view;
                for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                    // Each adapter item is turned into a LocalDate and compared with the day, so
                    // the time of day plays no part in the match.
                    if (new org.joda.time.LocalDate(grid.getAdapter().getItem(i)).equals(day)) {
                        // performItemClick goes through the grid's item-click listener as a real
                        // tap would, with position i and id i.
                        grid.performItemClick(grid.getChildAt(i), i, i);
                        AppHost.settle(1000);
                        return;
                    }
                }
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.push(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        // Reached only when no grid item matched the day, for example when the calendar shows a
        // different month.
        throw new AssertionError("no cell for " + day);
    }

    @Test
    @Config(shadows = CalendarBuild.class)
    public void aDayIsChosenOnTheCalendarAFullDayIsRefusedAndTheOrderIsPlacedForTheChosenDay() throws Exception {
        AppHost.admin("hours/store-grocer/open");
        // A daily limit of one order per day lets a single booking below fill a day.
        AppHost.admin("dailyLimit/store-grocer/1");
        AppHost.admin("address/447700900111");
        Activity main = atCheckout();
        // the calendar asks for the closed days around the deliver-to address: the user picks it first
        pickFirst(main, R.id.addressBar);
        main.findViewById(R.id.deliverySchedule).performClick();
        AppHost.settle(1000);
        com.applandeo.materialcalendarview.CalendarView calendar = main.findViewById(R.id.calendarView);
        assertEquals(View.VISIBLE, calendar.getVisibility());
        // next month: its first Sunday, closed by the server (the grocer's closed weekday), and the Monday and Tuesday after it
        calendar.findViewById(com.applandeo.materialcalendarview.R.id.forwardButton).performClick();
        AppHost.settle(1000);
        // Joda's getDayOfWeek returns 7 for Sunday, so the loop stops on next month's first
        // Sunday; if the 1st is a Wednesday it moves four days, to the 5th.
        org.joda.time.LocalDate sunday = org.joda.time.LocalDate.now().plusMonths(1).withDayOfMonth(1);
        while (sunday.getDayOfWeek() != 7) {
            sunday = sunday.plusDays(1);
        }
        tapDay(calendar, sunday);
        // The template's %s is replaced by hand with "Sun" to build the text the dialog is
        // expected to show.
        assertTrue(dialogText(), dialogText().contains(main.getString(R.string.label_no_order_accepted_on).replace("%s", "Sun")));
        dialog().dismiss();
        org.joda.time.LocalDate full = sunday.plusDays(1);
        org.joda.time.LocalDate open = sunday.plusDays(2);
        // meanwhile another customer takes the grocer's one place on the Monday
        AppHost.admin("booking/store-grocer/" + full);
        tapDay(calendar, full);
        // The full-day message shows the date as dd/MM/yyyy, unlike the "MMM d" of the delivery
        // time text.
        String date = full.toString("dd/MM/yyyy");
        assertTrue(dialogText(), dialogText().contains(main.getString(R.string.label_reservations_are_full).replace("%s", date)));
        dialog().dismiss();
        tapDay(calendar, open);
        TextView storeTiming = main.findViewById(R.id.radioButtonStoreTiming);
        assertEquals(View.VISIBLE, storeTiming.getVisibility());
        assertEquals("00:00 - 23:59", storeTiming.getText().toString());
        // Choosing the store's timing returns to checkout with the chosen day set as the delivery
        // time.
        storeTiming.performClick();
        AppHost.settle(1500);
        assertEquals(R.id.checkoutFragment, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals(open.toString("MMM d", java.util.Locale.ENGLISH) + ", 00:00 - 23:59", ((TextView) main.findViewById(R.id.deliveryTimeText)).getText().toString());
        // placing the order checks the chosen day's count again, then asks to confirm
        placeOrder(main);
    }

    /** Opens the popup list of the checkout bar {@code bar} and picks its first row. */
    private static void pickFirst(Activity main, int bar) {
        // Both address and payment bars open a dialog whose list has id list, so one helper serves
        // both.
        main.findViewById(bar).performClick();
        AppHost.settle(1000);
        ((RecyclerView) dialog().findViewById(R.id.list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle(1500);
    }

    /** Pays with the first payment option and places the order, confirming it; its details open. */
    private static void placeOrder(Activity main) {
        pickFirst(main, R.id.paymentBar);
        // nextButton asks for confirmation first, and the order is placed only once that dialog is
        // confirmed.
        main.findViewById(R.id.nextButton).performClick();
        AppHost.settle(1500);
        assertTrue(dialogText(), dialogText().contains("Place order"));
        dialog().findViewById(R.id.confirmButton).performClick();
        AppHost.settle(3000);
        // Reaching the order details destination shows the order went through.
        assertEquals(R.id.orderDetailsFragment, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void billingInfoIsEnteredAtCheckout() throws Exception {
        AppHost.admin("hours/store-grocer/open");
        // This admin call makes the billing info section show at checkout; billing/0 in finally
        // undoes it.
        AppHost.admin("billing/1");
        try {
            Activity main = atCheckout();
            assertEquals(View.VISIBLE, main.findViewById(R.id.billingInfoLayout).getVisibility());
            main.findViewById(R.id.billingInfoLayout).performClick();
            AppHost.settle(500);
            android.app.Dialog popup = dialog();
            // android.R.id.custom is the AlertDialog's custom-view container; its first child
            // holds the company field at index 0 and the VAT field at index 1.
            ViewGroup fields = (ViewGroup) ((ViewGroup) popup.findViewById(android.R.id.custom)).getChildAt(0);
            ((TextView) fields.getChildAt(0)).setText("Acme Ltd");
            ((TextView) fields.getChildAt(1)).setText("GB123456789");
            // android.R.id.button1 is the AlertDialog's positive button.
            popup.findViewById(android.R.id.button1).performClick();
            AppHost.settle(1500);
            assertEquals("Acme Ltd", ((TextView) main.findViewById(R.id.billingInfoCompany)).getText().toString());
            assertEquals("GB123456789", ((TextView) main.findViewById(R.id.billingInfoVat)).getText().toString());
        } finally {
            AppHost.admin("billing/0");
            AppHost.admin("hours/store-grocer/seed");
        }
    }

    @Test
    public void walletAmountAndASavedCardPayTheRest() throws Exception {
        AppHost.admin("hours/store-grocer/open");
        // The wallet is funded with £5 before the test and set to 0 in finally.
        AppHost.admin("wallet/447700900111/5");
        AppHost.admin("card/447700900111");
        try {
            Activity main = atCheckout();
            TextView wallet = main.findViewById(R.id.addWalletPaymentTv);
            wallet.performClick();
            AppHost.settle(1500);
            // Once the wallet is in use, the same text turns into the option not to use it.
            assertEquals(main.getString(R.string.dont_use_wallet_amount), wallet.getText().toString());
            String checkout = lastRows(main);
            assertTrue(checkout, checkout.contains("\"Wallet\"") && checkout.contains("\"-£ 5.00\""));
            // £12.10 − £5.00 wallet = £7.10.
            assertEquals("£ 7.10", ((TextView) main.findViewById(R.id.totalPrice)).getText().toString());
            main.findViewById(R.id.paymentBar).performClick();
            AppHost.settle(1000);
            RecyclerView options = dialog().findViewById(R.id.list);
            // The payment list holds three options, and position 1 is the saved card.
            assertEquals(3, options.getAdapter().getItemCount());
            options.findViewHolderForAdapterPosition(1).itemView.performClick();
            AppHost.settle(1500);
            assertEquals("CREDIT", model().paymentOption.getPaymentMethod());
            // The card's number ending, 4242, appears in the payment text.
            assertTrue(((TextView) main.findViewById(R.id.paymentText)).getText().toString().contains("4242"));
        } finally {
            AppHost.admin("wallet/447700900111/0");
            AppHost.admin("hours/store-grocer/seed");
        }
    }
    @Test
    public void placingTheOrderOpensItsDetails() throws Exception {
        AppHost.admin("hours/store-grocer/open");
        try {
            Activity main = atCheckout();
            // Switching to store pickup drops the £2.50 delivery fee: £12.10 − £2.50 = £9.60.
            main.findViewById(R.id.switchStorePickup).performClick();
            AppHost.settle(1500);
            assertEquals("£ 9.60", ((TextView) main.findViewById(R.id.totalPrice)).getText().toString());
            placeOrder(main);
            // Placing the order empties the cart, and the active order carries the store's name
            // and the pickup total.
            assertTrue(model().getCart().isEmpty());
            assertEquals("Green Grocer", model().activeOrder.getProviderName());
            assertEquals(9.60, model().activeOrder.getTotal(), 0.001);
        } finally {
            AppHost.admin("hours/store-grocer/seed");
        }
    }
}
