// Stand-in for the Facebook SDK's com.facebook.appevents.suggestedevents.ViewObserver as the app's
// app.ui3.DispatchRunnable (case 2) reads it: the real class keeps its activity reference private
// and cannot be subclassed, so this holds the observed activity under the name the runnable uses.
package m8;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Watches one activity's views for suggested events; holds the activity weakly. */
public final class e_2 {
    /** The companion the runnable reads; it has no members of its own. */
    public static final a_2 d = new a_2();

    /** The observed activity, held weakly so the observer does not keep it alive. */
    public final WeakReference<Activity> a;

    public e_2(Activity activity) {
        this.a = new WeakReference<>(activity);
    }

    /** The observer's companion object. */
    public static final class a_2 {
        private a_2() {
        }
    }
}
