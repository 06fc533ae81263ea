/*
 * Opens search, either from a store's search box or from the nav bar, and checks what typing,
 * chips, collections and the no-match row do. openSearch overloads narrow to the three-argument
 * form, which starts as a guest or signs in, builds MainActivity from the intent the first screen
 * started, taps a store on the home row and then its search box. Results are read by dumping views
 * after laidOut has measured and laid them out at a fixed size, which makes RecyclerViews bind
 * their rows. SearchTabBuild changes one resource boolean for the single test that names it in
 * @Config.
 */
package uk.co.dranora;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.MainActivity;
import com.dravirel.module.ui.model.ServicesModel;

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

/** Search, reached from a store's search box, against the stand-in server. */
@RunWith(AppTestRunner.class)
public class SearchTest {

    /** Browses as a guest, or signs {@code phone} in, then opens the search box of the store without a menu. */
    static Activity openSearch(String phone) throws Exception {
        // A no-op callback: nothing runs between sign-in and the main screen.
        return openSearch(phone, () -> null);
    }

    /** As {@link #openSearch(String)}, running {@code beforeMain} once signed in, before the main screen starts. */
    static Activity openSearch(String phone, java.util.concurrent.Callable<?> beforeMain) throws Exception {
        // Night Chemist is the store used when none is named.
        return openSearch(phone, beforeMain, "Night Chemist");
    }

