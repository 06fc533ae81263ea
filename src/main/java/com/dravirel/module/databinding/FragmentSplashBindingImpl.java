/*
 * Connects the splash layout's login and browse buttons to a SplashFragment callback. The
 * constructor creates two CallbackListener instances, with source id 1 for login and 2 for browse,
 * and both report clicks to _internalCallbackOnClick. invalidateAll sets bit 0x2, which makes the
 * next executeBindings attach those listeners to the buttons. On a click, the current callback's
 * view model state is checked, and requestLocationPermission is called with true for login or
 * false for browse. A click does nothing while no callback is set or while actions are disabled.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.CallbackListener;
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment;
import ui.SplashUiState;

import uk.co.dranora.R;

@SuppressWarnings("unchecked")
public class FragmentSplashBindingImpl extends FragmentSplashBinding implements CallbackListener.Callback {

    /**
     * No included sub-layouts exist, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the three views with no bindings appear here, in slots 3 to 5. Slots 0 to 2 hold
        // the root, loginButton and browseButton, which the library finds by their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.languageButton, 3);
        sViewsWithIds.put(R.id.countryButton, 4);
        sViewsWithIds.put(R.id.content, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners: 21 for the browse button, 20 for the login button
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public FragmentSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers slots 0 through 5: the root, two bound buttons and three unbound
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // login button
                SplashFragment callback = mCallback;
                // The state is read at the moment of the click, so a change to actionsEnabled
                // takes effect without any rebind.
                if (callback != null && ((SplashUiState) callback.getViewModel().uiState.getValue()).actionsEnabled) {
                    // Passes true for the login path.
                    callback.requestLocationPermission(true);
                }
                break;
            }
            case 2: {
                // browse button
                SplashFragment callback = mCallback;
                if (callback != null && ((SplashUiState) callback.getViewModel().uiState.getValue()).actionsEnabled) {
                    // Passes false for the browse path, which is the only difference from the
                    // login case.
                    callback.requestLocationPermission(false);
                }
                break;
            }
        }
    }

    /**
     * Applies the pending data binding updates.
     */
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so an invalidation that arrives after
        // this point stays set for the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 triggers view work, and it comes from invalidateAll or the initial all-ones
        // value. The 0x1 bit set by setCallback causes no view work, because the listeners read
        // mCallback when a click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.browseButton.setOnClickListener(mCallback21);
            this.loginButton.setOnClickListener(mCallback20);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Constructor
     */
    private FragmentSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The slots follow the superclass parameter order: browseButton is slot 2, content 5,
        // countryButton 4, languageButton 3 and loginButton 1.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[1]
        );
        // The binding tags on the two buttons were needed only for mapping, so they are cleared
        // now.
        this.browseButton.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new CallbackListener(this, 2);
        // Id 1 here and id 2 above select the login and browse cases in _internalCallbackOnClick,
        // so the two numbers must stay in step with that switch.
        mCallback20 = new CallbackListener(this, 1);
        // Must follow creation of the listeners, because the pass it requests attaches mCallback20
        // and mCallback21 to the buttons. Running it earlier would attach null listeners.
        invalidateAll();
    }

    /**
     * Invalidates all binding bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting the flags clears any pending 0x1 bit, which is harmless because that bit
            // triggers no view work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Checks if any bindings have been invalidated.
     *
     * @return True is any bindings have been invalidated.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable.
     *
     * @param variableId The variable id.
     * @param variable   The variable
     * @return {@code true} if the variable was set, {@code false} if the variable was not set,
     * the variableId was not valid.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable id accepted. Any other id leaves the binding unchanged and
        // returns false.
        switch (variableId) {
            case 1: {
                // Cast to SplashFragment, so a variable of any other type throws
                // ClassCastException. A null value is accepted and clears the callback.
                setCallback((com.dravirel.module.feature_authentication.presentation.splash.SplashFragment) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the callback before flagging and notifying, so a pass or observer that runs as a
     * result sees the new value.
     */
    public void setCallback(@Nullable com.dravirel.module.feature_authentication.presentation.splash.SplashFragment callback) {
        mCallback = callback;
        synchronized (this) {
            // OR keeps any pending 0x2 bit, so a full invalidation that has not yet run is not
            // dropped.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
