/*
 * Opens a store from the home feed or the search through AppHost, then checks its header, category
 * tabs, product grid and basket counts. openStore reaches the store, and layout gives views a
 * fixed 1080 by 1920 size so RecyclerView rows exist. grid takes the ViewPager page tagged with
 * the current item, while row and card find a product cell by its label. counter and badge read
 * counts only when they are visible. The basket lives in ServicesModel.instance(), which openStore
 * clears first. The last test opens a store link on AuthActivity and follows it to MainActivity.
 */
package uk.co.dranora;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravirel.module.MainActivity;
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;
import com.dravirel.module.ui.model.ServicesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A store's menu and its product cards, from the start, against the stand-in server. */
@RunWith(AppTestRunner.class)
public class StoreTest {

    /** Browses as a guest and opens the home feed's store row {@code row} (none if negative). */
    static Activity openStore(int row) throws Exception {
        // A fresh install: the basket a previous test in this JVM filled goes.
        ServicesModel.instance().clearCart(true);
        // Browse on the splash queues MainActivity. It is built from that exact intent and given
        // 4000 to load the home feed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = AppHost.launch(3000);
        splash.findViewById(R.id.browseButton).performClick();
        AppHost.settle(500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.settle(4000);
        // A negative row stops at the home screen. openStore(String) uses this before searching.
        if (row < 0) return main;
        // The feed's outer list is laid out first so its inner store list exists. A row that is
        // still not bound gives a null holder, and the dump is thrown instead.
        RecyclerView stores = layout(main.findViewById(R.id.recyclerView)).findViewById(R.id.list);
        RecyclerView.ViewHolder store = stores.findViewHolderForAdapterPosition(row);
        if (store == null) throw new AssertionError(AppHost.dump(main.findViewById(R.id.recyclerView)));
        store.itemView.performClick();
        AppHost.settle(2000);
        return main;
    }

    /** Browses as a guest, types {@code name} into the home search and taps that store's row. */
    static Activity openStore(String name) throws Exception {
        Activity main = openStore(-1);
        ((TextView) main.findViewById(R.id.searchField)).setText(name);
        AppHost.settle(1000);
        // The search results list is laid out after the typed text has had time to settle,
        // otherwise it has no child cells to search.
        RecyclerView found = layout((RecyclerView) main.findViewById(R.id.recyclerViewSearch));
        View cell = cellWithText(found, name);
        if (cell == null) throw new AssertionError(name + " not in\n" + AppHost.dump(found));
        cell.performClick();
        AppHost.settle(2000);
        return main;
    }

    /** The list cell (a child of a RecyclerView) under {@code root} showing {@code text}. */
    static View cellWithText(View root, String text) {
        java.util.ArrayList<View> views = new java.util.ArrayList<>();
        // findViewsWithText matches text that merely contains the query, ignoring case. So a
        // search for "Oranges" also finds "Oranges (4)", and the exact check below skips it.
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (!text.contentEquals(((TextView) view).getText())) continue;
            while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            // A match with no RecyclerView above it is skipped. The method returns null when no
            // exact match sits in a list.
            if (view.getParent() instanceof RecyclerView) return view;
        }
        return null;
    }

    /** Lays {@code view} out as on a phone screen. */
    static <T extends View> T layout(T view) {
        // EXACTLY specs force the full 1080 by 1920 size whatever the view asks for, so children
        // are laid out as on a phone.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The product grid of the store's page now shown. */
    static RecyclerView grid(Activity main) {
        ViewPager pager = main.findViewById(R.id.pager);
        // findViewWithTag compares with equals, so this finds the page whose tag equals the
        // current item index. That page is then treated as the product grid.
        View page = pager.findViewWithTag(pager.getCurrentItem());
        return layout((RecyclerView) page);
    }

    /** The card of the product labelled {@code label} in the grid shown. */
    static View card(Activity main, String label) {
        return row(main, label).findViewById(R.id.image);
    }

    /** The grid row of the product labelled {@code label}. */
    static View row(Activity main, String label) {
        RecyclerView grid = grid(main);
        // Only children that exist after layout are searched, so a product scrolled past the
        // laid-out area leads to an AssertionError with the grid's dump.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            TextView name = cell.findViewById(R.id.label);
            if (name != null && label.contentEquals(name.getText())) return cell;
        }
        throw new AssertionError(label + " not in\n" + AppHost.dump(grid));
    }

    @Test
    public void storeMenuShowsCategoryTabsAndProducts() throws Exception {
        Activity main = openStore(0);
        String header = AppHost.dump(main.findViewById(R.id.header));
        assertTrue(header, header.contains("Green Grocer") && header.contains("Organic"));
        String tabs = AppHost.dump(main.findViewById(R.id.slidingTabs));
        assertTrue(tabs, tabs.contains("Fruit") && tabs.contains("Dairy"));
        String page = AppHost.dump(grid(main));
        assertTrue(page, page.contains("Gala apples (6)") && page.contains("Oranges (4)") && !page.contains("Whole milk"));
        // With indexOf equal to lastIndexOf, "Oranges (4)" occurs exactly once in the dump, so the
        // product is not shown twice.
        assertEquals(page, page.indexOf("Oranges (4)"), page.lastIndexOf("Oranges (4)"));
    }

