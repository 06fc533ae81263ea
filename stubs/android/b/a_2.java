package b;

/**
 * Not a library class: an R8-outlined string builder helper that landed under this name, merged
 * with an in-app messaging lambda: a logs a campaign response found in the cache.
 */
public final class a_2 implements io.reactivex.functions.Consumer<Object> {
    /** Logs a response read from the campaign cache. */
    public static final a_2 a = new a_2();

    private a_2() {
    }

    @Override
    public void accept(Object response) {
        android.util.Log.d("FIAM.Headless", "Fetched from cache: " + response);
    }

    /** A StringBuilder that already holds prefix. */
    public static StringBuilder f(String prefix) {
        return new StringBuilder().append(prefix);
    }
}
