/*
 * Base fragment for the providers screen that controls MainActivity's nav bar and tab index and
 * names the screen for analytics. setFlagEnabled and setScreenMode pass straight through to
 * MainFragment's setShowNavBar and setIndex, and this class keeps no copy of either value. When
 * the fragment attaches, it builds the contextWrapper field from the host context and then calls
 * tick on the HomeTickListener from generatedComponent(). The injected flag keeps that call to
 * one, whichever attach callback runs first. getContext and onGetLayoutInflater hand out
 * FragmentComponentManager wrappers, and onAttach(Activity) rejects a wrapper tied to another
 * activity.
 */
package com.dravirel.module.presentation.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import app.home.HomeTickListener;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ProvidersHiltBase extends MainFragment {
    public ProvidersHiltBase(FragmentTypes type) {
        super(type);

    }

    /** Shows or hides MainActivity's nav bar over this screen. */
    public final void setFlagEnabled(boolean enabled) {
        // Nothing is stored here, so the current visibility can only be read from MainFragment.
        setShowNavBar(enabled);
    }

    /** The nav bar tab of this screen, -1 for none. */
    public final void setScreenMode(int mode) {
        // Example: setScreenMode(-1) passes -1 to setIndex, which the javadoc above treats as no
        // tab.
        setIndex(mode);
    }

    /** The name analytics reports the screen under; subclasses name themselves. */
    public String screenName() {
        // Reports the runtime class's simple name, such as "ProvidersFragment" for a
        // ProvidersFragment instance.
        return getClass().getSimpleName();
    }

    /**
     * Sends MainFragment's screen-name request to the overridable screenName.
     */
    @Override
    public String getScreenName() {
        return screenName();
    }

    @Override
    public final Context getContext(){
        // Null only while there is neither a host context nor a wrapper. Otherwise the wrapper is
        // created on first use and then reused.
        if(super.getContext() == null && this.contextWrapper == null){
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Assigned only once, by initContextWrapper, and never reset in this class.
     */
    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }

    }

    // Runs member injection only once per instance.
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The cast throws ClassCastException if the component does not implement
            // HomeTickListener.
            HomeTickListener component = (HomeTickListener) generatedComponent();
            ProvidersFragment fragment = (ProvidersFragment) this;
            component.tick();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Makes a new wrapper around the superclass inflater on every call.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameContext;
        // False only when a wrapper already exists and FragmentComponentManager.findActivity of it is not this activity; Preconditions.checkState
        // receives that flag with the message.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }

        // Example: a wrapper over activity A and an attach to activity B make checkState throw
        // IllegalStateException before inject runs again.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

}
