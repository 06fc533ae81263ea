package app.dravirel.injection;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base of the activity-retained component: it hands out the retained lifecycle (a) and the
 * builder of activity components (b), and answers Hilt's entry points for both with them.
 */
public abstract class ActivityRetainedInjectorBase implements dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.RetainedLifecycleEntryPoint {
    public abstract dagger.hilt.android.ActivityRetainedLifecycle a();

    public abstract ActivityComponentBuilder b();

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return b();
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) (Object) a();
    }
}
