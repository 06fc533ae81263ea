package app.dravirel.injection;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base of the activity-retained component: it hands out the retained lifecycle (a) and the
 * builder of activity components (b), and answers Hilt's activity-builder entry point with b.
 */
public abstract class ActivityRetainedInjectorBase implements bn.a_2,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    public abstract wm.a_2 a();

    public abstract ym.a_2 b();

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return b();
    }
}
