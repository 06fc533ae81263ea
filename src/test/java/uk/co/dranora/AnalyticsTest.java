/*
 * Checks that signing in through the app's phone screens and then opening the main screen records
 * three analytics events: an install event, a sign-up or sign-in event that carries the user's id
 * and phone, and a screen view of Main. It reads Segment.events only from the count taken before
 * sign-in. On a failure it shows every recorded name with its properties as the message.
 */
package uk.co.dranora;

import android.app.Activity;

import com.dravirel.module.MainActivity;
import com.dravirel.module.core.analytics.Segment;
import com.dravirel.module.pojos.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The analytics events the app records on its way from the start to the main screen. */
@RunWith(AppTestRunner.class)
public class AnalyticsTest {

    /**
     * Copies the events from index from to the end while holding the list's lock, so a thread
     * adding events can't change the list mid-copy; a bare subList view would throw once the
     * backing list grew.
     */
    private static List<Segment.Event> since(int from) {
        synchronized (Segment.events) {
            return new ArrayList<>(Segment.events.subList(from, Segment.events.size()));
        }
    }

    /**
     * Returns the first event whose name matches exactly, or null when none does.
     */
    private static Segment.Event find(List<Segment.Event> events, String name) {
        for (Segment.Event e : events) {
            if (e.getName().equals(name)) {
                return e;
            }
        }
        return null;
    }

    @Test
    public void signingInRecordsTheUserAndTheScreensTheyOpen() throws Exception {
        // Taken before sign-in, so since() leaves out events that are already in the shared list.
        int from = Segment.events.size();
        Activity auth = AppHost.signIn("+447700900888");
        // MainActivity is built from the intent the auth screen started, as the system would start
        // it.
        Robolectric.buildActivity(MainActivity.class, shadowOf(auth).getNextStartedActivity()).setup();
        AppHost.settle(2000);
        List<Segment.Event> events = since(from);
        StringBuilder names = new StringBuilder();
        for (Segment.Event e : events) {
            names.append(e.getName()).append(' ').append(e.getProperties()).append('\n');
        }
        assertNotNull(names.toString(), find(events, "Application Installed"));
        // Either event will do, because a new phone signs up and a known one signs in; Signed Up
        // is preferred when both are present.
        Segment.Event signedIn = find(events, "Signed Up") != null ? find(events, "Signed Up") : find(events, "Signed In");
        assertNotNull(names.toString(), signedIn);
        assertEquals(UserInfo.INSTANCE.getUid(), signedIn.getProperties().get("user_id"));
        assertEquals("+447700900888", signedIn.getProperties().get("phone"));
        boolean mainViewed = false;
        for (Segment.Event e : events) {
            // The |= keeps mainViewed true once any event matches, whatever the events after it
            // are.
            mainViewed |= e.getName().equals("Screen Viewed") && "Main".equals(e.getProperties().get("name"));
        }
        assertTrue(names.toString(), mainViewed);
    }
}
