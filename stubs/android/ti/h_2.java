package ti;

import android.app.Application;

/**
 * Stand-in for Firebase In-App Messaging's campaign cache client (not served here, so nothing
 * builds one): the merged callbacks read its application (b) and clock (c).
 */
public abstract class h_2 {
    /** The application whose files hold the campaign cache. */
    public final Application b;
    /** The clock the cache's age is measured with. */
    public final Clock c;

    protected h_2(Application application, Clock clock) {
        this.b = application;
        this.c = clock;
    }

    /** Current time in milliseconds. */
    public interface Clock {
        long now();
    }
}
