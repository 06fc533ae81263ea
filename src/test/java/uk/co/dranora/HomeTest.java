/*
 * Drives the home screen from launch: as a guest via browse() or signed in via AppHost. It checks
 * the feed's rows, the block and store taps, search, filters, the delivery and pickup modes,
 * banners, alerts, the wallet, the active-order strip and single-store headers. Some tests change
 * server-side state through AppHost.admin before they start, and reset it in a finally block so
 * later tests see the default data. Views are measured and laid out by hand (laidOut), so
 * RecyclerView binds its rows. The text/clickable/tapRow helpers then find a row by its label and
 * tap it the way a finger would.
 */
package uk.co.dranora;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's jobs, from the start, against the stand-in server. */
@RunWith(AppTestRunner.class)
public class HomeTest {

    /**
     * Grants fine location first, so no permission prompt interrupts the guest start. It then taps
     * browse on the splash screen and builds MainActivity from the intent the splash started.
     */
    static Activity browse() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = AppHost.launch(3000);
        splash.findViewById(R.id.browseButton).performClick();
        AppHost.settle(500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.settle(4000);
        return main;
    }

    static Activity signedIn(String phone) throws Exception {
        return AppHost.signInToMain(phone, false, 4000).get();
    }

    /** Picks the first saved address from the location bar; the market loads for it. */
    private static void pickFirstSavedAddress(Activity main) {
        main.findViewById(R.id.changeLocationLayout).performClick();
        AppHost.settle(500);
        // This assumes the address picker is the latest dialog and that its list is already bound.
        RecyclerView addresses = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        addresses.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle(3000);
    }

    /** The home rows, laid out as on a phone screen. */
    static View rows(Activity main) {
        // At 1920 high, only the upper rows are bound. Tests that need rows lower down use laidOut
        // with 6000.
        return laidOut(main.findViewById(R.id.recyclerView), 1920);
    }

