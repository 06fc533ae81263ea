/*
 * Exercises order screens against the test server at app.baseUrl. Each test signs in, places
 * orders by POST to placeOrder with the user's token, and moves them forward with the server's
 * admin advance call. The order is then opened through the recent orders tab, the order history or
 * a navigation destination. Tests check what the screen shows and what serverOrder reports
 * afterwards. The signed-in controller is kept in a static field, so the @After method can stop it
 * and empty the basket between tests. Layout helpers measure views at phone size so RecyclerView
 * rows and view dumps exist.
 */
package uk.co.dranora;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.MainActivity;
import com.dravirel.module.presentation.order.OrderDetailsFragment;
import com.dravirel.module.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders: details and live status, driver, cancel, repeat, recent orders, history, rating, contact. */
@RunWith(AppTestRunner.class)
public class OrdersTest {

    private static org.robolectric.android.controller.ActivityController<MainActivity> controller;

    /** Stops the test's main screen, so it no longer takes the app's events, and empties its basket. */
    @org.junit.After
    public void stopMainScreen() {
        // The field is null when a test failed before signing in; the basket is emptied in either
        // case.
        if (controller != null) {
            controller.pause().stop();
            controller = null;
        }
        com.dravirel.module.ui.model.ServicesModel.instance().clearCart(true);
    }

    /** The product ids in the basket. */
    private static java.util.Set<String> basket() {
        // A TreeSet sorts and removes duplicates, so the string is stable: apples and milk give
        // [p-apple, p-milk] whatever their order in the cart.
        java.util.Set<String> ids = new java.util.TreeSet<>();
        for (com.dravirel.module.pojos.services.MenuItemObject item : com.dravirel.module.ui.model.ServicesModel.instance().getCart()) {
            ids.add(item.id);
        }
        return ids;
    }

    /** Signs in from the start and opens the main screen. */
    private static Activity signedIn() throws Exception {
        // Every test in this class signs in with this one number.
        controller = AppHost.signInToMain("+447700900123", true, 1000);
        return controller.get();
    }

