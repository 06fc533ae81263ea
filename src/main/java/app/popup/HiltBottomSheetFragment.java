/*
 * Hilt-style base for a rounded bottom sheet that injects itself on attach. The context and layout
 * inflater it hands out are wrapped by FragmentComponentManager, the component manager is created
 * lazily under a lock, and injection happens once per instance. The generated component is cast to
 * ContactUsSheetInjector and this to ContactUsSheet, so any subclass other than ContactUsSheet
 * fails with ClassCastException on first attach.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.libs.alertdialog.ContactUsSheet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetFragment extends RoundedBottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapped context, created on first attach and null until then.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    /**
     * Creates the wrapper once; later calls keep the first one.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Returns null before the fragment has any context, and the wrapped context every time after
     * that.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Wraps the inflater's context as well, so views inflated by this fragment see the component
     * context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * A second attach to a different activity fails the state check, because the instance would
     * otherwise keep a wrapper around the old activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Members are injected only once per instance
        if (!this.injected) {
            this.injected = true;
            ContactUsSheetInjector injector = (ContactUsSheetInjector) generatedComponent();
            ContactUsSheet sheet = (ContactUsSheet) this;
            injector.injectContactUsSheet();
        }
    }

    /**
     * Same as the Activity overload, but without the same-activity check.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ContactUsSheetInjector injector = (ContactUsSheetInjector) generatedComponent();
            ContactUsSheet sheet = (ContactUsSheet) this;
            injector.injectContactUsSheet();
        }
    }
}
