/*
 * Provides the injection setup for a bottom sheet that must be a FeedbackSheet. It lazily builds
 * one component manager, wraps the fragment's context so views and view models can reach the
 * component, and injects the sheet once on its first attach. onAttach obtains the component
 * through generatedComponent(), which creates the manager if needed. getContext and
 * onGetLayoutInflater both hand out wrapped contexts, so views the fragment inflates resolve
 * through the same component.
 */
package app.feedback.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.presentation.feedback.FeedbackSheet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseFeedbackSheet extends RoundedBottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    private final Object componentManagerLock = new Object();

    private volatile FragmentComponentManager componentManager;

    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets other threads see a fully built manager
        // without taking the lock, and the inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    private ContextWrapper componentContext;

    @Override
    public final Context getContext() {
        // This returns null only when there is neither a host context nor an earlier wrapper; once
        // a wrapper exists, it is returned even after the host context is gone.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }

        ensureContextWrapper();
        return componentContext;
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once, from the first context seen, and then reused.
        if (componentContext == null) {
            Context context = super.getContext();

            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag makes injection run once, because both onAttach overloads can run during one
        // attach.
        if (!injected) {
            injected = true;
            FeedbackInjector injector = (FeedbackInjector) generatedComponent();
            // The cast throws ClassCastException unless this instance is a FeedbackSheet, so only
            // that subclass can attach.
            FeedbackSheet sheet = (FeedbackSheet) this;
            injector.injectFeedbackSheet();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity is rejected, because the wrapper built for the
        // first activity would keep serving its context.
        Preconditions.checkState((componentContext == null) || (FragmentComponentManager.findActivity(componentContext) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FeedbackInjector injector = (FeedbackInjector) generatedComponent();
            FeedbackSheet sheet = (FeedbackSheet) this;
            injector.injectFeedbackSheet();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt over a wrapped context, so layouts inflated for this sheet see
        // the component context rather than the plain one.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt supplies view models for this fragment, and the fragment's own default factory is
        // passed in as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
