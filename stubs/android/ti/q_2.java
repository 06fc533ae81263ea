package ti;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** Stand-in for an in-app messaging SDK lambda (not served here): c logs a fetched response. */
public final class q_2 implements Consumer<Object> {
    public static final q_2 c = new q_2();

    @Override
    public void accept(Object value) {
        rj.e_2 response = (rj.e_2) value;
        Log.i("FIAM.Headless", "Successfully fetched " + response.getMessages().size() + " messages from backend");
    }
}
