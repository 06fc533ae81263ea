/*
 * Drives the app's main screen under Robolectric and checks tabs, guest sign-in prompts, badges,
 * broadcasts, environment switching, in-app updates, locale and opening links. A test reaches the
 * screen either as a guest, through the splash screen's browse button (browse), or as a signed-in
 * user through AppHost. In both cases MainActivity is built from the intent the previous screen
 * recorded. tap and destination read the NavController of nav_host_fragment to learn which
 * fragment is showing. Server data is created over HTTP at the app.baseUrl system property with
 * the token in AppUtils.jwtToken, so placeOrder needs an earlier sign-in. Tests that change shared
 * singletons (ServicesModel, AppUpdateManagerFactory, the default Locale, server languages)
 * restore them in finally blocks.
 */
package uk.co.dranora;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dravirel.module.MainActivity;
import com.dravirel.module.ui.components.NavigationBar;
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dravirel.module.pojos.DifferedLink;
import com.dravirel.module.presentation.wallet.WalletSharedViewModel;
import com.dravirel.module.ui.model.EventManager;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.ActionEnum;
import com.dravirel.module.utils.AppUtils;
import com.dravirel.module.utils.NotificationsKeys;
import com.freshchat.consumer.sdk.Freshchat;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's shell, reached through Browse as a guest. */
@RunWith(AppTestRunner.class)
public class MainShellTest {

    /**
     * Answers only the activity; tests that must pause and resume the screen call browse instead,
     * to keep its controller.
     */
    private static Activity browseAsGuest() throws Exception {
        return browse().get();
    }

    private static ActivityController<MainActivity> browse() throws Exception {
        // Location is granted before the splash launches, so both the splash and the main screen
        // start with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = AppHost.launch(3000);
        splash.findViewById(R.id.browseButton).performClick();
        AppHost.settle(500);
        // The browse click is only recorded on the splash's shadow as a started intent. Building
        // MainActivity from that intent keeps any extras the splash put on it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // setup() takes the activity through create, start, resume and visible, so the navigation
        // host exists before tap looks it up.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        AppHost.settle(2000);
        return main;
    }

    /**
     * Clicks the view, lets the app settle, then answers the current destination id. If the click
     * shows a dialog instead of navigating, the id stays that of the screen already showing, which
     * the guest tests depend on.
     */
    private static int tap(Activity main, int id) {
        main.findViewById(id).performClick();
        AppHost.settle(1500);
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        return nav.getCurrentDestination().getId();
    }

    @Test
    public void tabsOpenTheirScreensAsAGuest() throws Exception {
        Activity main = browseAsGuest();
        NavigationBar bar = main.findViewById(R.id.navigationBar);
        assertEquals(R.id.recentOrdersFragment, tap(main, R.id.searchButton));
        // The bar's selected index follows the tab: 1 after search, 0 after home.
        assertEquals(1, bar.getSelectedIndex());
        assertEquals(R.id.homeFragment, tap(main, R.id.homeButton));
        assertEquals(0, bar.getSelectedIndex());
    }

    @Test
    public void favouritesAndCartAsAGuestAskToSignIn() throws Exception {
        Activity main = browseAsGuest();
        // Each button is closed to guests. After a tap the destination must still be home and a
        // sign-in dialog must be showing. Cancelling the dialog must close it before the next
        // button is tried.
        for (int id : new int[] {R.id.favoritesButton, R.id.cart}) {
            assertEquals(R.id.homeFragment, tap(main, id));
            android.app.Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            prompt.findViewById(R.id.cancelButton).performClick();
            AppHost.settle(300);
            assertTrue(!prompt.isShowing());
        }
    }

