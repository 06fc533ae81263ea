package g8;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stands for the Facebook SDK's in-app purchase event manager (machine-renamed). There is no
 * billing service here (the app's billing answers unpaid), so the purchases are those recorded on
 * the device, by type ("inapp", "subs").
 */
public final class h_2 {
    private static final String STORE = "com.facebook.internal.iap.PURCHASES";

    /** The manager. */
    public static final h_2 a = new h_2();

    private h_2() {
    }

    /** Records a purchase (its JSON) of type on the device. */
    public static void record(Context context, String type, String purchaseJson) {
        SharedPreferences prefs = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        Set<String> purchases = new HashSet<>(prefs.getStringSet(type, Collections.emptySet()));
        purchases.add(purchaseJson);
        prefs.edit().putStringSet(type, purchases).apply();
    }

    /** getPurchasesInapp: the in-app purchases of billingClient. */
    public static ArrayList<String> f(Context context, Object billingClient) {
        return a.a(a.e(context, billingClient, "inapp"));
    }

    /** The purchases of type, as the billing client reports them. */
    public Object e(Context context, Object billingClient, String type) {
        SharedPreferences prefs = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        return new ArrayList<>(prefs.getStringSet(type, Collections.emptySet()));
    }

    /** The purchases as a list of JSON strings (empty for none). */
    @SuppressWarnings("unchecked")
    public ArrayList<String> a(Object purchases) {
        ArrayList<String> list = new ArrayList<>();
        if (purchases instanceof Iterable) {
            for (Object purchase : (Iterable<Object>) purchases) {
                list.add(String.valueOf(purchase));
            }
        }
        return list;
    }
}
