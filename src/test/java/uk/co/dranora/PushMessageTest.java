/*
 * Feeds the app's messaging service data-only pushes built from key/value pairs, then checks what
 * each push leaves behind: notifications read back through the Robolectric notification-manager
 * shadow, intents saved in their pending intents, dialogs, and state in app singletons. Whether a
 * push becomes a notification or an in-app dialog depends on the process importance that
 * inBackground sets in the ActivityManager shadow; tests that skip it run in the foreground. Each
 * push builds a fresh service instance, so state between pushes lives only in the app's singletons
 * and the notification manager. Ids 1 and 2 are reused across pushes, so a later push replaces the
 * notification an earlier one posted under the same id.
 */
package uk.co.dranora;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.navigation.Navigation;

import com.dranebex.ui.Dranebex;
import com.dravirel.module.MainActivity;
import com.dravirel.module.components.MyFcmListenerService;
import com.dravirel.module.pojos.UserInfo;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.AppUtils;
import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.RemoteMessage;
import com.webengage.sdk.android.WebEngage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages handed to the app's messaging service the way the platform hands them on. */
@RunWith(AppTestRunner.class)
public class PushMessageTest {

    /**
     * Runs the service through create() before returning it, so onCreate has run before
     * onMessageReceived or onNewToken is called on it.
     */
    private static MyFcmListenerService service() {
        return Robolectric.buildService(MyFcmListenerService.class).create().get();
    }