    /** {@code view} laid out 1080 wide and {@code height} high, so its rows are bound. */
    private static View laidOut(View view, int height) {
        // EXACTLY specs force the size whatever the layout params are. RecyclerView binds only as
        // many children as fit in that height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }

    /** The text view under {@code root} showing exactly {@code text}, or null. */
    private static TextView text(View root, String text) {
        // contentEquals compares the displayed CharSequence, styled or not. isShown skips hidden
        // copies. The search is depth-first and returns the first match in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first in child order, with the view itself checked first. It returns the first view
     * that has a click listener, or null if none has one.
     */
    static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row showing {@code label} under {@code root}, as a finger on it would. */
    private static void tapRow(View root, String label) {
        View row = text(root, label);
        assertNotNull(label + " not shown:\n" + AppHost.dump(root), row);
        // Climbs to the row's item view. The label must therefore sit inside a RecyclerView row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View target = clickable(row);
        (target != null ? target : row).performClick();
        AppHost.settle(2500);
    }

    private static int destination(Activity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private static String latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives "" when no dialog exists or the latest one was dismissed. assertEquals("", ...)
        // therefore means no dialog is showing.
        return dialog != null && dialog.isShowing() ? AppHost.dump(dialog.getWindow().getDecorView()) : "";
    }

    @Test
    public void homeShowsTheMarketsRows() throws Exception {
        Activity main = browse();
        // 6000 high, so every row of the feed, down to "All stores", is bound and dumped.
        View rows = laidOut(main.findViewById(R.id.recyclerView), 6000);
        String screen = AppHost.dump(rows);
        for (String shown : new String[] {"Stores near you", "Green Grocer", "Corner Bakery", "Quick Courier",
                "Shop by aisle", "Weekly deals", "Our story", "Fresh food", "Fresh bread every morning", "All stores"}) {
            assertTrue(shown + " missing:\n" + screen, screen.contains(shown));
        }
        assertNotNull(screen, rows.findViewById(R.id.viewPager));
    }

    @Test
    public void aPlaceWithNoServiceOffersTheDefaultAreas() throws Exception {
        AppHost.admin("servedArea/1");
        // This property is cleared in finally, along with the served-area switch, so later tests
        // start from the default location and served areas.
        System.setProperty("app.location", "48.8566,2.3522");
        try {
            Activity main = signedIn("+447700900614");
            // a new order mode loads the market afresh, here where nothing is served
            main.findViewById(R.id.pickup).performClick();
            AppHost.settle(2500);
            main.findViewById(R.id.delivery).performClick();
            AppHost.settle(2500);
            String screen = AppHost.dump(rows(main));
            assertTrue(screen, screen.contains("City of London") && !screen.contains("Green Grocer"));
            // Choosing an area reloads the market there, so its stores appear and the area list
            // goes.
            tapRow(rows(main), "Central London");
            screen = AppHost.dump(rows(main));
            assertTrue(screen, screen.contains("Green Grocer") && !screen.contains("City of London"));
        } finally {
            System.clearProperty("app.location");
            AppHost.admin("servedArea/0");
        }
    }

    @Test
    public void blocksOpenAStoreGroupAPageAndAWebLink() throws Exception {
        Activity main = browse();
        tapRow(laidOut(main.findViewById(R.id.recyclerView), 6000), "Fresh food");
        assertEquals(R.id.providersFragment, destination(main));
        String screen = AppHost.dump(laidOut(AppHost.screen(main), 1920));
        // The group screen lists only the group's stores, so the courier store is absent.
        assertTrue(screen, screen.contains("Fresh food") && screen.contains("Corner Bakery") && !screen.contains("Quick Courier"));
        // Back returns to home, and the feed is laid out again before the next tap.
        main.onBackPressed();
        AppHost.settle(1500);
        tapRow(laidOut(main.findViewById(R.id.recyclerView), 6000), "Weekly deals");
        assertEquals(R.id.pageFragment, destination(main));
        screen = AppHost.dump(laidOut(AppHost.screen(main), 1920));
        assertTrue(screen, screen.contains("Deals this week") && screen.contains("Corner Bakery"));
        main.onBackPressed();
        AppHost.settle(1500);
        tapRow(laidOut(main.findViewById(R.id.recyclerView), 6000), "Our story");
        assertEquals(R.id.profileWebViewFragment, destination(main));
    }

    @Test
    public void aFullRowAndAStoreListRowOpenTheirStores() throws Exception {
        Activity main = browse();
        tapRow(laidOut(main.findViewById(R.id.recyclerView), 6000), "Fresh bread every morning");
        assertEquals(R.id.finalGridFragment, destination(main));
        main.onBackPressed();
        AppHost.settle(1500);
        View rows = laidOut(main.findViewById(R.id.recyclerView), 6000);
        // The parent of the "All stores" title holds that block's list. Scoping tapRow to it makes
        // the tap come from this list, not from the "Stores near you" row that shows the same
        // name.
        View allStores = (View) text(rows, "All stores").getParent();
        tapRow(allStores, "Green Grocer");
        assertEquals(R.id.finalGridFragment, destination(main));
    }

    @Test
    public void aHomeAlertShowsOnHome() throws Exception {
        AppHost.admin("homeAlert/1");
        try {
            browse();
            String dialog = latestDialog();
            assertTrue(dialog, dialog.contains("Storm warning") && dialog.contains("Deliveries may run late today."));
        } finally {
            AppHost.admin("homeAlert/0");
        }
    }

    @Test
    public void asAGuestTheLocationBarAndABannerAskToSignIn() throws Exception {
        Activity main = browse();
        main.findViewById(R.id.changeLocationLayout).performClick();
        AppHost.settle(500);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // For a guest, the location bar opens a sign-in prompt, recognised by its confirm button.
        assertTrue(latestDialog(), prompt != null && prompt.isShowing() && prompt.findViewById(R.id.confirmButton) != null);
        prompt.findViewById(R.id.cancelButton).performClick();
        AppHost.settle(300);
        ViewGroup pager = rows(main).findViewById(R.id.viewPager);
        // The first clickable view in the pager is taken as the banner.
        View banner = clickable(pager);
        assertNotNull(AppHost.dump(pager), banner);
        banner.performClick();
        AppHost.settle(500);
        prompt = ShadowDialog.getLatestDialog();
        assertTrue(latestDialog(), prompt.isShowing() && prompt.findViewById(R.id.confirmButton) != null);
    }

    @Test
    public void tickedCuisinesFilterTheHomeStoresAndAChipRemovesTheFilter() throws Exception {
        AppHost.admin("address/447700900620");
        Activity main = signedIn("+447700900620");
        pickFirstSavedAddress(main);
        main.findViewById(R.id.imageViewFilters).performClick();
        AppHost.settle(1500);
        assertEquals(R.id.cuisinesFragment, destination(main));
        View screen = laidOut(AppHost.screen(main), 1920);
        String shown = AppHost.dump(screen);
        assertTrue(shown, shown.contains("Organic") && shown.contains("Fresh bread") && shown.contains("Courier"));
        CheckBox tick = ((View) text(screen, "Organic").getParent()).findViewById(R.id.checkbox);
        // The box is pressed before the click, as a finger's tap would leave it.
        tick.setPressed(true);
        tick.performClick();
        AppHost.settle(500);
        screen = laidOut(AppHost.screen(main), 1920);
        // The row is found again after a new layout, since the list may have rebound its views.
        tick = ((View) text(screen, "Organic").getParent()).findViewById(R.id.checkbox);
        assertTrue(AppHost.dump(screen), tick.isChecked());
        main.onBackPressed();
        AppHost.settle(500);
        // Back from the cuisines screen lands on the filters screen. There the ticked cuisine
        // shows and the unticked one does not.
        assertEquals(R.id.filtersFragment, destination(main));
        shown = AppHost.dump(laidOut(AppHost.screen(main), 1920));
        assertTrue(shown, shown.contains("Organic") && !shown.contains("Courier"));
        main.onBackPressed();
        AppHost.settle(1000);
        shown = AppHost.dump(rows(main));
        // Back on home, the filtered block lists only stores matching the ticked cuisine.
        assertTrue(shown, shown.contains("Filtered stores") && shown.contains("Green Grocer") && !shown.contains("Corner Bakery"));
        // The chip's remove icon drops the filter, so the filtered block goes and every store
        // shows again.
        main.findViewById(R.id.imageViewRemoveSelection).performClick();
        AppHost.settle(500);
        shown = AppHost.dump(rows(main));
        assertTrue(shown, !shown.contains("Filtered stores") && shown.contains("Corner Bakery"));
    }

    @Test
    public void aSignedInUserSeesTheWalletAndOpensABanner() throws Exception {
        Activity main = signedIn("+447700900611");
        String screen = AppHost.dump(AppHost.screen(main));
        View wallet = main.findViewById(R.id.walletLayout);
        // A new user's wallet shows a balance of 0.00.
        assertTrue(screen, wallet.isShown() && screen.contains("0.00"));
        wallet.performClick();
        AppHost.settle(500);
        screen = AppHost.dump(AppHost.screen(main));
        assertTrue(screen, screen.contains("wallet"));
        clickable(rows(main).findViewById(R.id.viewPager)).performClick();
        AppHost.settle(1500);
        assertEquals(R.id.bannerFragment, destination(main));
    }

    @Test
    public void switchingToPickupThenPickingAPickupStoreLoadsThatStore() throws Exception {
        Activity main = signedIn("+447700900612");
        main.findViewById(R.id.pickup).performClick();
        AppHost.settle(3000);
        assertTrue(main.findViewById(R.id.storePickUpLayout).isShown());
        main.findViewById(R.id.storePickUpLayout).performClick();
        AppHost.settle(1000);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Picking a pickup store from the sheet reloads home with only that store.
        tapRow(laidOut(sheet, 1920), "Green Grocer, Soho");
        String screen = AppHost.dump(rows(main));
        assertTrue(screen, screen.contains("Green Grocer") && !screen.contains("Corner Bakery"));
        main.findViewById(R.id.delivery).performClick();
        AppHost.settle(3000);
        assertTrue(main.findViewById(R.id.changeLocationLayout).isShown());
        main.findViewById(R.id.pickup).performClick();
        AppHost.settle(3000);
        main.findViewById(R.id.storePickUpLayout).performClick();
        AppHost.settle(1000);
        // Recreating the activity while the store sheet shows leaves no dialog open.
        assertEquals("[]", AppHost.dialogs(AppHost.recreate(main)).toString()); // turned while the sheet shows: it closes
    }

    /** Opens Green Grocer from home, puts one pack of apples in the basket and goes back home. */
    static void addApples(Activity main) {
        // The first call lays out the feed, so the nested store list exists for the lookup on the
        // next line.
        rows(main);
        tapRow(rows(main).findViewById(R.id.list), "Green Grocer");
        View grid = laidOut(AppHost.screen(main), 1920);
        View apples = text(grid, "Gala apples (6)");
        // Climbs to the product's row, so the plus button found is the one for that product.
        while (!(apples.getParent() instanceof RecyclerView)) {
            apples = (View) apples.getParent();
        }
        apples.findViewById(R.id.plusHitArea).performClick();
        AppHost.settle(1500);
        main.findViewById(R.id.homeButton).performClick();
        AppHost.settle(2000);
    }

    @Test
    public void switchingModeWithAFilledBasketAsksToClearIt() throws Exception {
        Activity main = signedIn("+447700900615");
        addApples(main);
        main.findViewById(R.id.pickup).performClick();
        AppHost.settle(1000);
        Dialog confirm = ShadowDialog.getLatestDialog();
        String dialog = latestDialog();
        assertTrue(dialog, dialog.contains(main.getString(R.string.title_clear_cart)));
        // Cancelling the clear-basket prompt keeps delivery checked. Confirming it on the second
        // try switches to pickup.
        confirm.findViewById(R.id.cancelButton).performClick();
        AppHost.settle(500);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.delivery)).isChecked());
        main.findViewById(R.id.pickup).performClick();
        AppHost.settle(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        AppHost.settle(2500);
        assertTrue(main.findViewById(R.id.storePickUpLayout).isShown());
        main.findViewById(R.id.delivery).performClick();
        AppHost.settle(2500);
    }

