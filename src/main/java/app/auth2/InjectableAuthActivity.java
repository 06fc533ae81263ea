/*
 * Base activity that registers ActivityInjectionListener in its constructor, so injection runs
 * once when the activity's context becomes available. The Hilt ActivityComponentManager is built
 * lazily under double-checked locking on componentLock, and the default view model factory is
 * routed through Hilt's activity factory.
 */
package app.auth2;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.dravirel.module.core.base.activity.MyAppCompatActivity;

public abstract class InjectableAuthActivity extends MyAppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked read in generatedComponent() sees a fully built manager published by another thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Stays false until the first context callback, where ActivityInjectionListener sets it to
     * true before calling onAuthActivityReady.
     */
    public boolean injected;

    public InjectableAuthActivity() {
        super();
        componentLock = new Object();
        injected = false;
        // Registered in the constructor, so the listener is in place before the activity receives
        // its context.
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
