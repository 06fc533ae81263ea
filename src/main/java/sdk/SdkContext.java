package sdk;

import android.content.Context;

import com.facebook.FacebookSdk;

/** The application context the SDK was initialised with. */
public final class SdkContext {
    private SdkContext() {
    }

    public static Context applicationContext() {
        return FacebookSdk.getApplicationContext();
    }
}