    @Test
    public void aStoreWhoseMenuComesAsItemsShowsThemByCategory() throws Exception {
        Activity main = openStore("Night Chemist");
        String shown = AppHost.dump(main.findViewById(R.id.slidingTabs)) + AppHost.dump(grid(main));
        assertTrue(shown, shown.contains("Personal care") && shown.contains("Hand cream")
                && shown.contains("Olive oil soap") && shown.contains("Fabric plasters (20)"));
        row(main, "Olive oil soap").findViewById(R.id.quickAddText).performClick();
        AppHost.settle(300);
        // The quick-add tap must put one of product "p-soap" in the basket and show 1 on its card.
        assertEquals(1, ServicesModel.instance().getBasketItemCountById("p-soap"));
        assertEquals("1", counter(main, "Olive oil soap"));
    }

    @Test
    public void plusAndMinusOnACardChangeTheBasket() throws Exception {
        Activity main = openStore(0);
        // Quick add gives 1, plus gives 2 and minus gives 1 again. The card counter and the
        // navigation badge must follow the model each time.
        row(main, "Gala apples (6)").findViewById(R.id.quickAddText).performClick();
        AppHost.settle(300);
        row(main, "Gala apples (6)").findViewById(R.id.plusHitArea).performClick();
        AppHost.settle(300);
        ServicesModel model = ServicesModel.instance();
        assertEquals(2, model.getBasketItemCountById("p-apple"));
        assertEquals("2", counter(main, "Gala apples (6)"));
        assertEquals("2", badge(main));
        row(main, "Gala apples (6)").findViewById(R.id.minusHitArea).performClick();
        AppHost.settle(300);
        assertEquals(1, model.getBasketItemCountById("p-apple"));
        assertEquals("1", counter(main, "Gala apples (6)"));
        assertEquals("1", badge(main));
    }

    @Test
    public void aTabSwitchesTheCategory() throws Exception {
        Activity main = openStore(0);
        // cellWithTextIn climbs to the nearest ancestor with a click listener, which is the tab
        // itself rather than its label.
        View tab = cellWithTextIn(main.findViewById(R.id.slidingTabs), "Dairy");
        tab.performClick();
        AppHost.settle(1000);
        String page = AppHost.dump(grid(main));
        assertTrue(page, page.contains("Whole milk 1l") && !page.contains("Gala apples"));
        assertEquals("Dairy", ((TextView) main.findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void theBottomCartBarOpensTheBasket() throws Exception {
        Activity main = openStore(0);
        row(main, "Gala apples (6)").findViewById(R.id.quickAddText).performClick();
        AppHost.settle(300);
        main.findViewById(R.id.containerBottom).performClick();
        AppHost.settle(1500);
        // After the bottom bar is clicked, ProductTest.destination(main) must equal
        // R.id.basketFragment.
        assertEquals(R.id.basketFragment, ProductTest.destination(main));
    }

    @Test
    public void theSubcategoryPopupNamesEachSubcategory() throws Exception {
        Activity main = HomeTest.signedIn("+447700900710");
        RecyclerView stores = HomeTest.rows(main).findViewById(R.id.list);
        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle(2000);
        main.findViewById(R.id.subcategoriesButton).performClick();
        AppHost.settle(1000);
        android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView rows = layout((RecyclerView) popup.findViewById(R.id.list));
        String shown = AppHost.dump(rows);
        // The popup list must have exactly two rows, and the quotes make Apples and Citrus match
        // whole shown strings.
        assertTrue(shown, rows.getChildCount() == 2 && shown.contains("\"Apples\"") && shown.contains("\"Citrus\""));
        // The first row's icon must have a controller attached.
        assertTrue(((com.facebook.drawee.view.SimpleDraweeView) rows.getChildAt(0).findViewById(R.id.icon)).hasController());
        cellWithText(rows, "Citrus").performClick();
        AppHost.settle(1000);
        assertTrue(!popup.isShowing());
        assertTrue(AppHost.dump(grid(main)).contains("Oranges (4)"));
    }

    /** The clickable view under {@code root} that holds the text {@code text}. */
    static View cellWithTextIn(View root, String text) {
        java.util.ArrayList<View> views = new java.util.ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            while (view != root && !view.hasOnClickListeners()) view = (View) view.getParent();
            if (view != root) return view;
        }
        throw new AssertionError(text + " not in\n" + AppHost.dump(root));
    }

    /** The count shown on a product's card. */
    static String counter(Activity main, String label) {
        TextView counter = row(main, label).findViewById(R.id.itemCounterText);
        // A hidden counter reads as empty, so text left in a view that is not visible cannot pass
        // for a count.
        return counter.getVisibility() == View.VISIBLE ? counter.getText().toString() : "";
    }

    /** The count on the basket tab of the navigation bar. */
    static String badge(Activity main) {
        TextView count = main.findViewById(R.id.navigationBar).findViewById(R.id.totalItems);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    @Test
    public void aTappedLinkToAStoreOpensTheAppOnThatStore() throws Exception {
        Activity home = AppHost.signInToMain("+447700900742", false, 4000).pause().stop().get(); // the user leaves for another app
        // A VIEW intent in the BROWSABLE category for a store URL must resolve to AuthActivity
        // under the manifest's intent filters.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://localhost/store/store-chemist"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo target = home.getPackageManager().resolveActivity(link, 0);
        assertEquals(AuthActivity.class.getName(), target.activityInfo.name);
        Activity auth = Robolectric.buildActivity(AuthActivity.class, link).setup().get();
        AppHost.settle(3000);
        Intent next;
        do {
            // Intents with no component, or for another activity, are skipped until the
            // MainActivity intent turns up. That intent is used to build the screen the link
            // should open.
            next = shadowOf(auth).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(MainActivity.class.getName())));
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.settle(3000);
        // The link must leave MainActivity on R.id.finalGridFragment.
        assertEquals(R.id.finalGridFragment, ProductTest.destination(main));
    }
}