    /** As {@link #openSearch(String, java.util.concurrent.Callable)}, in the store called {@code store}. */
    static Activity openSearch(String phone, java.util.concurrent.Callable<?> beforeMain, String store) throws Exception {
        // Granted before the app starts, so the first screens run with location permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash;
        // A null phone takes the guest path; beforeMain is never called there.
        if (phone == null) {
            splash = AppHost.launch(3000);
            splash.findViewById(R.id.browseButton).performClick();
            AppHost.settle(500);
        } else {
            splash = AppHost.signIn(phone);
            // Runs after sign-in but before MainActivity is built, so what it sets up is there
            // when the main screen loads; its result is ignored and any exception fails the test.
            beforeMain.call();
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.settle(4000);
        tapStore(main, store);
        AppHost.settle(2000);
        View box = main.findViewById(R.id.searchBox);
        // On a missing search box the error carries a dump of the whole screen.
        if (box == null) throw new AssertionError(AppHost.dump(AppHost.screen(main)));
        box.performClick();
        AppHost.settle(1000);
        assertEquals(R.id.searchFragment,
                Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        return main;
    }

    /** Scrolls the home's store row to the store called {@code name} and taps it. */
    private static void tapStore(Activity main, String name) {
        // The home screen's outer list is laid out first so the inner store row (R.id.list) exists
        // to be found.
        RecyclerView stores = laidOut(main.findViewById(R.id.recyclerView)).findViewById(R.id.list);
        if (stores == null) throw new AssertionError(AppHost.dump(AppHost.screen(main)));
        // Rows off screen have no view holder, so each position is scrolled to and laid out again
        // before asking for its holder; a null holder is skipped.
        for (int i = 0; i < stores.getAdapter().getItemCount(); i++) {
            stores.scrollToPosition(i);
            laidOut(main.findViewById(R.id.recyclerView));
            RecyclerView.ViewHolder row = stores.findViewHolderForAdapterPosition(i);
            // Matches on the row's dumped text containing the name, so the first row whose text
            // includes it is tapped.
            if (row != null && AppHost.dump(row.itemView).contains(name)) {
                row.itemView.performClick();
                return;
            }
        }
        // Reached only when no position matched; the dump of the store row shows what was there.
        throw new AssertionError(name + " not in\n" + AppHost.dump(stores));
    }

    private static View laidOut(View view) {
        // EXACTLY 1080 by 1920 px forces a full measure and layout whatever the view's layout
        // params; the same view is returned so calls can chain.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The view of the search screen now shown. */
    static View page(Activity main) {
        // The nav host's primary navigation fragment is the destination on top, so this follows
        // navigation: after a tap to another screen it returns that screen's view.
        return ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().getView();
    }

    static String type(Activity main, String text) {
        ((EditText) page(main).findViewById(R.id.searchProducts)).setText(text);
        // The wait lets the query's results arrive before the list is laid out and dumped.
        AppHost.settle(1500);
        return AppHost.dump(laidOut(page(main).findViewById(R.id.searchList)));
    }

    @Test
    public void typingFindsTheStoresProducts() throws Exception {
        Activity main = openSearch(null);
        String found = type(main, "soap");
        assertTrue(found, found.contains("Olive oil soap") && !found.contains("Fabric plasters"));
        RecyclerView list = page(main).findViewById(R.id.searchList);
        assertEquals(2, list.getAdapter().getItemCount()); // the product and the suggest row
    }

    /** Taps the popular-search chip {@code word}: the list of what it found. */
    private static String tapChip(Activity main, String word) {
        RecyclerView chips = (RecyclerView) laidOut(page(main).findViewById(R.id.popularSearchesView));
        for (int i = 0; i < chips.getChildCount(); i++) {
            // The dump is searched for the word between double quotes rather than the bare word.
            if (AppHost.dump(chips.getChildAt(i)).contains("\"" + word + "\"")) {
                chips.getChildAt(i).performClick();
            }
        }
        AppHost.settle(1500);
        // A chip tap must also put its word into the search field.
        assertEquals(word, ((EditText) page(main).findViewById(R.id.searchProducts)).getText().toString());
        return AppHost.dump(laidOut(page(main).findViewById(R.id.searchList)));
    }

    @Test
    public void aPopularSearchChipRunsItsSearch() throws Exception {
        Activity main = openSearch(null);
        String found = tapChip(main, "soap");
        assertTrue(found, found.contains("Olive oil soap"));
    }

    @Test
    public void aStoreWhoseMenuCameWithTheMarketFindsItsProducts() throws Exception {
        // Green Grocer replaces the default store; its chip search must find products too.
        Activity main = openSearch(null, () -> null, "Green Grocer");
        String found = tapChip(main, "milk");
        assertTrue(found, found.contains("Whole milk 1l"));
    }

    /** The resources of a build whose nav bar opens search (bool showRecentOrdersTab false); this build's say true. */
    @Implements(android.content.res.Resources.class)
    public static class SearchTabBuild extends org.robolectric.shadows.ShadowResources {
        /**
         * Robolectric injects the Resources instance this shadow stands behind, used to call the
         * real method.
         */
        @RealObject
        android.content.res.Resources real;

        @Implementation
        protected boolean getBoolean(int id) {
            // For showRecentOrdersTab the && stops at false without asking the real resources; any
            // other id goes to the real getBoolean, so only that one flag changes.
            return id != R.bool.showRecentOrdersTab && Shadow.<Boolean, android.content.res.Resources>directlyOn(real, android.content.res.Resources.class, "getBoolean", ReflectionHelpers.ClassParameter.from(int.class, id));
        }
    }

    @Test
    @Config(shadows = SearchTabBuild.class)
    public void theNavBarsSearchFindsStores() throws Exception {
        // The guest start is repeated here because the nav bar's search button is used rather than
        // a store's search box.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = AppHost.launch(3000);
        splash.findViewById(R.id.browseButton).performClick();
        AppHost.settle(500);
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        AppHost.settle(4000);
        main.findViewById(R.id.searchButton).performClick();
        AppHost.settle(1000);
        assertEquals(R.id.searchFragment, ProductTest.destination(main));
        String found = type(main, "bak");
        // bak matches Corner Bakery and must not bring back Green Grocer, so the results are
        // filtered stores.
        assertTrue(found, found.contains("Corner Bakery") && !found.contains("Green Grocer"));
    }

    @Test
    public void aSearchWithNoMatchShowsOnlyTheSuggestRowWhichSendsASuggestion() throws Exception {
        // Signed in because the suggestion is checked afterwards on the server under this phone
        // number.
        Activity main = openSearch("+447700900801");
        // A matching search first, so the no-match list below is shown to replace real results.
        String found = type(main, "soap");
        assertTrue(found, found.contains("Olive oil soap"));
        found = type(main, "zzq");
        RecyclerView list = page(main).findViewById(R.id.searchList);
        // With no match the list holds only the suggest row: one item.
        assertTrue(found, !found.contains("Olive oil soap") && list.getAdapter().getItemCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle(500);
        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.feedbackText)).setText("Lavender soap please");
        popup.findViewById(R.id.confirmButton).performClick();
        assertTrue(ProfileTest.shows(main, main.getString(R.string.thank_you_for_feedback)));
        assertTrue(!popup.isShowing());
        // The server's feedback record for this number must hold the typed text.
        assertTrue(AppHost.admin("feedback/+447700900801").contains("Lavender soap please"));
    }

    @Test
    public void frequentlyOrderedItemsAreListedAndCleared() throws Exception {
        // the user ordered apples before (from another device)
        Activity main = openSearch("+447700900111", MainShellTest::placeOrder);
        // frequently ordered is a single-store job and this build is a marketplace: the test makes the started
        // app a single-store one, and the user opens the search again
        ServicesModel.instance().singleStore = true;
        // Back and reopening search builds the search screen again, so it reads singleStore as now
        // set.
        main.onBackPressed();
        AppHost.settle(1000);
        main.findViewById(R.id.searchBox).performClick();
        AppHost.settle(1000);
        View promo = page(main).findViewById(R.id.promoListView);
        String shown = AppHost.dump(laidOut(promo));
        // The list needs the order that placeOrder made before the main screen started.
        assertTrue(shown, promo.getVisibility() == View.VISIBLE && shown.contains("Frequently ordered") && shown.contains("Gala apples (6)"));
        promo.findViewById(R.id.subTitle).performClick();
        AppHost.settle(500);
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.dump(confirm.getWindow().getDecorView()).contains(main.getString(R.string.are_you_sure_clear_recent)));
        // Confirming the dialog clears the list both on screen, where it is hidden, and on the
        // server, which then returns an empty JSON array.
        confirm.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(1000);
        assertEquals(View.GONE, promo.getVisibility());
        assertEquals("[]", AppHost.admin("list/+447700900111/frequentlyOrdered"));
    }

    @Test
    public void searchPageCollectionsOpenTheirScreenAndTheirProducts() throws Exception {
        Activity main = openSearch(null);
        View collections = laidOut(page(main).findViewById(R.id.popularCollectionList));
        String shown = AppHost.dump(collections);
        assertTrue(shown, collections.getVisibility() == View.VISIBLE && shown.contains("Popular picks") && shown.contains("Fresh pastries"));
        // View all opens the collection's own screen; tapping a collection's image opens its
        // product grid.
        collections.findViewById(R.id.viewAll).performClick();
        AppHost.settle(1500);
        assertEquals(R.id.searchPageCollectionFragment, ProductTest.destination(main));
        View screen = laidOut(page(main));
        assertEquals("Popular picks", ((android.widget.TextView) screen.findViewById(R.id.title)).getText().toString());
        StoreTest.cellWithText(screen, "Fresh pastries").findViewById(R.id.image).performClick();
        AppHost.settle(2000);
        assertEquals(R.id.finalGridFragment, ProductTest.destination(main));
        String grid = AppHost.dump(StoreTest.grid(main));
        // The grid holds only that collection's products.
        assertTrue(grid, grid.contains("Butter croissant") && !grid.contains("Sourdough loaf"));
    }
}
