package ti;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Stand-in for a Firebase In-App Messaging lambda (machine-renamed; the library is not served
 * here), a logging step of its campaign streams: kind 0 logs a failed campaign-cache read, kind 2
 * whether a campaign was already shown.
 */
public final class e_2 implements Consumer<Object> {
    private final Object target;
    private final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            Log.e("FIAM.Headless", "Cache read error: " + value);
        } else if (kind == 2) {
            Log.i("FIAM.Headless", "Impressed: " + value + " for campaign " + target);
        }
    }
}
