package app.fragment;

import androidx.lifecycle.LifecycleObserver;

import java.util.LinkedHashSet;

/**
 * Tracks child fragments restored by tag that have not attached yet; once one attaches, it gets
 * {@link #lifecycleObserver} added to its lifecycle.
 */
public final class ChildFragmentTracker {
    public final LinkedHashSet<String> pendingTags = new LinkedHashSet<>();
    public final LifecycleObserver lifecycleObserver;

    public ChildFragmentTracker(LifecycleObserver lifecycleObserver) {
        this.lifecycleObserver = lifecycleObserver;
    }
}