    @Test
    public void aBasketProductSoldOutMeanwhileIsListedAsMissingOnTheNextStart() throws Exception {
        Activity main = AppHost.signInToMain("+447700900616", false, 4000).get();
        addApples(main);
        assertEquals("", latestDialog());
        // Sets the product's stock to zero after it went into the basket.
        AppHost.admin("stock/p-apple/0");
        // the app opened again later: home loads, then asks the stores' stock for the basket
        Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        AppHost.settle(4000);
        String dialog = latestDialog();
        assertTrue(dialog, dialog.contains("Modified items") && dialog.contains("Gala apples (6)"));
    }

    @Test
    public void typingFiltersTheHomeRows() throws Exception {
        Activity main = browse();
        EditText field = main.findViewById(R.id.searchField);
        field.setText("bak");
        AppHost.settle(1000);
        RecyclerView search = main.findViewById(R.id.recyclerViewSearch);
        String screen = AppHost.dump(laidOut(search, 1920));
        assertTrue(screen, screen.contains("Corner Bakery") && !screen.contains("Green Grocer"));
        // the next query searches all of home's stores again, not the last results
        field.setText("");
        field.setText("chemist");
        AppHost.settle(1000);
        screen = AppHost.dump(laidOut(search, 1920));
        assertTrue(screen, screen.contains(main.getString(R.string.search_results)) && screen.contains("Night Chemist") && !screen.contains("Corner Bakery"));
    }

