package app.dravirel.injection;

/**
 * Base of the activity-retained component: it hands out the retained lifecycle (a) and the
 * builder of activity components (b).
 */
public abstract class ActivityRetainedInjectorBase implements bn.a_2, dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
    public abstract dagger.hilt.android.ActivityRetainedLifecycle a();

    public abstract ym.a_2 b();

    /** Hilt's name for b(). */
    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return b();
    }

    /** Hilt's name for a(). */
    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return a();
    }
}
