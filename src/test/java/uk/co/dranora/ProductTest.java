/*
 * Robolectric tests that drive the product page as a user would, starting from a store, search or
 * signed-in screen, and check both what the screen shows and what the shared ServicesModel
 * singleton holds: basket counts, cart entries, favourites and notify-me ids. Each tap is followed
 * by AppHost.settle, so posted work, navigation and loading finish before anything is read. The
 * screen is read as text through AppHost.dump, which writes shown texts in double quotes, so
 * helpers match a label by searching for it quoted. Navigation outcomes are checked through the
 * current destination id of the nav host's controller.
 */
package uk.co.dranora;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.ui.model.ServicesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product page, from the start, against the stand-in server. */
@RunWith(AppTestRunner.class)
public class ProductTest {

    /** Opens the store named {@code store} and taps the card of {@code label}: its product page. */
    static Activity openProduct(String store, String label) throws Exception {
        Activity main = StoreTest.openStore(store);
        StoreTest.card(main, label).performClick();
        // The pause lets the navigation to the product page finish, so callers can read its
        // destination and views straight away.
        AppHost.settle(1500);
        return main;
    }

    static int destination(Activity main) {
        // Answers the id of the nav graph destination now shown, which tests compare with ids such
        // as R.id.productFragment or R.id.finalGridFragment.
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    static View page(Activity main) {
        // The nav host's content is laid out first, so dumps and id lookups on the page see its
        // laid-out children.
        return StoreTest.layout(main.findViewById(R.id.nav_host_fragment));
    }

    /** The customisation option labelled {@code label} on the product page. */
    static View option(Activity main, String label) {
        // Only rows the RecyclerView has attached as children are searched, so an option outside
        // the laid-out area is not found.
        RecyclerView list = StoreTest.layout((RecyclerView) main.findViewById(R.id.customizations));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The label is matched in quotes, as the dump writes texts, so a label that is only
            // part of a longer text does not match.
            if (AppHost.dump(row).contains("\"" + label + "\"")) return row;
        }
        // On a miss, the whole list's dump goes into the error and shows which options were there.
        throw new AssertionError(label + " not in\n" + AppHost.dump(list));
    }

    /** Opens the Corner Bakery's Pastries tab and the croissant's product page. */
    static Activity openCroissant() throws Exception {
        Activity main = StoreTest.openStore("Corner Bakery");
        // The croissant's card is under the Pastries tab, so the tab is tapped and settled before
        // the card is looked up.
        StoreTest.cellWithTextIn(main.findViewById(R.id.slidingTabs), "Pastries").performClick();
        AppHost.settle(1000);
        StoreTest.card(main, "Butter croissant").performClick();
        AppHost.settle(1500);
        return main;
    }

    static String text(Activity main, int id) {
        // The id is looked up under the current page rather than the whole activity, so the view
        // of the fragment now shown is read.
        return ((TextView) page(main).findViewById(id)).getText().toString();
    }

    static boolean checked(Activity main, String label) {
        // The checkbox is read as a CompoundButton, so its checked state is answered whatever its
        // concrete class.
        return ((android.widget.CompoundButton) option(main, label).findViewById(R.id.checkbox)).isChecked();
    }

    /** The screen of the latest dialog or sheet, laid out. */
    static View latestDialog() {
        // ShadowDialog answers the most recently shown dialog, and its decor view is laid out so
        // its contents can be dumped and searched.
        return StoreTest.layout(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Makes the running app a single-store build. This build is a marketplace (the bool singleStore is false and
     * MarketplaceApplication copies it into the services model); the product page's favourite and notify-me
     * controls are a single-store job, shown by the model's flag and tapped only under the bool, so after the app
     * has started the test sets both as a single-store build has them. Each bool in {@code otherwise} answers the
     * other way than this build sets it, as that build sets it too (e.g. showEta, false there).
     */
    static void singleStore(Activity main, int... otherwise) {
        ServicesModel.instance().singleStore = true;
        android.content.res.Resources base = main.getResources();
        // Replacing AppCompatActivity's mResources field makes main.getResources() answer the
        // wrapper below, so bools read through the activity after this call get the changed
        // values; the test calls this before it opens the page it affects.
        org.robolectric.util.ReflectionHelpers.setField(androidx.appcompat.app.AppCompatActivity.class, main, "mResources",
                new android.content.res.Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id) {
                        // singleStore is always true, and any other bool keeps its value unless it
                        // is listed in otherwise, where the inequality flips it. For example,
                        // showEta is false in this build and listed, so false != true gives true;
                        // an unlisted false bool gives false != false, which is false.
                        return id == R.bool.singleStore || super.getBoolean(id) != java.util.Arrays.stream(otherwise).anyMatch(b -> b == id);
                    }
                });
    }

