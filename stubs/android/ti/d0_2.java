package ti;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Stand-in for in-app messaging SDK lambdas (not served here): c logs a failed campaign fetch,
 * b_4 a failed impressions read.
 */
public final class d0_2 implements Consumer<Object> {
    public static final d0_2 c = new d0_2("Service fetch error: ");
    public static final d0_2 b_4 = new d0_2("Impressions store read fail: ");

    private final String prefix;

    private d0_2(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public void accept(Object error) {
        Log.w("FIAM.Headless", prefix + (error instanceof Throwable ? ((Throwable) error).getMessage() : error));
    }
}
