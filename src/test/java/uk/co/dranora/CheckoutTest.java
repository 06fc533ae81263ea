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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The basket and checkout jobs, from the start, as a signed-in user with a basket. */
@RunWith(AppTestRunner.class)
public class CheckoutTest {

    /** Signs in and opens the main screen. */
    static Activity signedIn() throws Exception {
        Activity auth = AppHost.signIn("+447700900111");
        Intent next = shadowOf(auth).getNextStartedActivity();
        // location services are off: home asks to turn them on, the user declines and the market loads
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.settle(1000);
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + ask + " " + (ask == null ? "" : AppHost.dump(ask.getWindow().getDecorView())));
        if (ask != null && ask.isShowing() && ask.findViewById(R.id.cancelButton) != null) ask.findViewById(R.id.cancelButton).performClick();
        AppHost.settle(3000);
        return main;
    }

    static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The first shown view with {@code id} under {@code root}. */
    static View find(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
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
        RecyclerView stores = laidOut(main.findViewById(R.id.recyclerView)).findViewById(R.id.list);
        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle(2000);
        for (int i = 0; i < times; i++) {
            View cell = laidOut(AppHost.screen(main));
            View plus = find(cell, R.id.plusHitArea);
            (plus != null ? plus : find(cell, R.id.quickAddText)).performClick();
            AppHost.settle(600);
        }
        main.findViewById(R.id.containerBottom).performClick();
        AppHost.settle(1500);
        return main;
    }

    static String screen(Activity main) {
        return AppHost.dump(laidOut(AppHost.screen(main)));
    }

    /** The dialog on top, or null when none shows. */
    static android.app.Dialog dialog() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    static String dialogText() {
        android.app.Dialog d = dialog();
        return d == null ? "" : AppHost.dump(d.getWindow().getDecorView());
    }

    static ServicesModel model() {
        return ServicesModel.instance();
    }

    @Test
    public void basketShowsItsRowsAndHintsAndClears() throws Exception {
        AppHost.admin("hours/store-grocer/open");
        try {
            Activity main = withBasket(1);
            String basket = screen(main);
            assertTrue(basket, basket.contains("Gala apples (6)") && basket.contains("\"1 Item\"") && basket.contains("\"£ 2.40\"")
                    && basket.contains("Minimum charge for Green Grocer: £ 8.00"));
            find(main.findViewById(R.id.basket), R.id.subTitle).performClick();
            AppHost.settle(500);
            dialog().findViewById(R.id.confirmButton).performClick();
            AppHost.settle(500);
            assertTrue(model().getCart().isEmpty());
            assertEquals(View.VISIBLE, main.findViewById(R.id.emptyBasketWrapper).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.bottomBar).getVisibility());
        } finally {
            AppHost.admin("hours/store-grocer/seed");
        }
    }

    @Test
    public void checkoutBelowTheMinimumChargeIsRefused() throws Exception {
        AppHost.admin("hours/store-grocer/open");
        try {
            Activity main = withBasket(1);
            main.findViewById(R.id.bottomBar).performClick();
            AppHost.settle(500);
            assertEquals("Need to exceed minimum charge £ 8.00", ShadowToast.getTextOfLatestToast());
            assertEquals(R.id.basketFragment, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        } finally {
            AppHost.admin("hours/store-grocer/seed");
        }
    }

    @Test
    public void checkoutOfAClosedStoreIsRefused() throws Exception {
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
            assertTrue(checkout, checkout.contains("\"Sub total\"") && checkout.contains("\"£ 9.60\"")
                    && checkout.contains("\"Delivery fee\"") && checkout.contains("\"£ 2.50\"") && checkout.contains("\"£ 12.10\""));
            assertEquals("£ 12.10", ((TextView) main.findViewById(R.id.totalPrice)).getText().toString());
        } finally {
            AppHost.admin("hours/store-grocer/seed");
        }
    }
}