    @Test
    public void tappingACardOpensItsProductPage() throws Exception {
        Activity main = openProduct("Green Grocer", "Gala apples (6)");
        assertEquals(R.id.productFragment, destination(main));
        String screen = AppHost.dump(page(main));
        // All three texts are checked in one assertion with the screen dump as its message, so a
        // failure prints the whole page.
        assertTrue(screen, screen.contains("Gala apples (6)") && screen.contains("Crisp and sweet.")
                && screen.contains("Add to basket"));
    }

    @Test
    public void productPageQuantityAndAddToBasket() throws Exception {
        Activity main = openProduct("Green Grocer", "Gala apples (6)");
        // Adding to the basket and then tapping the add control leave 2 of the product in the
        // basket, which the item counter and the basket badge both show; remove then brings it
        // back to 1.
        main.findViewById(R.id.addItem).performClick();
        AppHost.settle(300);
        main.findViewById(R.id.add).performClick();
        AppHost.settle(300);
        assertEquals(2, ServicesModel.instance().getBasketItemCountById("p-apple"));
        assertTrue(((TextView) main.findViewById(R.id.itemCount)).getText().toString().contains("2"));
        assertEquals("2", StoreTest.badge(main));
        main.findViewById(R.id.remove).performClick();
        AppHost.settle(300);
        assertEquals(1, ServicesModel.instance().getBasketItemCountById("p-apple"));
    }

