/*
 * Signs a user in, delivers an agent's reply by push, and checks that the home chat button opens
 * the chat screen. The chat history there must show the reply with its unread mark, and tapping
 * its row must open that conversation. The two private helpers find what is on the chat screen:
 * the fragment the navigation host shows now, and the first list inside a view. The test keeps a
 * fixed order: it drains earlier started intents before the click, and it lays the list out before
 * tapping a row.
 */
package uk.co.dranora;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranebex.ui.Dranebex;
import com.dranebex.ui.KusChatActivity;
import com.dranebex.ui.KusConversationFragment;
import com.dravirel.module.MainActivity;
import com.dravirel.module.components.MyFcmListenerService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Support chat: the home chat button opens the chat SDK's history screen, which lists and opens conversations. */
@RunWith(AppTestRunner.class)
public class SupportChatTest {

    /**
     * Looks up the navigation host that KusChatActivity puts in its content view and returns the
     * host's primary navigation fragment, which is the destination on screen now. The history
     * fragment comes first, then a conversation after a row is tapped.
     */
    private static Fragment shown(Activity chat) {
        NavHostFragment host = (NavHostFragment) ((KusChatActivity) chat).getSupportFragmentManager()
                .findFragmentById(com.dranebex.ui.R.id.kus_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Walks the view tree depth first and returns the first RecyclerView it finds, starting with
     * the root itself. It returns null when the tree has none.
     */
    private static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = list(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theChatButtonOpensTheHistoryWhichListsAndOpensAConversation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity auth = AppHost.signIn("+447700900777");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
        AppHost.settle(3000);

        // an agent's reply arrives by push and waits unread
        String conversation = "support-" + System.nanoTime();
        Map<String, String> data = new HashMap<>();
        data.put("source", "dranebex");
        data.put("conversationId", conversation);
        data.put("body", "Hello, how can we help?");
        Robolectric.buildService(MyFcmListenerService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build());
        int unread = Dranebex.getInstance().getUnreadCount();
        assertTrue(unread >= 1);

        // Empties the application's queue of started intents, so the next read after the click
        // returns the chat screen's intent and not one queued earlier.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens opened on the way
        }
        View chatButton = main.findViewById(R.id.chatButton);
        assertEquals(View.VISIBLE, chatButton.getVisibility());
        chatButton.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(KusChatActivity.class.getName(), open.getComponent().getClassName());
        Activity chat = Robolectric.buildActivity(KusChatActivity.class, open).setup().get();
        AppHost.settle(1000);

        RecyclerView conversations = list(shown(chat).requireView());
        // The list gets an exact 1080 by 1920 measure and layout so it binds its rows. Without
        // this, findViewHolderForAdapterPosition(0) would find no holder.
        conversations.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        conversations.layout(0, 0, 1080, 1920);
        String history = AppHost.dump(conversations);
        assertTrue(history, history.contains("Hello, how can we help?") && history.contains("(1)"));
        conversations.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle(500);

        KusConversationFragment opened = (KusConversationFragment) shown(chat);
        // KusConversationFragment takes its id from the "conversationId" argument and creates a
        // new conversation when none is given. Equality shows that the row passed on the pushed
        // conversation's id.
        assertEquals(conversation, opened.conversationId);
        assertTrue(AppHost.dump(opened.requireView()).contains("Hello, how can we help?"));
        // Opening the conversation calls markRead, which clears all of that conversation's unread
        // replies, so this expects exactly one unread reply to have been there.
        assertEquals(unread - 1, Dranebex.getInstance().getUnreadCount());
    }
}
