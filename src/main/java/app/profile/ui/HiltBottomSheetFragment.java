/*
 * Base bottom sheet that plugs a fragment into Hilt. It wraps its context and layout inflater in
 * Hilt component wrappers, lazily builds a single FragmentComponentManager, and injects itself on
 * first attach. Both onAttach overloads share the injected flag, so whichever runs first does the
 * injection and the other skips it. View models are created through Hilt's fragment factory, which
 * falls back to the inherited factory.
 */
package app.profile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.presentation.profile.AccountInfoSheet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetFragment extends RoundedBottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Built from the host context the first time it is needed and reused afterwards; getContext
     * hands out this wrapper instead of the raw context.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach there is neither a host context nor a wrapper, so callers get null rather
        // than a wrapper around null.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), HiltBottomSheetFragment.this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // generatedComponent must return a SheetInjector here, otherwise the cast throws
            // ClassCastException.
            SheetInjector sheetInjector = ((SheetInjector) (generatedComponent() ) );
            AccountInfoSheet accountInfoSheet = (AccountInfoSheet) HiltBottomSheetFragment.this;
            sheetInjector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater makes views inflated by this sheet see the component context too.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        ContextWrapper wrappedContext = componentContext;
        // Rejects attaching to a different activity: once the wrapper exists, the activity found
        // in it must be the one now passed in.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            SheetInjector sheetInjector = ((SheetInjector) (generatedComponent() ) );
            AccountInfoSheet accountInfoSheet = (AccountInfoSheet) HiltBottomSheetFragment.this;
            sheetInjector.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
