package z7;

import android.content.Context;

import com.facebook.FacebookSdk;

/** Stands for com.facebook.FacebookSdk (machine-renamed); a() is getApplicationContext(). */
public final class m_2 {
    /** The SDK object. */
    public static final m_2 a = new m_2();

    private m_2() {
    }

    /** FacebookSdk.getApplicationContext. */
    public static Context a() {
        return FacebookSdk.getApplicationContext();
    }
}
