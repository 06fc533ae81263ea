package d8;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands for the Facebook SDK's CodelessManager (machine-renamed): a(appId) starts the check of
 * the codeless setup session for an app once.
 */
public final class b_2 {
    /** The codeless manager. */
    public static final b_2 a = new b_2();

    private final Set<String> checkedApps = new HashSet<>();

    private b_2() {
    }

    /** checkCodelessSession: marks the session of appId checked; true when it was not yet. */
    public synchronized boolean a(String appId) {
        return appId != null && checkedApps.add(appId);
    }

    /** Whether the session of appId was checked. */
    public synchronized boolean isChecked(String appId) {
        return checkedApps.contains(appId);
    }
}
