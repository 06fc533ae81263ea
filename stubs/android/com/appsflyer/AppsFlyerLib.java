// Stand-in for the AppsFlyer attribution SDK: the served SDK does not load here (it needs the
// Xiaomi install-referrer classes, which no registry serves) and would report to AppsFlyer's
// servers. It keeps the dev key and whether tracking started, as the app's calls set them.
package com.appsflyer;

import android.content.Context;

/** The AppsFlyer entry point, with the members the app calls. */
public final class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private boolean started;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** Keeps the dev key; the conversion listener (may be null) is not called by this stand-in. */
    public AppsFlyerLib init(String key, Object conversionListener, Context context) {
        devKey = key;
        return this;
    }

    /** Starts tracking, which needs a dev key set by {@link #init}. */
    public void start(Context context) {
        started = devKey != null && !devKey.isEmpty();
    }
}
