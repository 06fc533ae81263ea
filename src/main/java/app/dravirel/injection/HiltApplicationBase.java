/*
 * Base Application that owns the app-wide Hilt component and injects the application when it is
 * created.
 */
package app.dravirel.injection;

import android.app.Application;

public abstract class HiltApplicationBase extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * The supplier builds the component from the application context when the manager first asks
     * for it.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override public Object get() { return new DaggerAppComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(getApplicationContext())); }
    });

    @Override
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).inject();
        // Injection runs before Application.onCreate, so injected fields are already set when it
        // starts.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
