package b;

/**
 * Not a library class: an in-app messaging lambda that R8 merged under this name (its outlined
 * string builder member is now written as plain string concatenation where it was called):
 * a logs a campaign response found in the cache.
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
}