    /**
     * Arguments alternate key and value, so push("type", "CASHBACK", "amount", "3.5") gives
     * {type=CASHBACK, amount=3.5}; an odd count throws at pairs[i + 1], and a repeated key keeps
     * its last value.
     */
    private static void push(String... pairs) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        // The nanoTime suffix gives each message its own id, so no two pushes in a run share one.
        service().onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setMessageId("m-" + System.nanoTime()).setData(data).build());
        // Lets work the service posted run before the caller asserts on notifications or dialogs.
        AppHost.settle(300);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The app's process is in the background, where pushes become notifications. */
    private static Application inBackground() {
        // Pid 1 and a null package list are enough here; only the process name and its importance
        // matter.
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        // IMPORTANCE_CACHED ranks the process as not in the foreground.
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // Replaces the shadow's whole process list with this one entry, so no other entry can
        // report the app as foreground.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(background));
        return app;
    }

    @Test
    public void tappingABackInStockPushWithALinkOpensThatProduct() throws Exception {
        HomeTest.signedIn("+447700900744");
        inBackground();
        push("branch", "https://localhost/app?type=product_stock&id=p-apple", "title", "Back in stock", "message", "Gala apples are back");
        // The outer shadow reads the intent the notification's PendingIntent wraps, so the test
        // can launch MainActivity with exactly what a tap would send.
        Intent opens = shadowOf(shadowOf(notifications()).getNotification(1).contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opens).setup().get();
        // A long settle gives the link time to resolve before the destination is read.
        AppHost.settle(3000);
        assertEquals(R.id.productFragment, ProductTest.destination(main));
    }

    @Test
    public void pushesInTheForegroundRefreshOrdersGrowTheWalletAndAlert() throws Exception {
        Activity auth = AppHost.signIn("+447700900666");
        // The main screen is built from the intent the sign-in screen started, as after a real
        // sign-in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
        AppHost.settle(2500);
        String order = MainShellTest.placeOrder();

        // The order id goes under "data"; the service uses it both to refresh active orders and
        // for the notification's track action.
        push("type", "ORDERS", "data", order, "title", "Your order", "message", "It is on its way");
        AppHost.settle(1500);
        assertEquals(1, main.activeOrdersCount);
        // Even in the foreground an order push posts a notification, under id 2.
        Notification shown = shadowOf(notifications()).getNotification(2);
        assertNotNull(shown);
        assertEquals("com.dravirel", shown.getChannelId());
        assertEquals(1, shown.actions.length);
        assertEquals(main.getString(R.string.track_order), shown.actions[0].title.toString());
        // Sending the action's PendingIntent stands for tapping "track order"; it must reach the
        // order details screen.
        shown.actions[0].actionIntent.send();
        AppHost.settle(2000);
        assertEquals(R.id.orderDetailsFragment,
                Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());

        // Read before the push so the check holds whatever the wallet held already: before 10.0
        // would give 13.5.
        double before = ServicesModel.instance().amountInWallet;
        push("type", "CASHBACK", "amount", "3.5", "title", "Cash back", "message", "3.50 added to your wallet");
        assertEquals(before + 3.5, ServicesModel.instance().amountInWallet, 0.001);
        assertTrue(AppHost.dump(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("3.50 added to your wallet"));
        // Dismissed so the isShowing check below can only pass if the verified push opens a new
        // dialog.
        ShadowDialog.getLatestDialog().dismiss();

        push("type", "VERIFIED_USER", "title", "Account", "message", "You are verified now");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppHost.dump(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("You are verified now"));
    }

    @Test
    public void pushesInTheBackgroundBecomeNotificationsAndChatPushesReachTheirSdks() throws Exception {
        Application app = inBackground();

        // With the app in the background the same cash back push posts notification 1 rather than
        // a dialog, and puts the amount into the tap intent.
        push("type", "CASHBACK", "amount", "4", "title", "Cash back", "message", "4.00 added");
        Notification cashBack = shadowOf(notifications()).getNotification(1);
        assertEquals("Cash back", shadowOf(cashBack).getContentTitle().toString());
        Intent opens = shadowOf(cashBack.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(4.0, opens.getDoubleExtra("amount", 0), 0.001);

        push("branch", "https://link.example.test/store/store-grocer", "message", "A new store");
        Intent link = shadowOf(shadowOf(notifications()).getNotification(1).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://link.example.test/store/store-grocer", link.getStringExtra("branch"));
        // The link push also asks for a forced new session in the tap intent.
        assertTrue(link.getBooleanExtra("branch_force_new_session", false));
        // a second link, and a second order, while the first ones show: their taps open the second
        push("branch", "https://link.example.test/store/store-bakery", "message", "Another store");
        assertEquals("https://link.example.test/store/store-bakery",
                shadowOf(shadowOf(notifications()).getNotification(1).contentIntent).getSavedIntent().getStringExtra("branch"));
        // Both order pushes post under id 2, so the one left is the second and its track action
        // carries order-2.
        push("type", "ORDERS", "data", "order-1", "message", "Packed");
        push("type", "ORDERS", "data", "order-2", "message", "Packed");
        assertEquals("order-2", shadowOf(shadowOf(notifications()).getNotification(2).actions[0].actionIntent).getSavedIntent().getStringExtra("orderUid"));

        push("title", "Weekend offer", "message", "Half price bread");
        Notification other = shadowOf(notifications()).getNotification(1);
        assertEquals("com.dravirel", other.getChannelId());
        assertEquals("Half price bread", shadowOf(other).getContentText().toString());
        // A push with no type and no link shows text but opens nothing when tapped.
        assertNull(other.contentIntent);
        int shown = shadowOf(notifications()).size();

        // An mp_message key, even with an empty value, must not add a notification.
        push("mp_message", "");
        assertEquals(shown, shadowOf(notifications()).size());

        push("source", "webengage", "message", "engage");
        assertEquals("engage", WebEngage.get().getReceived().get(WebEngage.get().getReceived().size() - 1).get("message"));
        Freshchat freshchat = Freshchat.getInstance(app);
        push("source", "freshchat_user", "body", "An agent replied");
        assertTrue(freshchat.getMessages().contains("An agent replied"));
        String conversation = Dranebex.getConversations().create("Where is my order?");
        push("source", "dranebex", "conversationId", conversation, "body", "It is on its way");
        assertEquals(1, Dranebex.getConversations().list().stream().filter(c -> c.getId().equals(conversation)).findFirst().get().getUnreadCount());
        // None of the chat-source pushes added a notification.
        assertEquals(shown, shadowOf(notifications()).size());

        service().onNewToken("push-token-1");
        assertEquals("push-token-1", UserInfo.INSTANCE.getPushToken());
        // A new token is stored on the user and leaves credibilityChecked false.
        assertFalse(ServicesModel.instance().credibilityChecked);
    }
}
