package sdk;

import com.facebook.FacebookSdk;

import java.util.concurrent.Executor;

/**
 * The SDK's background executor and the feature flags that the feature-check callbacks switch on.
 */
public final class ExecutorHolder {
    public static final ExecutorHolder INSTANCE = new ExecutorHolder();
    public static final ExecutorHolder instance = INSTANCE;
    /** Set once the instrument feature check passes. */
    public static volatile boolean enabled;
    /** Set once the event-logging feature check passes. */
    public static volatile boolean featureEnabled;

    private ExecutorHolder() {
    }

    public static Executor getExecutor() {
        return FacebookSdk.getExecutor();
    }

    /** Whether automatic event logging is on. */
    public static boolean isEnabled() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }
}
