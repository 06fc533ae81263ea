// Stand-in for the WebEngage SDK (com.webengage:android-sdk): the registry does not serve it and
// its servers cannot be reached here. It keeps the user profile and the pushes it was given.
package com.webengage.sdk.android;

import com.webengage.sdk.android.callbacks.LifeCycleCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The engagement SDK: one user, the push registration id and the pushes received. */
public class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();
    private static final List<LifeCycleCallbacks> lifeCycleCallbacks = new CopyOnWriteArrayList<>();

    private final User user = new User();
    private final List<Map<String, String>> received = new ArrayList<>();
    private String registrationId;

    public static WebEngage get() { return INSTANCE; }

    public static void registerLifeCycleCallback(LifeCycleCallbacks callbacks) { lifeCycleCallbacks.add(callbacks); }

    public static void unregisterLifeCycleCallback(LifeCycleCallbacks callbacks) { lifeCycleCallbacks.remove(callbacks); }

    public User user() { return user; }

    /** Stores the push token; the registered callbacks are told of it. */
    public void setRegistrationID(String regId) {
        registrationId = regId;
        for (LifeCycleCallbacks c : lifeCycleCallbacks) c.onGCMRegistered(null, regId);
    }

    public String getRegistrationID() { return registrationId; }

    /** Takes a push whose data says it comes from WebEngage. */
    public void receive(Map<String, String> data) { received.add(data); }

    public List<Map<String, String>> getReceived() { return Collections.unmodifiableList(received); }
}
