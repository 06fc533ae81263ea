/*
 * Base activity that gives MainActivity Hilt injection. The constructor registers a context
 * listener that injects the activity during creation, and the activity component is built lazily
 * on first request. View models are created through Hilt's activity factory, which wraps the
 * platform default.
 */
package app.dravirel.injection;

import androidx.lifecycle.ViewModelProvider;

import com.dravirel.module.core.base.activity.MyAppCompatActivity;

public abstract class HiltActivityBase extends MyAppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object>
 {
    /**
     * Volatile so that the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by ActivityContextListener just before injecting, so injection runs once.
     */
    public boolean injected = false;

    public HiltActivityBase() {
        addOnContextAvailableListener(new ActivityContextListener(this));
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

    /**
     * The main screen's data view model (recent orders), as MainActivity and its screens call it.
     */
    public final com.dravirel.module.presentation.order.Data.DataViewModel getViewModel() {
        return getDataViewModel();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
