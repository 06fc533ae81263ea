package dagger.hilt.android.internal.managers;

/**
 * A public view of ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, whose
 * enclosing class is package-private: the generated activity-retained component implements this
 * so Hilt finds its ActivityRetainedLifecycle.
 */
public interface RetainedLifecycleEntryPoint extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
}
