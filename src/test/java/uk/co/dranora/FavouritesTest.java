/*
 * Tests, through the app's screens, that a signed-in user can favourite a store, ask to be told
 * when a product is back, and see favourite products grouped by store. The static helpers open a
 * store from the home feed, read the header heart's tint, find the page a pager shows and open the
 * favourites tab, and the HomeTest and StoreTest helpers are reused across tests. Each test
 * changes state in the app, calls restart() to build a fresh main screen from the next started
 * intent, and checks the change is still there. Every helper settles after a tap, so assertions
 * read the screen only after the app has handled the tap.
 */
package uk.co.dranora;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.MainActivity;
import com.dravirel.module.ui.model.ServicesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourite stores and products and the notify-me list of a signed-in user, from the start. */
@RunWith(AppTestRunner.class)
public class FavouritesTest {

    /** Taps the home feed's store row {@code row}. */
    static void openStore(Activity main, int row) {
        // The store list is nested inside the home feed and may not be bound yet, so this retries
        // up to ten times, settling 500 ms each time, and then fails with a dump of the screen.
        RecyclerView stores = StoreTest.layout(main.findViewById(R.id.recyclerView)).findViewById(R.id.list);
        for (int wait = 0; stores == null && wait < 10; wait++) {
            AppHost.settle(500);
            stores = StoreTest.layout(main.findViewById(R.id.recyclerView)).findViewById(R.id.list);
        }
        if (stores == null) throw new AssertionError(AppHost.dump(AppHost.screen(main)));
        // findViewHolderForAdapterPosition only finds rows that the layout above has bound, so row
        // must be on screen.
        stores.findViewHolderForAdapterPosition(row).itemView.performClick();
        AppHost.settle(2000);
    }

    /** The heart's colour in the store header. */
    static int heart(Activity main) {
        ImageView heart = main.findViewById(R.id.favoriteBox);
        // The tests compare this tint against color_light_grey (off) and favoriteFillColor (on).
        return ImageViewCompat.getImageTintList(heart).getDefaultColor();
    }