    @Test
    public void profileAsAGuestAsksToSignInThenOpensTheSignInScreen() throws Exception {
        Activity main = browseAsGuest();
        tap(main, R.id.profileButton);
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Confirming the prompt leaves the guest session: the activity records a start of
        // AuthActivity and is finishing.
        prompt.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(300);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /**
     * Used only by aSignedInRestartOpensTheMainScreenByItself. Every other signed-in test passes
     * its own number, so each one gets a separate user.
     */
    private static final String PHONE = "+447700900555";

    /** Signs in (a new user for each phone number) with the app's phone screens and opens the main screen it starts. */
    private static ActivityController<MainActivity> signedIn(String phone) throws Exception {
        return AppHost.signInToMain(phone, false, 2500);
    }

    /** Leaves the main screen and comes back to it, as a user switching apps does. */
    private static void pauseAndResume(ActivityController<MainActivity> controller, long settle) {
        // Runs the whole lifecycle path of an app switch. The tests below use it to make the
        // activity reload its orders and check how old its data is.
        controller.pause().stop().restart().resume();
        AppHost.settle(settle);
    }

    /**
     * A null current destination would throw a NullPointerException here rather than fail an
     * assertion.
     */
    private static int destination(Activity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /** Places an order for the signed-in user on the server, as from another device with the same account. */
    static String placeOrder() throws Exception {
        // The path is appended straight after the app.baseUrl property, so that value must end
        // with a slash.
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL(System.getProperty("app.baseUrl") + "api/market/app/placeOrder").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // AppUtils.jwtToken is only set once a sign-in has run, so this call must come after
        // signedIn or AppHost.signIn.
        connection.setRequestProperty("Authorization", "Bearer " + AppUtils.jwtToken);
        // The order is one item of apples at 2.40 from store-grocer for collection (hasDelivery
        // false). The server's JSON answer must carry the new order's uid.
        connection.getOutputStream().write(("{\"storeId\":\"store-grocer\",\"hasDelivery\":false,"
                + "\"items\":[{\"id\":\"p-apple\",\"marketProductItemId\":\"p-apple\",\"label\":\"Gala apples (6)\",\"quantity\":1,"
                + "\"itemPrice\":2.4,\"totalPrice\":2.4,\"collectionName\":\"Fruit\",\"category\":\"cat-fruit\"}]}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // getInputStream sends the request; an HTTP error status makes it throw an IOException,
        // which fails the test instead of answering a uid.
        try (java.io.InputStream in = connection.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8))
                    .getAsJsonObject().get("uid").getAsString();
        }
    }

    @Test
    public void aSignedInRestartOpensTheMainScreenByItself() throws Exception {
        AppHost.signIn(PHONE);
        Application app = RuntimeEnvironment.getApplication();
        // Drains every intent recorded so far on the application, so the next read can only be the
        // one the relaunched splash starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the main screen the sign-in opened
        }
        Activity again = AppHost.launch(4000);
        // With a stored session the splash keeps its content invisible, starts MainActivity by
        // itself and finishes.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.content).getVisibility());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void cartWithoutAStoreShowsTheToast() throws Exception {
        MainActivity main = signedIn("+447700900601").get();
        TextView badge = main.findViewById(R.id.totalItems);
        // A new user's cart is empty, so the total-items badge starts gone.
        assertEquals(View.GONE, badge.getVisibility());
        main.findViewById(R.id.cart).performClick();
        AppHost.settle(500);
        // With no store chosen, the cart button shows this toast and leaves navigation on home.
        assertEquals(main.getString(R.string.you_have_not_selected_store), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.homeFragment, destination(main));
    }

    @Test
    public void theBarsSlideAwayAndBackAndTheVerifiedLabelFollowsTheUser() throws Exception {
        MainActivity main = signedIn("+447700900602").get();
        View bar = main.findViewById(R.id.navigationBar);
        View label = main.findViewById(R.id.youAreNotVerifiedUserText);
        // updateNavBar(false) hides both the navigation bar and the bottom bar. The unverified
        // label follows ServicesModel.verifiedUser: it is invisible when verified and visible
        // otherwise, and its text is the label, or empty when the label is null.
        EventManager.getInstance().updateNavBar(false);
        AppHost.settle(800);
        boolean verified = Boolean.TRUE.equals(ServicesModel.instance().verifiedUser.getVerified());
        assertEquals(verified ? View.INVISIBLE : View.VISIBLE, label.getVisibility());
        String text = ServicesModel.instance().verifiedUser.getLabel();
        assertEquals(text == null ? "" : text, ((TextView) label).getText().toString());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bottom_bar).getVisibility());
        EventManager.getInstance().updateNavBar(true);
        AppHost.settle(800);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Once the bars are shown again, the slide-in must be complete, so the bar's translation
        // is back at zero within 0.01.
        assertEquals(0f, bar.getTranslationY(), 0.01f);
    }

    @Test
    public void activeOrdersShowOnTheOrdersBadge() throws Exception {
        ActivityController<MainActivity> controller = signedIn("+447700900603");
        MainActivity main = controller.get();
        TextView badge = main.findViewById(R.id.ordersNotifications);
        assertEquals(View.GONE, badge.getVisibility());
        // The order is placed straight on the server, as from another device. The badge only shows
        // 1 after pauseAndResume makes the activity reload, and a countdown timer is running by
        // then.
        placeOrder();
        pauseAndResume(controller, 2000);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        assertEquals(1, main.activeOrdersCount);
        assertNotNull(main.countDownTimer);
    }

    @Test
    public void foregroundBroadcastsRefreshOpenAndAlert() throws Exception {
        ActivityController<MainActivity> controller = signedIn("+447700900605");
        MainActivity main = controller.get();
        Application app = RuntimeEnvironment.getApplication();
        String order = placeOrder();
        // Every broadcast uses the ACTION_UPDATE action, and its actionType extra chooses the
        // handler. Updating an order re-reads the given uid and keeps the active count at 1.
        app.sendBroadcast(new Intent(ActionEnum.ACTION_UPDATE.getKey())
                .putExtra("actionType", ActionEnum.ACTION_UPDATE_ORDER.getKey()).putExtra("orderUid", order));
        AppHost.settle(2000);
        assertEquals(1, main.activeOrdersCount);

        // The unverified-user action shows a dialog built from the title and message extras; the
        // dialog's dumped view tree must contain the message.
        app.sendBroadcast(new Intent(ActionEnum.ACTION_UPDATE.getKey())
                .putExtra("actionType", ActionEnum.ACTION_SHOW_UNVERIFIED_USER_DIALOG.getKey())
                .putExtra(NotificationsKeys.TITLE.getKey(), "Account").putExtra(NotificationsKeys.MESSAGE.getKey(), "Please verify"));
        AppHost.settle(500);
        android.app.Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(AppHost.dump(alert.getWindow().getDecorView()).contains("Please verify"));
        alert.dismiss();

        // The wallet balance is read first so the check is relative. From 10.0, the 2.5 credit
        // must give 12.5 in both ServicesModel and the wallet ViewModel, and a dialog must show
        // the message.
        double before = ServicesModel.instance().amountInWallet;
        app.sendBroadcast(new Intent(ActionEnum.ACTION_UPDATE.getKey())
                .putExtra("actionType", ActionEnum.ACTION_UPDATE_WALLET.getKey()).putExtra(NotificationsKeys.AMOUNT.getKey(), 2.5)
                .putExtra(NotificationsKeys.TITLE.getKey(), "Cash back").putExtra(NotificationsKeys.MESSAGE.getKey(), "2.50 added"));
        AppHost.settle(500);
        assertEquals(before + 2.5, ServicesModel.instance().amountInWallet, 0.001);
        // A ViewModelProvider on the activity answers its activity-scoped instance, so the balance
        // LiveData read here is the one the screen updates.
        WalletSharedViewModel wallet = new ViewModelProvider(main).get(WalletSharedViewModel.class);
        assertEquals(before + 2.5, wallet.getBalance().getValue(), 0.001);
        assertTrue(AppHost.dump(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("2.50 added"));
        ShadowDialog.getLatestDialog().dismiss();

        // The view-order action navigates the main screen to the details of the given uid.
        app.sendBroadcast(new Intent(ActionEnum.ACTION_UPDATE.getKey())
                .putExtra("actionType", ActionEnum.ACTION_VIEW_ORDER.getKey()).putExtra("orderUid", order));
        AppHost.settle(2000);
        assertEquals(R.id.orderDetailsFragment, destination(main));
    }

    @Test
    public void tappingTheVersionElevenTimesSwitchesTheEnvironment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The preference and ServicesModel are both set to environment 1 before launch, so the
        // version label is visible with the STAGING prefix.
        app.getSharedPreferences("dravirel_preferences_version", 0).edit()
                .putBoolean("isEnvironmentSet", true).putInt("environment", 1).commit();
        ServicesModel.instance().setEnvoirment(1);
        try {
            Activity main = browseAsGuest();
            TextView version = main.findViewById(R.id.version);
            assertEquals(View.VISIBLE, version.getVisibility());
            assertTrue(version.getText().toString().startsWith("STAGING "));
            // Eleven clicks on the version label raise a snackbar offering the development
            // environment. Its action view is found through the material library's id.
            for (int i = 0; i < 11; i++) {
                version.performClick();
            }
            AppHost.settle(300);
            View snack = main.findViewById(com.google.android.material.R.id.snackbar_action);
            // The screen dump is the failure message, so a missing snackbar reports what was
            // shown.
            assertNotNull(AppHost.dump(AppHost.screen(main)), snack);
            assertTrue(AppHost.dump(AppHost.screen(main)).contains("Switch to Development Environment?"));
            // Drains the intents from launching, so the next one read is the restart that follows
            // the switch.
            while (shadowOf(app).getNextStartedActivity() != null) {
                // the screens opened on the way
            }
            // Accepting sets environment 2 in both the model and the preferences, and restarts at
            // AuthActivity. AppUtils.baseUrl must still equal the app.baseUrl property afterwards.
            snack.performClick();
            AppHost.settle(300);
            assertEquals(2, ServicesModel.instance().getEnvoirment());
            assertEquals(2, app.getSharedPreferences("dravirel_preferences_version", 0).getInt("environment", 0));
            Intent restart = shadowOf(app).getNextStartedActivity();
            assertEquals(AuthActivity.class.getName(), restart.getComponent().getClassName());
            assertEquals(System.getProperty("app.baseUrl"), AppUtils.baseUrl);
        } finally {
            // Runs even when an assertion fails, because ServicesModel is a singleton that later
            // tests share.
            ServicesModel.instance().setEnvoirment(0);
        }
    }

    /** The Play update screen the activity opened for result, if any. */
    private static ShadowActivity.IntentForResult updateFlow(Activity activity) {
        // Reads through the activity's started-for-result queue until it finds the Play update
        // action. Any other intents read on the way are used up, and null is answered when the
        // queue runs out.
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (AppUpdateManagerFactory.ACTION_UPDATE.equals(started.intent.getAction())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void anOfferedUpdateOpensTheUpdateFlowAndADeclinedBuildIsNotOfferedAgain() throws Exception {
        Activity plain = browseAsGuest();
        assertNull(updateFlow(plain));
        // Offers build 7. The update flow must start with request code 1991, and cancelling it
        // must store 7 as ignoreUpdateBuild, so the next launch offers no flow.
        AppUpdateManagerFactory.setAvailableUpdate(7);
        try {
            Activity main = browseAsGuest();
            ShadowActivity.IntentForResult flow = updateFlow(main);
            assertNotNull(flow);
            assertEquals(1991, flow.requestCode);
            shadowOf(main).receiveResult(flow.intent, Activity.RESULT_CANCELED, null);
            assertEquals(7, RuntimeEnvironment.getApplication().getSharedPreferences("dravirel_user", 0)
                    .getInt("ignoreUpdateBuild", 0));
            Activity later = browseAsGuest();
            assertNull(updateFlow(later));
        } finally {
            // Puts back the no-update state that the first launch in this test was checked
            // against, for the tests that follow.
            AppUpdateManagerFactory.setAvailableUpdate(0);
        }
    }

    @Test
    public void theBaseActivityAppliesTheLocaleReloadsStaleDataAndSendsScreensBackToTheStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.util.Locale device = java.util.Locale.getDefault();
        // The count is taken before launch so the check is relative to events left by earlier
        // tests. Launching must add exactly one Application Installed event, and the later resume
        // must add none.
        int installs = installEvents();
        // A stored language of fr must reach both the activity's configuration and the JVM default
        // locale; the device default is restored in finally.
        app.getSharedPreferences("dravirel_preferences_version", 0).edit().putString("my_language", "fr").commit();
        try {
            ActivityController<MainActivity> controller = browse();
            Activity main = controller.get();
            assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertEquals("fr", java.util.Locale.getDefault().getLanguage());
            assertEquals(installs + 1, installEvents());

            tap(main, R.id.searchButton);
            assertEquals(R.id.recentOrdersFragment, destination(main));
            // Backdates the last sync by 91 minutes (91 × 60,000 = 5,460,000 ms). The resume then
            // sends navigation from recent orders back to home and stores returnToMainView as
            // false.
            ServicesModel.instance().lastSyncDate = new java.util.Date(System.currentTimeMillis() - 91 * 60_000L);
            pauseAndResume(controller, 1500);
            assertEquals(R.id.homeFragment, destination(main));
            assertFalse(app.getSharedPreferences("dravirel_preferences", 0).getBoolean("returnToMainView", true));
            assertEquals(installs + 1, installEvents());
        } finally {
            java.util.Locale.setDefault(device);
            // Clearing lastSyncDate stops the backdated time from reaching later tests.
            ServicesModel.instance().lastSyncDate = null;
        }

        // With ServicesModel marked uninitialised, a newly created MainActivity starts
        // AuthActivity with restart=true and finishes itself after create() alone.
        ServicesModel.setInitialized(false);
        ActivityController<MainActivity> restored = Robolectric.buildActivity(MainActivity.class).create();
        Intent back = shadowOf(restored.get()).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("restart", false));
        assertTrue(restored.get().isFinishing());
    }

    private static int installEvents() {
        int count = 0;
        // The loop holds the list's lock while it counts.
        synchronized (com.dravirel.module.core.analytics.Segment.events) {
            for (com.dravirel.module.core.analytics.Segment.Event e : com.dravirel.module.core.analytics.Segment.events) {
                if (e.getName().equals("Application Installed")) count++;
            }
        }
        return count;
    }

    @Test
    public void aFirstStartWithSeveralLanguagesAsksForOneAndRestartsInIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.util.Locale device = java.util.Locale.getDefault();
        // The server is told to offer en and fr, and with these two the splash shows a language
        // chooser. finally puts back en alone.
        AppHost.admin("languages/en,fr");
        try {
            Activity splash = AppHost.launch(3000);
            android.app.Dialog choose = ShadowDialog.getLatestDialog();
            assertTrue(choose.isShowing());
            androidx.recyclerview.widget.RecyclerView list = choose.findViewById(R.id.list);
            // The list is measured and laid out at 1080×1920 so view holders exist; before layout,
            // findViewHolderForAdapterPosition answers null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            while (shadowOf(app).getNextStartedActivity() != null) {
                // nothing started yet but the splash
            }
            // Position 1 is fr in the en,fr list. Choosing it stores my_language, finishes the
            // splash and restarts AuthActivity, which must come up in French.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            AppHost.settle(500);
            assertEquals("fr", app.getSharedPreferences("dravirel_preferences_version", 0).getString("my_language", ""));
            assertTrue(splash.isFinishing());
            Intent restart = shadowOf(app).getNextStartedActivity();
            assertEquals(AuthActivity.class.getName(), restart.getComponent().getClassName());
            Activity again = Robolectric.buildActivity(AuthActivity.class, restart).setup().get();
            assertEquals("fr", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
            com.dravirel.module.core.analytics.Segment.Event last = null;
            // Iterates over a copy of the event list and keeps the last Language Selected event,
            // whose language property must be fr.
            for (com.dravirel.module.core.analytics.Segment.Event e : new java.util.ArrayList<>(com.dravirel.module.core.analytics.Segment.events)) {
                if (e.getName().equals("Language Selected")) last = e;
            }
            assertEquals("fr", last.getProperties().get("language"));
        } finally {
            AppHost.admin("languages/en");
            java.util.Locale.setDefault(device);
        }
    }

    /**
     * Opens the app with {@code link}, as tapping it on the phone would, while the user is signed in:
     * the launcher reads the link, then the main screen it starts acts on it. {@code before} (the
     * main screen shown so far) goes to the background first.
     */
    private static ActivityController<MainActivity> openWith(ActivityController<MainActivity> before, String link) throws Exception {
        // The earlier screen is only paused and stopped, not destroyed.
        before.pause().stop();
        Application app = RuntimeEnvironment.getApplication();
        // The link goes to AuthActivity as an ACTION_VIEW intent. AuthActivity reads it and then
        // starts MainActivity.
        Robolectric.buildActivity(AuthActivity.class, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))).setup();
        Intent next = null;
        // Polls up to 30 rounds of 100 ms each, about 3 s, and skips any other started intents
        // until one for MainActivity appears. The link becomes the failure message if none comes.
        for (int wait = 0; wait < 30 && next == null; wait++) {
            AppHost.settle(100);
            for (Intent started; next == null && (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && MainActivity.class.getName().equals(started.getComponent().getClassName())) next = started;
            }
        }
        assertNotNull(link, next);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Waits up to 30 rounds for the main screen to use up the stored link, which clears it to
        // null. It then settles a further 800 ms so the navigation completes.
        for (int wait = 0; wait < 30 && ServicesModel.instance().getDifferedLink() != null; wait++) {
            AppHost.settle(100);
        }
        AppHost.settle(800);
        return main;
    }

    @Test
    public void linksTheAppIsOpenedWithOpenWhatTheyName() throws Exception {
        ActivityController<MainActivity> main = signedIn("+447700900606");
        String order = placeOrder();
        String app = "https://localhost/app";
        // Each openWith answers a new controller that replaces main, so every later link puts the
        // screen shown before it into the background. A product link opens that product's page.
        main = openWith(main, app + "?type=product&id=p-apple");
        assertEquals(R.id.productFragment, destination(main.get()));
        assertTrue(AppHost.dump(ProductTest.page(main.get())).contains("Gala apples (6)"));
        main = openWith(main, app + "?type=store&id=store-bakery");
        assertEquals(R.id.finalGridFragment, destination(main.get()));
        assertTrue(AppHost.dump(main.get().findViewById(R.id.header)).contains("Corner Bakery"));
        main = openWith(main, app + "?type=order&id=" + order);
        assertEquals(R.id.orderDetailsFragment, destination(main.get()));
        // The store is named here as corner-bakery instead of store-bakery; both must open the
        // store grid.
        main = openWith(main, app + "?type=store&id=corner-bakery");
        assertEquals(R.id.finalGridFragment, destination(main.get()));
        main = openWith(main, app + "?type=banner&id=banner-1");
        assertEquals(R.id.bannerFragment, destination(main.get()));
        assertTrue(AppHost.dump(ProductTest.page(main.get())).contains("10% off today"));
        // The title is URL-encoded. The banner must show the decoded text and the redeem button's
        // string.
        main = openWith(main, app + "?type=promo_quick_link&id=WELCOME&title=Welcome%20gift");
        assertEquals(R.id.bannerFragment, destination(main.get()));
        String banner = AppHost.dump(ProductTest.page(main.get()));
        assertTrue(banner, banner.contains("Welcome gift") && banner.contains(main.get().getString(R.string.redeem)));
        main = openWith(main, app + "?type=support");
        // A support link is checked only through the messages the Freshchat SDK recorded, not
        // through a navigation destination.
        assertTrue(Freshchat.getInstance(main.get()).getMessages().contains("Initiated chat on the basis of Notification."));
        main = openWith(main, app + "?type=refer_friend");
        Intent share;
        // Skips started intents until the chooser. If none comes, share ends null and the next
        // line throws.
        do {
            share = shadowOf(main.get()).getNextStartedActivity();
        } while (share != null && !Intent.ACTION_CHOOSER.equals(share.getAction()));
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
    }

    @Test
    public void theCartBadgeFollowsTheBasketScreen() throws Exception {
        // Starts on the basket screen with two items. Each minus tap lowers the badge, 2 to 1 and
        // then to empty text, which leaves the cart empty.
        Activity main = CheckoutTest.withBasket(2);
        assertEquals(R.id.basketFragment, destination(main));
        assertEquals("2", StoreTest.badge(main));
        for (String left : new String[] {"1", ""}) {
            CheckoutTest.find(CheckoutTest.laidOut(main.findViewById(R.id.basket)), R.id.minusHitArea).performClick();
            AppHost.settle(500);
            assertEquals(left, StoreTest.badge(main));
        }
        assertTrue(ServicesModel.instance().isCartEmpty());
    }
}