    @Test
    public void aMissingRequiredChoiceIsRefused() throws Exception {
        Activity main = openProduct("Corner Bakery", "Sourdough loaf");
        // Adding the loaf without its choice puts nothing in the basket, shows a toast (only its
        // presence is checked) and keeps the product page open.
        main.findViewById(R.id.addItem).performClick();
        AppHost.settle(300);
        assertEquals(0, ServicesModel.instance().getBasketItemCountById("p-bread"));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.getTextOfLatestToast() != null);
        assertEquals(R.id.productFragment, destination(main));
        // Picking Sliced meets the choice, so the add then succeeds and returns to the store's
        // grid.
        option(main, "Sliced").findViewById(R.id.radioButton).performClick();
        AppHost.settle(300);
        main.findViewById(R.id.addItem).performClick();
        AppHost.settle(1000);
        assertEquals(1, ServicesModel.instance().getBasketItemCountById("p-bread"));
        assertEquals(R.id.finalGridFragment, destination(main));
    }

    @Test
    public void aCustomisedProductInTheBasketOffersRepeatOrNew() throws Exception {
        Activity main = StoreTest.openStore("Corner Bakery");
        // Quick add on a product with customisations opens its product page instead of adding, as
        // the destination check shows.
        StoreTest.row(main, "Sourdough loaf").findViewById(R.id.quickAddText).performClick();
        AppHost.settle(1500);
        assertEquals(R.id.productFragment, destination(main));
        option(main, "Sliced").findViewById(R.id.radioButton).performClick();
        main.findViewById(R.id.addItem).performClick();
        AppHost.settle(1500);
        // With a customised entry already in the basket, the row's plus opens a sheet instead of
        // adding; repeat adds another of the same, giving 2.
        StoreTest.row(main, "Sourdough loaf").findViewById(R.id.plusHitArea).performClick();
        AppHost.settle(1000);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.repeatButton).performClick();
        AppHost.settle(1000);
        assertEquals(2, ServicesModel.instance().getBasketItemCountById("p-bread"));
        assertEquals("2", StoreTest.counter(main, "Sourdough loaf"));
        // The sheet is opened again so that the recreate below happens while it shows.
        StoreTest.row(main, "Sourdough loaf").findViewById(R.id.plusHitArea).performClick();
        AppHost.settle(1000);
        main = AppHost.recreate(main); // turned while the sheet shows: it closes, and the user opens it again
        assertEquals("[]", AppHost.dialogs(main).toString());
        StoreTest.row(main, "Sourdough loaf").findViewById(R.id.plusHitArea).performClick();
        AppHost.settle(1000);
        // Add new from the sheet opens the product page, so a new customisation can be chosen.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.addNewButton).performClick();
        AppHost.settle(1500);
        assertEquals(R.id.productFragment, destination(main));
    }

    @Test
    public void customisationOptionsAndTheReplaceSheet() throws Exception {
        Activity main = openCroissant();
        // Jam and Sugar are ticked and Butter pat is added twice (quick add gives 1, the plus
        // makes 2), giving a total of £ 2.60 and a counter of 2.
        option(main, "Jam").findViewById(R.id.checkbox).performClick();
        option(main, "Butter pat").findViewById(R.id.quickAddText).performClick();
        option(main, "Butter pat").findViewById(R.id.plusImage).performClick();
        option(main, "Sugar").findViewById(R.id.checkbox).performClick();
        AppHost.settle(300);
        assertEquals("£ 2.60", text(main, R.id.priceText));
        assertEquals("2", ((TextView) option(main, "Butter pat").findViewById(R.id.itemCounterText)).getText().toString());
        // a second glaze goes over the group's limit of one: refused
        option(main, "Honey").findViewById(R.id.checkbox).performClick();
        AppHost.settle(300);
        assertEquals("You can choose up to 1 in Glaze", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(checked(main, "Sugar") && !checked(main, "Honey"));
        // The croissant goes into the basket with Jam, two Butter pats and Sugar.
        main.findViewById(R.id.addItem).performClick();
        AppHost.settle(1500);
        // opened again from the basket, another glaze offers to replace the one chosen
        main.findViewById(R.id.containerBottom).performClick();
        AppHost.settle(1500);
        // Tapping the croissant in the basket reopens its product page with the saved choices,
        // which makes the next glaze tap a replace case.
        StoreTest.cellWithText(page(main), "Butter croissant").findViewById(R.id.image).performClick();
        AppHost.settle(1500);
        assertEquals(R.id.productFragment, destination(main));
        option(main, "Honey").findViewById(R.id.checkbox).performClick();
        AppHost.settle(500);
        // The sheet names the glaze already chosen, Sugar, and replace swaps it: Honey is ticked,
        // Sugar is cleared and the price rises by 20p, from £ 2.60 to £ 2.80.
        View sheet = latestDialog();
        assertTrue(AppHost.dump(sheet), AppHost.dump(sheet).contains("\"Sugar\""));
        sheet.findViewById(R.id.replace).performClick();
        AppHost.settle(500);
        assertTrue(checked(main, "Honey") && !checked(main, "Sugar"));
        assertEquals("£ 2.80", text(main, R.id.priceText));
        // With Honey chosen, tapping Sugar goes over the limit again and brings up the replace
        // sheet, which the recreate below must close.
        option(main, "Sugar").findViewById(R.id.checkbox).performClick();
        AppHost.settle(500);
        assertEquals("[]", AppHost.dialogs(AppHost.recreate(main)).toString()); // turned while it shows: it closes
    }

    @Test
    public void additivesAndAllergensPopup() throws Exception {
        Activity main = openProduct("Green Grocer", "Gala apples (6)");
        // The apples show no additives button, so the popup is checked on milk instead, reached by
        // going back and through the Dairy tab.
        assertEquals(View.GONE, main.findViewById(R.id.additivesButton).getVisibility());
        main.onBackPressed();
        AppHost.settle(1000);
        StoreTest.cellWithTextIn(main.findViewById(R.id.slidingTabs), "Dairy").performClick();
        AppHost.settle(1000);
        StoreTest.card(main, "Whole milk 1l").performClick();
        AppHost.settle(1500);
        main.findViewById(R.id.additivesButton).performClick();
        AppHost.settle(500);
        String popup = AppHost.dump(latestDialog());
        // The order of the indices proves the layout: the Additives heading, then None, then the
        // Allergens heading, then Milk. A missing text gives -1 and fails one of the comparisons.
        int additives = popup.indexOf("\"Additives\""), allergens = popup.indexOf("\"Allergens\"");
        assertTrue(popup, additives >= 0 && additives < popup.indexOf("\"None\"")
                && popup.indexOf("\"None\"") < allergens && allergens < popup.indexOf("\"Milk\""));
    }

    @Test
    public void viewTheStoreFromTheProductPage() throws Exception {
        Activity main = openProduct("Corner Bakery", "Sourdough loaf");
        // View store leaves the product page for the store's grid, whose header must name the
        // store.
        main.findViewById(R.id.viewStoreButton).performClick();
        AppHost.settle(2000);
        assertEquals(R.id.finalGridFragment, destination(main));
        String header = AppHost.dump(main.findViewById(R.id.header));
        assertTrue(header, header.contains("Corner Bakery"));
    }

    @Test
    public void aStoreThatDoesNotCoverTheAddressIsNotOpened() throws Exception {
        // the market marks the products of stores that do not reach the address; none reaches Paris
        AppHost.admin("coverage/1");
        // The location is set before the store is opened and cleared in finally, so later tests in
        // the same JVM do not see it.
        System.setProperty("app.location", "48.8566,2.3522");
        try {
            Activity main = openProduct("Corner Bakery", "Sourdough loaf");
            main.findViewById(R.id.viewStoreButton).performClick();
            AppHost.settle(1000);
            // The exact toast refuses the store, and the product page stays open.
            assertEquals("You can’t view this store as it doesn’t cover your address.", String.valueOf(ShadowToast.getTextOfLatestToast()));
            assertEquals(R.id.productFragment, destination(main));
        } finally {
            System.clearProperty("app.location");
        }
    }

    @Test
    public void relatedSameCategoryAndSameBrandLists() throws Exception {
        Activity main = openProduct("Green Grocer", "Gala apples (6)");
        // Each of the three related lists must be visible, include the oranges and leave out the
        // milk, which is under another tab.
        for (int id : new int[]{R.id.relatedProducts, R.id.relatedSubcategories, R.id.relatedSupplier}) {
            View list = main.findViewById(id);
            String shown = AppHost.dump(list);
            assertTrue(shown, list.getVisibility() == View.VISIBLE && shown.contains("Oranges (4)") && !shown.contains("Whole milk"));
        }
        assertTrue(AppHost.dump(main.findViewById(R.id.relatedSupplier)).contains("\"Same brand\""));
        // Tapping a related item opens its own product page, so the label changes to the oranges.
        StoreTest.cellWithText(StoreTest.layout((View) main.findViewById(R.id.relatedSupplier)), "Oranges (4)").findViewById(R.id.image).performClick();
        AppHost.settle(1500);
        assertEquals("Oranges (4)", text(main, R.id.label));
    }

    @Test
    public void anOutOfStockItemOffersItsAlternativesOnACollectionScreen() throws Exception {
        Activity main = SearchTest.openSearch(null);
        SearchTest.type(main, "cream");
        View row = StoreTest.cellWithText(SearchTest.page(main).findViewById(R.id.searchList), "Hand cream");
        // Quick add on the out-of-stock hand cream opens a collection titled with its name instead
        // of adding it, and the collection lists other products but not the cream.
        row.findViewById(R.id.quickAddText).performClick();
        AppHost.settle(1500);
        assertEquals(R.id.productCollectionFragment, destination(main));
        assertTrue(AppHost.dump(page(main)), AppHost.dump(page(main)).contains("#title \"Hand cream\""));
        String shown = AppHost.dump(page(main).findViewById(R.id.productListView));
        assertTrue(shown, shown.contains("Olive oil soap") && shown.contains("Fabric plasters (20)") && !shown.contains("\"Hand cream\""));
        StoreTest.cellWithText(page(main), "Fabric plasters (20)").findViewById(R.id.image).performClick();
        AppHost.settle(1500);
        assertEquals(R.id.productFragment, destination(main));
        assertEquals("Fabric plasters (20)", text(main, R.id.label));
        // Opening an alternative reaches its product page, and the cream has never been put in the
        // basket.
        assertEquals(0, ServicesModel.instance().getBasketItemCountById("p-cream"));
    }

    @Test
    public void specialInstructionsAndTheImageGallery() throws Exception {
        Activity main = openCroissant();
        ((TextView) main.findViewById(R.id.specialInstructions)).setText("Warm it up");
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.imagePager);
        // The croissant has two gallery images: the pager's adapter counts both and the indicator
        // is shown.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.indicator).getVisibility());
        // Tapping the first image starts SharedElementLaunchedActivity, carrying the image's URL
        // in the imageUrl extra.
        StoreTest.layout(pager).getChildAt(0).findViewById(R.id.image).performClick();
        AppHost.settle(500);
        android.content.Intent image = shadowOf(main).getNextStartedActivity();
        assertEquals(com.dravirel.module.activities.SharedElementLaunchedActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringExtra("imageUrl"), image.getStringExtra("imageUrl").startsWith("croissant-"));
        main.findViewById(R.id.addItem).performClick();
        AppHost.settle(1500);
        // The instructions typed before adding are carried on the cart entry, read here from the
        // first entry.
        assertEquals("Warm it up", ServicesModel.instance().getCart().get(0).getSpecialInstructions());
    }

    @Test
    public void aCustomisedVariantIsRemovedFromTheBasket() throws Exception {
        Activity main = openCroissant(); // another product in the basket too
        main.findViewById(R.id.addItem).performClick();
        AppHost.settle(1500);
        StoreTest.cellWithTextIn(main.findViewById(R.id.slidingTabs), "Bread").performClick();
        AppHost.settle(1000);
        // The first pass finds the plus hidden, as no loaf is in the basket yet, and uses quick
        // add; the second finds it visible and goes through the sheet's add new. Each pass then
        // picks its slicing and adds the loaf.
        for (String choice : new String[]{"Sliced", "Whole"}) {
            View plus = StoreTest.row(main, "Sourdough loaf").findViewById(R.id.plusHitArea);
            if (plus.getVisibility() == View.VISIBLE) {
                plus.performClick();
                AppHost.settle(1000);
                latestDialog().findViewById(R.id.addNewButton).performClick();
            } else {
                StoreTest.row(main, "Sourdough loaf").findViewById(R.id.quickAddText).performClick();
            }
            AppHost.settle(1500);
            option(main, choice).findViewById(R.id.radioButton).performClick();
            main.findViewById(R.id.addItem).performClick();
            AppHost.settle(1500);
        }
        // The croissant plus one entry per slicing make 3 cart entries.
        assertEquals(3, ServicesModel.instance().getCart().size());
        // Minus on a row with two variants opens a sheet for picking which one to take off.
        StoreTest.row(main, "Sourdough loaf").findViewById(R.id.minusHitArea).performClick();
        AppHost.settle(1000);
        main = AppHost.recreate(main); // turned while the sheet shows: it closes, and the user opens it again
        assertEquals("[]", AppHost.dialogs(main).toString());
        StoreTest.row(main, "Sourdough loaf").findViewById(R.id.minusHitArea).performClick();
        AppHost.settle(1000);
        // The sheet lists only the loaf's 2 variants; taking off the first (Sliced) leaves 2 cart
        // entries, with Whole as the loaf's only one.
        RecyclerView variants = latestDialog().findViewById(R.id.recyclerView);
        assertEquals(2, variants.getChildCount());
        variants.getChildAt(0).findViewById(R.id.minusHitArea).performClick();
        AppHost.settle(1000);
        assertEquals(2, ServicesModel.instance().getCart().size());
        assertEquals("Slicing: Whole", ServicesModel.instance().getBasketItemsById("p-bread").get(0).getSelectedCustomizations());
        String left = AppHost.dump(StoreTest.layout(variants));
        assertTrue(left, variants.getChildCount() == 1 && !left.contains("Butter croissant"));
        // Taking off the last variant leaves only the croissant in the cart.
        variants.getChildAt(0).findViewById(R.id.minusHitArea).performClick();
        AppHost.settle(1000);
        assertEquals(1, ServicesModel.instance().getCart().size());
        assertEquals("[]", AppHost.dialogs(main).toString()); // the last variant gone, the sheet closes
    }

    @Test
    public void favouriteAndNotifyMeFromTheProductPage() throws Exception {
        Activity main = CheckoutTest.signedIn();
        FavouritesTest.openStore(main, 0);
        singleStore(main);
        StoreTest.card(main, "Gala apples (6)").performClick();
        AppHost.settle(1500);
        // The heart shows and responds only once the build is single-store; tapping it selects the
        // heart and stores p-apple both in the model and in the server's favourites list for this
        // user.
        View heart = page(main).findViewById(R.id.favorite_layout);
        assertTrue(heart.getVisibility() == View.VISIBLE && !heart.isSelected());
        heart.performClick();
        AppHost.settle(1000);
        assertTrue(heart.isSelected() && ServicesModel.instance().favoriteIds.contains("p-apple"));
        assertTrue(AppHost.admin("list/+447700900111/favorites").contains("p-apple"));
        // the out-of-stock oranges, from the page's same-brand list
        StoreTest.cellWithText(StoreTest.layout((View) main.findViewById(R.id.relatedSupplier)), "Oranges (4)").findViewById(R.id.image).performClick();
        AppHost.settle(1500);
        View bell = page(main).findViewById(R.id.notify_layout);
        assertFalse(bell.isSelected());
        bell.performClick();
        // The bell shows a stock note, checked by waiting for its text, and records the oranges in
        // the model and on the server.
        assertTrue(ProfileTest.shows(main, main.getString(R.string.notify_stock_note)));
        assertTrue(bell.isSelected() && ServicesModel.instance().notifyProductsIds.contains("p-orange"));
        assertTrue(AppHost.admin("list/+447700900111/notifyProducts").contains("p-orange"));
    }
}
