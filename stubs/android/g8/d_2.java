package g8;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stands for the Facebook SDK's in-app purchase logger (machine-renamed): a() logs each purchase
 * not logged before (kept on the device), h is the billing client the purchases are read from.
 */
public final class d_2 {
    private static final String STORE = "com.facebook.internal.iap.LOGGED";

    /** The logger. */
    public static final d_2 a = new d_2();
    /** The billing client (none here: purchases are read from the device). */
    public static final Object h = new Object();

    private d_2() {
    }

    /** logPurchases: the purchases not logged before; null logs nothing. */
    public static List<String> a(Context context, ArrayList<String> purchases, boolean subscription) {
        List<String> logged = new ArrayList<>();
        if (purchases == null) {
            return logged;
        }
        String key = subscription ? "subs" : "inapp";
        SharedPreferences prefs = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        Set<String> done = new HashSet<>(prefs.getStringSet(key, Collections.emptySet()));
        for (String purchase : purchases) {
            if (done.add(purchase)) {
                logged.add(purchase);
            }
        }
        prefs.edit().putStringSet(key, done).apply();
        return logged;
    }
}
