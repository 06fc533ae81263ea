package ti;

import android.app.Application;

/**
 * Stand-in for Firebase In-App Messaging's campaign cache client (not served here): the merged
 * callbacks read its storage (a), application (b) and clock (c); cached is the response held in
 * memory.
 */
public abstract class h_2 {
    /** Where the fetched response is stored. */
    public final ProtoStore a = new ProtoStore();
    /** The application whose files hold the campaign cache. */
    public final Application b;
    /** The clock the cache's age is measured with. */
    public final Clock c;
    /** The response cached in memory, or null. */
    public volatile rj.e_2 cached;

    protected h_2(Application application, Clock clock) {
        this.b = application;
        this.c = clock;
    }

    /** Current time in milliseconds. */
    public interface Clock {
        long now();
    }

    /** ProtoStorageClient, kept in memory: one stored value. */
    public static final class ProtoStore {
        private volatile Object stored;

        /** write. */
        public void write(Object value) {
            stored = value;
        }

        /** read: the stored value if it is of type, else empty. */
        public <T> zn.h_2<T> a(Class<T> type) {
            Object value = stored;
            return type.isInstance(value) ? zn.h_2.g(type.cast(value))
                    : zn.h_2.of(io.reactivex.Maybe.<T>empty());
        }
    }
}
