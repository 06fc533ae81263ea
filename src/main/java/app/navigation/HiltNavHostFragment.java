/*
 * Base for a navigation host fragment wired into Hilt by hand. It wraps the host context in a
 * ContextWrapper and lazily creates one FragmentComponentManager under a lock. On the first attach
 * through either onAttach overload, it casts the component to AuthNavHostInjector and injects
 * itself. The layout inflater and default ViewModel factory are also routed through Hilt's
 * fragment helpers. Subclasses must be AuthNavHostFragment, or the injection cast fails.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.dravirel.module.feature_authentication.core.navigation.AuthNavHostFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltNavHostFragment extends NavHostFragment implements GeneratedComponentManager<Object> {

    /**
     * Created from the fragment's base context on first need and then kept; getContext returns
     * this wrapper in place of the base context.
     */
    public android.content.ContextWrapper contextWrapper;

    /**
     * Declared volatile so that the unlocked null check in generatedComponent sees a fully
     * constructed manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before inject runs, so the other onAttach overload or a later attach does not inject a
     * second time.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before any attach, both contexts are null and null is returned; otherwise the wrapper is
        // created if needed and returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    public final void initContextWrapper() {
        // Once made, the wrapper is never replaced, so a reattach keeps the first base context;
        // the Activity overload rejects attaching to a different activity.
        if (contextWrapper == null) {
            Context parentContext = super.getContext();
            contextWrapper = new android.content.ContextWrapper(parentContext);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AuthNavHostInjector) generatedComponent()).inject((AuthNavHostFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is wrapped with this fragment's component, so views inflated
        // through it can reach the fragment-scoped bindings.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking ensures that only the first caller inside the lock constructs the
        // manager, and later calls reuse it.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = contextWrapper;
        // checkState throws IllegalStateException when an existing wrapper resolves to a different
        // activity from the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AuthNavHostInjector) generatedComponent()).inject((AuthNavHostFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so Hilt can supply its ViewModels, with the superclass
        // factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