    /** The page {@code pager} shows. */
    static View shownPage(ViewPager pager) {
        StoreTest.layout(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // This assumes the pages sit side by side, each one pager-width wide: with a width of
            // 1080 and item 1 shown, the child whose left edge is at 1080 is picked. The layout
            // call above sets those left edges.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        }
        throw new AssertionError(AppHost.dump(pager));
    }

    /** The screen now shown, laid out. */
    static String screen(Activity main) {
        return AppHost.dump(StoreTest.layout(AppHost.screen(main)));
    }

    /** Starts the app again, as after the user closed it: the signed-in user lands on a fresh main screen. */
    static Activity restart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Drains the intents already queued, so the next started activity read below is the one
        // this launch starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens started so far
        }
        AppHost.launch(3000);
        // MainActivity is built from the intent the launched screen started, as a real start would
        // do.
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AppHost.settle(1000);
        // location services are still off: the user declines to turn them on again
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        AppHost.settle(3000);
        return main;
    }

    /** The favourite stores list of the navigation bar's favourites tab. */
    static RecyclerView favouriteStores(Activity main) {
        main.findViewById(R.id.favoritesButton).performClick();
        AppHost.settle(1000);
        // Checks the navigation reached the favourite stores screen before its list is read.
        assertEquals(R.id.favoriteStoresFragment, ProductTest.destination(main));
        return StoreTest.layout((RecyclerView) main.findViewById(R.id.recyclerViewFavoriteStore));
    }

    @Test
    public void aStoreFavouritedFromItsHeaderIsListedInFavouriteStores() throws Exception {
        Activity main = CheckoutTest.signedIn();
        openStore(main, 0);
        assertEquals(main.getColor(R.color.color_light_grey), heart(main));
        main.findViewById(R.id.favoriteBox).performClick();
        AppHost.settle(500);
        assertEquals(main.getColor(R.color.favoriteFillColor), heart(main));
        String list = AppHost.dump(favouriteStores(main));
        // Only the store tapped at row 0 is listed, not the other store in the feed.
        assertTrue(list, list.contains("Green Grocer") && !list.contains("Corner Bakery"));
        // the server keeps it: after a restart the list and the heart show it still
        main = restart();
        RecyclerView stores = favouriteStores(main);
        assertEquals(AppHost.dump(stores), 1, stores.getAdapter().getItemCount());
        // Opens the favourite store from the list after the restart. The heart must still be
        // filled, which shows the favourite was loaded rather than kept in memory.
        stores.getChildAt(0).performClick();
        AppHost.settle(2000);
        assertEquals(main.getColor(R.color.favoriteFillColor), heart(main));
        main.findViewById(R.id.favoriteBox).performClick();
        AppHost.settle(500);
        assertEquals(main.getColor(R.color.color_light_grey), heart(main));
        // Unfavouriting from the header removes the store from the list.
        assertEquals(0, favouriteStores(main).getAdapter().getItemCount());
    }

    @Test
    public void notifyMeOnACardTogglesTheBellAndListsTheItemInMyNotifyMeItems() throws Exception {
        Activity main = CheckoutTest.signedIn();
        openStore(main, 0);
        // The selected state of the bell's layout is what the test reads as "on".
        assertFalse(StoreTest.row(main, "Oranges (4)").findViewById(R.id.notify_btn_layout).isSelected());
        StoreTest.row(main, "Oranges (4)").findViewById(R.id.notify_me_button).performClick();
        assertTrue(ProfileTest.shows(main, main.getString(R.string.notify_stock_note)));
        assertTrue(StoreTest.row(main, "Oranges (4)").findViewById(R.id.notify_btn_layout).isSelected());
        // the server keeps it: after a restart the profile's notify-me items list it
        main = restart();
        main.findViewById(R.id.profileButton).performClick();
        AppHost.settle(1000);
        assertEquals(R.id.notifyMeItemsFragment, ProfileTest.tapRow(main, R.id.notifyMeLayout));
        String list = screen(main);
        assertTrue(list, list.contains("Oranges (4)") && !list.contains("Gala apples"));
        assertEquals(View.GONE, main.findViewById(R.id.notifyItems).getVisibility());
        // tapped again on the card, the bell goes off and the list empties
        main.findViewById(R.id.homeButton).performClick();
        AppHost.settle(1000);
        openStore(main, 0);
        StoreTest.row(main, "Oranges (4)").findViewById(R.id.notify_me_button).performClick();
        AppHost.settle(1000);
        assertFalse(StoreTest.row(main, "Oranges (4)").findViewById(R.id.notify_btn_layout).isSelected());
        main.findViewById(R.id.profileButton).performClick();
        AppHost.settle(1000);
        ProfileTest.tapRow(main, R.id.notifyMeLayout);
        assertEquals(View.VISIBLE, main.findViewById(R.id.notifyItems).getVisibility());
    }

    @Test
    public void favouriteProductsAreListedByStore() throws Exception {
        // These two admin calls mark one product from each store as a favourite for the account
        // that signs in below, before the app starts.
        AppHost.admin("favorite/447700900703/p-apple");
        AppHost.admin("favorite/447700900703/p-bread");
        Activity main = ProfileTest.profile("+447700900703");
        assertEquals(R.id.favoritesFragment, ProfileTest.tapRow(main, R.id.favoriteLayout));
        String tabs = AppHost.dump(main.findViewById(R.id.slidingTabs));
        assertTrue(tabs, tabs.contains("Green Grocer") && tabs.contains("Corner Bakery"));
        ViewPager pager = main.findViewById(R.id.favorites_pager);
        String page = AppHost.dump(shownPage(pager));
        // The first tab's page holds only that store's product.
        assertTrue(page, page.contains("Gala apples (6)") && !page.contains("Sourdough loaf"));
        // Tapping the second store's tab moves the pager, so shownPage now returns that store's
        // page.
        StoreTest.cellWithTextIn(main.findViewById(R.id.slidingTabs), "Corner Bakery").performClick();
        AppHost.settle(500);
        page = AppHost.dump(shownPage(pager));
        assertTrue(page, page.contains("Sourdough loaf"));
    }
}