    /** Places an order for the signed-in user as checkout sends it; answers its uid. */
    private static String placeOrder(boolean delivery) throws Exception {
        // The order is three apples and two milk from store-grocer, paid in cash, with a delivery
        // point at 51.52,-0.12. theDriverShowsOnTheMap expects a marker at that point. Three
        // apples at 2.40 give the 7.20 that the details test checks.
        String body = "{\"storeId\":\"store-grocer\",\"hasDelivery\":" + delivery
                + ",\"items\":[{\"id\":\"p-apple\",\"quantity\":3},{\"id\":\"p-milk\",\"quantity\":2}]"
                + ",\"dynamicDeliveryParam\":{\"deliveryLat\":51.52,\"deliveryLon\":-0.12},\"paymentOption\":\"CASH\"}";
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("app.baseUrl") + "api/market/app/placeOrder").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", "Bearer " + AppUtils.jwtToken);
        // Closing the stream finishes the request body before getInputStream reads the answer.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // An HTTP error status makes getInputStream throw, which fails the test.
        String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().get("uid").getAsString();
    }

    /**
     * Measures and lays out at a fixed 1080×1920. Without this, a view that is not in a real
     * window has no size, and a RecyclerView binds no rows.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Opens the recent orders tab and taps the first order. */
    private static Activity openOrder(Activity main) {
        // searchButton opens recent orders. Callers place their order beforehand, then the row at
        // position 0 is tapped.
        main.findViewById(R.id.searchButton).performClick();
        AppHost.settle(2000);
        RecyclerView list = main.findViewById(R.id.recyclerViewOrders);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle(2000);
        return main;
    }

    /** The screen's view tree, laid out as on a phone. */
    private static String screen(Activity main) {
        View root = AppHost.screen(main);
        // Lays the screen out 6000 px tall, so long scrolling content is all measured and ends up
        // in the dump.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return AppHost.dump(root);
    }

    /** The dialog or sheet on top, laid out. */
    private static android.app.Dialog dialog() {
        // getLatestDialog answers the dialog shown most recently. Its decor view is laid out so
        // that lists inside it bind rows.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        layout(dialog.getWindow().getDecorView());
        return dialog;
    }

    private static int destination(Activity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private static OrderDetailsFragment details(Activity main) {
        // The nav host's primary navigation fragment is the destination showing now. The cast
        // needs the order details screen to be on top.
        androidx.fragment.app.Fragment host = ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (OrderDetailsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Posts to the stand-in server's {@code path} as the signed-in user; answers the JSON. */
    private static com.google.gson.JsonObject post(String path) throws Exception {
        // No request body is sent; only the path and the bearer token choose what the server
        // answers.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("app.baseUrl") + "api/market/app/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", "Bearer " + AppUtils.jwtToken);
        return com.google.gson.JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The order as the stand-in server reports it now. */
    private static com.google.gson.JsonObject serverOrder(String uid) throws Exception {
        return post("getOrderDetails/" + uid);
    }

    /** Moves the order on to delivered. */
    private static void deliver(String uid) throws Exception {
        // Three advances move a new order through received, confirmed and on the way, to
        // delivered; the first two of these are the statuses the details test sees.
        for (int i = 0; i < 3; i++) {
            AppHost.admin("advance/" + uid);
        }
    }

    /** Switches home to pickup, so repeating an order needs no delivery address. */
    private static void pickup(Activity main) {
        main.findViewById(R.id.pickup).performClick();
        AppHost.settle(2000);
    }

    /** Taps the speed dial's action {@code id} on the order screen. */
    private static void dial(Activity main, int id) {
        // The speed dial must be opened before its actions can be clicked. Each action is a
        // FabWithLabelView, and its inner fab takes the click.
        com.leinardi.android.speeddial.SpeedDialView speedDial = main.findViewById(R.id.speedDial);
        speedDial.open();
        ((com.leinardi.android.speeddial.FabWithLabelView) speedDial.findViewById(id)).getFab().performClick();
        AppHost.settle(500);
    }

    @Test
    public void detailsFollowTheStatusByPollingAndPush() throws Exception {
        Activity main = signedIn();
        String uid = placeOrder(true);
        openOrder(main);
        assertEquals(R.id.orderDetailsFragment, destination(main));
        String text = screen(main);
        assertTrue(text, text.contains("Order received") && !text.contains("Order confirmed")
                && text.contains("Gala apples (6)") && text.contains("x3") && text.contains("7.20")
                && text.contains("VAT (20.00%)"));
        // the server moves the order on: the screen's polling picks it up
        AppHost.admin("advance/" + uid);
        // An 11 s settle lets the details screen's polling pick up the advance before the dump is
        // read.
        AppHost.settle(11000);
        text = screen(main);
        assertTrue(text, text.contains("Order confirmed") && !text.contains("On the way"));
        // the push for the order, as the messaging service gets it, refreshes the screen at once
        AppHost.admin("advance/" + uid);
        // Builds a push as the messaging service receives it (type ORDERS, data the uid) and
        // passes it straight to onMessageReceived. The screen must show On the way after only 1.5
        // s of settling.
        com.google.firebase.messaging.RemoteMessage push = new com.google.firebase.messaging.RemoteMessage.Builder("standin@fcm")
                .addData("type", "ORDERS").addData("data", uid).addData("title", "Your order").addData("message", "On the way").build();
        Robolectric.buildService(com.dravirel.module.components.MyFcmListenerService.class).create().get().onMessageReceived(push);
        AppHost.settle(1500);
        text = screen(main);
        assertTrue(text, text.contains("On the way"));
    }

    @Test
    public void theDriverShowsOnTheMap() throws Exception {
        Activity main = signedIn();
        String uid = placeOrder(true);
        // Two advances put the order on the way, the state in which the driver's location is
        // fetched.
        AppHost.admin("advance/" + uid);
        AppHost.admin("advance/" + uid);
        openOrder(main);
        AppHost.settle(11000);
        com.google.android.gms.maps.GoogleMap map = details(main).dravirelMap;
        // The driver's coordinates come from the server's workerLocation endpoint for worker-1.
        // Every marker must have an icon, and the markers must include both the customer and the
        // driver.
        com.google.gson.JsonObject driver = post("workerLocation/" + uid + "/worker-1").getAsJsonObject("latLon");
        java.util.List<String> positions = new java.util.ArrayList<>();
        for (com.google.android.gms.maps.model.Marker marker : map.getMarkers()) {
            positions.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
            assertTrue(marker.getIcon() != null);
        }
        assertTrue(positions.toString(), positions.contains("51.52,-0.12")
                && positions.contains(driver.get("latitude").getAsDouble() + "," + driver.get("longitude").getAsDouble()));
        // the camera fits the customer and the driver
        com.google.android.gms.maps.model.LatLng target = map.getCameraPosition().target;
        // The camera is centred halfway between the customer and the driver. With the driver at
        // 51.50, the target latitude is (51.52 + 51.50) / 2 = 51.51, within 1e-6.
        assertEquals((51.52 + driver.get("latitude").getAsDouble()) / 2, target.latitude, 1e-6);
        // the header opens the map full screen; close brings the order back
        main.findViewById(R.id.headerView).performClick();
        AppHost.settle(300);
        // The full-screen map hides the scroll view and turns on scroll gestures; the close button
        // brings the scroll view back.
        assertEquals(View.GONE, main.findViewById(R.id.scrollView).getVisibility());
        assertTrue(map.getUiSettings().isScrollGesturesEnabled());
        main.findViewById(R.id.closeButton).performClick();
        AppHost.settle(300);
        assertEquals(View.VISIBLE, main.findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void cancellingNeedsAReason() throws Exception {
        Activity main = signedIn();
        String uid = placeOrder(true);
        openOrder(main);
        main.findViewById(R.id.cancelOrderButton).performClick();
        AppHost.settle(500);
        android.app.Dialog sheet = dialog();
        // Confirming with an empty reason shows the hint toast, keeps the sheet open and leaves
        // the server order uncancelled.
        sheet.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(500);
        assertEquals(main.getString(R.string.hint_enter_reason), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        assertTrue(!serverOrder(uid).get("statusCanceled").getAsBoolean());
        ((EditText) sheet.findViewById(R.id.reasonText)).setText("Ordered by mistake");
        // With a reason, the server marks the order cancelled and stores the text. The sheet
        // closes, the screen shows Order cancelled and the cancel button is gone.
        sheet.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(2000);
        assertTrue(!sheet.isShowing());
        String text = screen(main);
        assertTrue(text, text.contains("Order cancelled"));
        assertEquals(View.GONE, main.findViewById(R.id.cancelOrderButton).getVisibility());
        com.google.gson.JsonObject order = serverOrder(uid);
        assertTrue(order.get("statusCanceled").getAsBoolean());
        assertEquals("Ordered by mistake", order.get("cancelationReason").getAsString());
    }

    @Test
    public void repeatingADeliveredOrderFillsTheBasket() throws Exception {
        Activity main = signedIn();
        pickup(main);
        deliver(placeOrder(true));
        openOrder(main);
        // repeatOrder copies the delivered order's items into the basket and navigates to it.
        main.findViewById(R.id.repeatOrder).performClick();
        AppHost.settle(3000);
        assertEquals(R.id.basketFragment, destination(main));
        assertEquals("[p-apple, p-milk]", basket().toString());
    }

    @Test
    public void recentOrdersReorderADeliveredOrder() throws Exception {
        Activity main = signedIn();
        pickup(main);
        String uid = placeOrder(true);
        deliver(uid);
        // The total is formatted to two decimals in the default locale, and the first row of
        // recent orders must contain it.
        String total = String.format("%.2f", serverOrder(uid).get("total").getAsDouble());
        main.findViewById(R.id.searchButton).performClick();
        AppHost.settle(2000);
        RecyclerView list = main.findViewById(R.id.recyclerViewOrders);
        layout(list);
        String text = AppHost.dump(list.getChildAt(0));
        assertTrue(text, text.contains("Green Grocer") && text.contains(total));
        // The reorder button inside row 0 fills the basket and opens it without going through the
        // details screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buttonReorder).performClick();
        AppHost.settle(3000);
        assertEquals(R.id.basketFragment, destination(main));
        assertEquals("[p-apple, p-milk]", basket().toString());
    }

    @Test
    public void orderHistoryOpensAnOrder() throws Exception {
        Activity main = signedIn();
        // A pickup order. The history row must show its total after a pound sign and a space.
        String total = String.format("%.2f", serverOrder(placeOrder(false)).get("total").getAsDouble());
        main.findViewById(R.id.profileButton).performClick();
        AppHost.settle(2000);
        main.findViewById(R.id.viewAll).performClick();
        AppHost.settle(2000);
        assertEquals(R.id.orderHistoryFragment, destination(main));
        RecyclerView list = main.findViewById(R.id.list);
        layout(list);
        String text = AppHost.dump(list.getChildAt(0));
        assertTrue(text, text.contains("Green Grocer") && text.contains("£ " + total));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle(2000);
        assertEquals(R.id.orderDetailsFragment, destination(main));
        text = screen(main);
        assertTrue(text, text.contains("Whole milk 1l"));
    }

    @Test
    public void ratingADeliveredOrder() throws Exception {
        Activity main = signedIn();
        String uid = placeOrder(true);
        deliver(uid);
        openOrder(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.feedbackLayout).getVisibility());
        main.findViewById(R.id.feedbackLayout).performClick();
        AppHost.settle(2000);
        android.app.Dialog sheet = dialog();
        String text = AppHost.dump(sheet.getWindow().getDecorView());
        assertTrue(text, text.contains("How was Green Grocer?") && text.contains("Whole milk 1l") && text.contains("Would you order again?"));
        // no rating yet, then one star with no comment: both refused
        sheet.findViewById(R.id.submitButton).performClick();
        AppHost.settle(300);
        // Submitting with no stars is refused with the rate_store toast.
        assertEquals(main.getString(R.string.rate_store), ShadowToast.getTextOfLatestToast());
        android.view.ViewGroup stars = sheet.findViewById(R.id.storeRatingLayout);
        // Star children count from 0, so child 0 is one star and child 3 is four. One star with no
        // comment is refused and the sheet stays open. With four stars the predefined reasons list
        // Fast delivery and not Late.
        stars.getChildAt(0).performClick();
        sheet.findViewById(R.id.submitButton).performClick();
        AppHost.settle(300);
        assertEquals(main.getString(R.string.please_enter_some_comments), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        // four stars, a reason, a product's stars, the question and a comment
        stars.getChildAt(3).performClick();
        AppHost.settle(300);
        RecyclerView reasons = sheet.findViewById(R.id.recyclerViewPredefinedComments);
        layout(reasons);
        text = AppHost.dump(reasons);
        assertTrue(text, text.contains("Fast delivery") && !text.contains("Late"));
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView products = sheet.findViewById(R.id.recyclerViewRateProducts);
        layout(products);
        ((android.view.ViewGroup) products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ratingView)).getChildAt(4).performClick();
        RecyclerView questions = sheet.findViewById(R.id.recyclerViewRateQuestions);
        layout(questions);
        questions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewLike).performClick();
        ((EditText) sheet.findViewById(R.id.editTextStoreComments)).setText("Quick and friendly");
        sheet.findViewById(R.id.submitButton).performClick();
        AppHost.settle(2000);
        assertTrue(!sheet.isShowing());
        com.google.gson.JsonObject order = serverOrder(uid);
        // The server must hold rating 4, the comment, the reason pf-fast, a product rating of 5
        // (child 4 of that product's stars) and one questionnaire answer. After that the feedback
        // entry is gone.
        assertEquals(4.0, order.get("rating").getAsDouble(), 0);
        assertEquals("Quick and friendly", order.get("ratingComment").getAsString());
        assertEquals("pf-fast", order.getAsJsonArray("predefinedFeedback").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(5.0, order.getAsJsonArray("productsRatings").get(0).getAsJsonObject().get("rating").getAsDouble(), 0);
        assertEquals(1, order.getAsJsonArray("questionnaire").size());
        assertEquals(View.GONE, main.findViewById(R.id.feedbackLayout).getVisibility());
    }

    @Test
    public void contactingSupportAndTheDriver() throws Exception {
        // CALL_PHONE is granted before the screen opens, so the dial actions can start tel:
        // intents.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        Activity main = signedIn();
        String uid = placeOrder(true);
        AppHost.admin("advance/" + uid);
        AppHost.admin("advance/" + uid);
        openOrder(main);
        AppHost.settle(11000);
        // support phone: a chooser with the store's number, which is then dialled
        dial(main, R.id.fab_support);
        androidx.appcompat.app.AlertDialog numbers = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The support action lists the store's numbers in a dialog. Clicking item 0 starts a tel:
        // intent for the first number.
        assertEquals("+441234000001", numbers.getListView().getAdapter().getItem(0).toString());
        numbers.getListView().performItemClick(null, 0, 0);
        AppHost.settle(300);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals("tel:+441234000001", call.getDataString());
        // the driver
        dial(main, R.id.fab_driver);
        // The driver's expected number is the same one this class signs in with.
        assertEquals("tel:+447700900123", shadowOf(main).getNextStartedActivity().getDataString());
        // WhatsApp with the support number
        dial(main, R.id.fab_whatsapp);
        Intent whatsApp = shadowOf(main).getNextStartedActivity();
        // This intent's data must carry the support number's digits, with no plus sign.
        assertTrue(whatsApp.toString(), whatsApp.getDataString().contains("441234567890"));
        // e-mail to support
        dial(main, R.id.fab_email);
        Intent email = shadowOf(main).getNextStartedActivity();
        assertEquals("help@example.test", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // chat with support: the chat SDK's screen opens
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens opened on the way
        }
        dial(main, R.id.fab_chat);
        assertEquals(com.dranebex.ui.KusChatActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // comments: refused when empty, sent when written
        dial(main, R.id.fab_feedback);
        android.app.Dialog popup = dialog();
        // An empty comment leaves the popup open; once text is written, confirming closes it.
        popup.findViewById(R.id.confirmButton).performClick();
        assertTrue(popup.isShowing());
        ((EditText) popup.findViewById(R.id.feedbackText)).setText("The rider was great");
        popup.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(1000);
        assertTrue(!popup.isShowing());
    }

    @Test
    public void referAFriendAndDirectionsToTheStore() throws Exception {
        Activity main = signedIn();
        placeOrder(false);
        openOrder(main);
        // The refer button starts a chooser wrapping a text intent, and its text must begin with
        // the invite wording.
        main.findViewById(R.id.referButton).performClick();
        AppHost.settle(300);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).startsWith("Invite a friend and you both get"));
        // a maps app is installed: directions open it at the store
        android.content.ComponentName maps = new android.content.ComponentName("com.example.maps", "com.example.maps.MapActivity");
        // Registers an activity with a geo: filter, so the directions intent resolves. The geo URI
        // must start with the store's coordinates.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(maps);
        android.content.IntentFilter geo = new android.content.IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(maps, geo);
        main.findViewById(R.id.layoutDirections).performClick();
        AppHost.settle(300);
        Intent directions = shadowOf(main).getNextStartedActivity();
        assertTrue(directions.getDataString(), directions.getDataString().startsWith("geo:51.5101,-0.134"));
    }

    @Test
    public void choosingPickupAsTheOrderType() throws Exception {
        Activity main = signedIn();
        // nothing in the app opens this screen; it is reached by its destination
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.orderProcessFragment);
        AppHost.settle(1000);
        // Choosing pickup returns to home, switches ServicesModel away from delivery, and stores
        // hasSelectedOrderProcess as true and isDelivery as false.
        main.findViewById(R.id.pickupButton).performClick();
        AppHost.settle(1000);
        assertEquals(R.id.homeFragment, destination(main));
        assertTrue(!com.dravirel.module.ui.model.ServicesModel.instance().isDelivery());
        android.content.SharedPreferences prefs = main.getSharedPreferences("dravirel_preferences", android.content.Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("hasSelectedOrderProcess", false));
        assertTrue(!prefs.getBoolean("isDelivery", true));
    }
}
