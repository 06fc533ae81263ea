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
import static org.junit.Assert.assertTrue;

/** The product page, from the start, against the stand-in server. */
@RunWith(AppTestRunner.class)
public class ProductTest {

    /** Opens the store named {@code store} and taps the card of {@code label}: its product page. */
    static Activity openProduct(String store, String label) throws Exception {
        Activity main = StoreTest.openStore(store);
        StoreTest.card(main, label).performClick();
        AppHost.settle(1500);
        return main;
    }

    static int destination(Activity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    static View page(Activity main) {
        return StoreTest.layout(main.findViewById(R.id.nav_host_fragment));
    }

    /** The customisation option labelled {@code label} on the product page. */
    static View option(Activity main, String label) {
        RecyclerView list = StoreTest.layout((RecyclerView) main.findViewById(R.id.customizations));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppHost.dump(row).contains("\"" + label + "\"")) return row;
        }
        throw new AssertionError(label + " not in\n" + AppHost.dump(list));
    }

    @Test
    public void tappingACardOpensItsProductPage() throws Exception {
        Activity main = openProduct("Green Grocer", "Gala apples (6)");
        assertEquals(R.id.productFragment, destination(main));
        String screen = AppHost.dump(page(main));
        assertTrue(screen, screen.contains("Gala apples (6)") && screen.contains("Crisp and sweet.")
                && screen.contains("Add to basket"));
    }

    @Test
    public void productPageQuantityAndAddToBasket() throws Exception {
        Activity main = openProduct("Green Grocer", "Gala apples (6)");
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
        main.findViewById(R.id.addItem).performClick();
        AppHost.settle(300);
        assertEquals(0, ServicesModel.instance().getBasketItemCountById("p-bread"));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.getTextOfLatestToast() != null);
        assertEquals(R.id.productFragment, destination(main));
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
        StoreTest.row(main, "Sourdough loaf").findViewById(R.id.quickAddText).performClick();
        AppHost.settle(1500);
        assertEquals(R.id.productFragment, destination(main));
        option(main, "Sliced").findViewById(R.id.radioButton).performClick();
        main.findViewById(R.id.addItem).performClick();
        AppHost.settle(1500);
        StoreTest.row(main, "Sourdough loaf").findViewById(R.id.plusHitArea).performClick();
        AppHost.settle(1000);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.repeatButton).performClick();
        AppHost.settle(1000);
        assertEquals(2, ServicesModel.instance().getBasketItemCountById("p-bread"));
        assertEquals("2", StoreTest.counter(main, "Sourdough loaf"));
        StoreTest.row(main, "Sourdough loaf").findViewById(R.id.plusHitArea).performClick();
        AppHost.settle(1000);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.addNewButton).performClick();
        AppHost.settle(1500);
        assertEquals(R.id.productFragment, destination(main));
    }
}
