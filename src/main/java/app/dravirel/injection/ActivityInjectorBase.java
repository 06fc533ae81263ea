/*
 * Groups the interfaces one activity-level generated component must satisfy: MainActivity
 * injection, AuthActivityReceiver, and Hilt's view model factory and fragment builder entry
 * points.
 */
package app.dravirel.injection;

import app.auth2.AuthActivityReceiver;

public abstract class ActivityInjectorBase implements ActivityInjector, AuthActivityReceiver, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityComponent {
}