    @Test
    public void tappingAStoreOpensIt() throws Exception {
        Activity main = browse();
        RecyclerView stores = rows(main).findViewById(R.id.list);
        // Position 0 of the home store list is Green Grocer, as the assertions below show.
        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle(2000);
        assertEquals(R.id.finalGridFragment,
                Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        String screen = AppHost.dump(AppHost.screen(main));
        assertTrue(screen, screen.contains("Green Grocer") && screen.contains("Gala apples (6)"));
    }

    @Test
    public void anActiveOrderShowsItsEtaOnHomeAndOpensItsDetails() throws Exception {
        Activity auth = AppHost.signIn("+447700900617");
        // The order is placed after sign-in but before MainActivity starts, so home loads with an
        // active order and shows its strip.
        String uid = MainShellTest.placeOrder();
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
        AppHost.settle(4000);
        View strip = main.findViewById(R.id.activeOrderLayout);
        assertTrue(AppHost.dump(AppHost.screen(main)), strip.isShown());
        assertEquals("30 min", ((TextView) strip.findViewById(R.id.activeOrderEta)).getText().toString());
        strip.performClick();
        AppHost.settle(2000);
        assertEquals(R.id.orderDetailsFragment, destination(main));
        // Tapping the strip opens the details of that same order, checked by its uid in the shared
        // model.
        assertEquals(uid, com.dravirel.module.ui.model.ServicesModel.instance().activeOrder.getUid());
    }

    @Test
    public void aSingleStoreBuildShowsThePromisedDeliveryTimeInTheHeader() throws Exception {
        AppHost.admin("address/447700900618");
        AppHost.admin("hours/store-grocer/open"); // whatever the hour the test runs at
        Activity auth = AppHost.signIn("+447700900618");
        // as a single-store build would set it from its settings at the start
        com.dravirel.module.ui.model.ServicesModel.instance().singleStore = true;
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
        AppHost.settle(4000);
        pickFirstSavedAddress(main);
        // Green Grocer: 15 min to prepare, 0.7 km to Covent Garden at 4 min a km, in steps of 5
        View time = main.findViewById(R.id.deliveryTimeLayout);
        assertTrue(AppHost.dump(AppHost.screen(main)), time.isShown());
        // 15 + 0.7 × 4 = 17.8 min. In steps of 5, that gives the 20 min shown.
        assertEquals("20 min", ((TextView) main.findViewById(R.id.deliveryTimeText)).getText().toString());
    }

    @Test
    public void aSingleStoreUserSwitchesToANearbyStoreAndItsBasketIsCleared() throws Exception {
        AppHost.admin("address/447700900619");
        Activity main = AppHost.signInToMain("+447700900619", false, 4000).get();
        addApples(main);
        // the test makes the started app a single-store build without the delivery time in its header; the user
        // picks the delivery address, which loads the market afresh
        com.dravirel.module.ui.model.ServicesModel model = com.dravirel.module.ui.model.ServicesModel.instance();
        ProductTest.singleStore(main, R.bool.showEta);
        pickFirstSavedAddress(main);
        TextView store = main.findViewById(R.id.storeName);
        assertTrue(AppHost.dump(AppHost.screen(main)), main.findViewById(R.id.changeStoreLayout).isShown());
        assertEquals("Green Grocer", store.getText().toString());
        // The basket badge counts the one pack of apples added above.
        assertEquals("1", StoreTest.badge(main));
        main.findViewById(R.id.changeStoreLayout).performClick();
        AppHost.settle(500);
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String stores = AppHost.dump(laidOut(list, 1920));
        // The store list offers the other nearby stores but not the current one.
        assertTrue(stores, stores.contains("Corner Bakery") && stores.contains("Night Chemist") && !stores.contains("Green Grocer"));
        tapRow(list, "Corner Bakery");
        // Switching store with a filled basket asks to clear it first.
        String dialog = latestDialog();
        assertTrue(dialog, dialog.contains(main.getString(R.string.title_clear_cart)));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        AppHost.settle(3000);
        // the header offers the stores near the address again, the one chosen now among the others
        assertTrue(main.findViewById(R.id.changeStoreLayout).isShown());
        assertEquals("Corner Bakery", store.getText().toString());
        assertEquals("store-bakery", model.activeService.getId());
        // After confirming, the basket is empty and the badge shows no count.
        assertTrue(model.isCartEmpty() && StoreTest.badge(main).isEmpty());
        String screen = AppHost.dump(rows(main));
        assertTrue(screen, screen.contains("Corner Bakery") && !screen.contains("Green Grocer"));
    }

    @Test
    public void withPickupOfferedTheFirstStartAsksDeliveryOrPickupOnce() throws Exception {
        Activity auth = AppHost.signIn("+447700900741");
        // Removing this preference makes the start act as the first one, so the delivery-or-pickup
        // screen opens.
        auth.getSharedPreferences("dravirel_preferences", 0).edit().remove("hasSelectedOrderProcess").commit(); // nothing chosen yet
        Intent next = shadowOf(auth).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.settle(4000);
        assertEquals(R.id.orderProcessFragment, ProductTest.destination(main));
        main.findViewById(R.id.pickupButton).performClick();
        AppHost.settle(3000);
        assertEquals(R.id.homeFragment, ProductTest.destination(main));
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.pickup)).isChecked());
        // the next start opens home in pickup mode at once
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.settle(4000);
        assertEquals(R.id.homeFragment, ProductTest.destination(main));
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.pickup)).isChecked());
    }
}
