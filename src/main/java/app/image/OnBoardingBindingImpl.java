/*
 * Data-binding class for the onboarding screen: it maps the inflated views, attaches four click
 * listeners when bindings run, and routes each click by id to the current OnBoardingActivity. Ids
 * 1 and 4 store the onboarding preference as true and finish the activity; id 2 moves the pager
 * back one page and id 3 moves it forward one page. mDirtyFlags records pending work under the
 * object lock: invalidateAll and setActivity mark it and request a rebind, and executeBindings
 * consumes it. Clicks read the activity at click time, so they do nothing until setActivity has
 * supplied one.
 */
package app.image;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import callback.CallbackListener;
import prefs.AppPreferences;

import com.dravirel.module.activities.OnBoardingActivity;
import com.dravirel.module.pojos.response.OnBoarding;
import com.dravirel.module.utils.preference.PreferencesEnums;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class OnBoardingBindingImpl extends OnBoardingBinding implements CallbackListener.Callback {

    /**
     * Maps three view ids to their slots (5, 6, 7) in the eight-entry array that mapBindings fills
     * for the constructor.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Each of the four listeners carries its source id and hands clicks back to
     * _internalCallbackOnClick with that id.
     */
    public final CallbackListener mCallback1;

    public final CallbackListener mCallback2;

    public final CallbackListener mCallback3;

    public final CallbackListener mCallback4;
    /**
     * Bit 1 marks a new activity and bit 2 marks that listeners must be attached; outside the
     * constructor it is read and written only inside synchronized blocks.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.container, 5);
        sparseIntArray.put(R.id.on_boarding_view_pager, 6);
        sparseIntArray.put(R.id.tab_layout, 7);
    }

    public OnBoardingBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, VIEW_IDS));
    }

    private OnBoardingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ImageView) objArr[3], (ImageView) objArr[2], (ViewPager2) objArr[6], (Button) objArr[1], (TabLayout) objArr[7], (Button) objArr[4]);
        // All bits are set first; invalidateAll at the end narrows this to bit 2 and requests the
        // first rebind.
        this.mDirtyFlags = -1L;
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.nextButton.setTag(null);
        this.skipButton.setTag(null);
        setRootTag(view);
        // These ids must match the branches in _internalCallbackOnClick, which executeBindings
        // attaches as 1 next button, 2 right image, 3 left image and 4 skip button.
        this.mCallback2 = new CallbackListener(this, 2);
        this.mCallback3 = new CallbackListener(this, 3);
        this.mCallback1 = new CallbackListener(this, 1);
        this.mCallback4 = new CallbackListener(this, 4);
        invalidateAll();
    }

    /**
     * Dispatches a click by source id. Every branch returns quietly when no activity is set.
     * Branches 2 and 3 throw UninitializedPropertyAccessException if the activity's binding or
     * items are not yet initialized.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    // Skip button: same effect as id 1, storing true under the onboarding
                    // preference key and then finishing the activity.
                    if (sourceId == 4) {
                        OnBoardingActivity onBoardingActivity = this.activity;
                        if (onBoardingActivity != null ? true : false) {
                            AppPreferences appPreferences = AppPreferences.INSTANCE;
                            String key = PreferencesEnums.ONBOARDING.getKey();
                            Boolean bool = Boolean.TRUE;
                            appPreferences.putValue(onBoardingActivity, key, bool);
                            onBoardingActivity.finish();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Left image: advances one page. With three items on page 1, 1 <= 2 holds and the
                // pager moves to page 2; with an empty list 0 <= -1 fails and nothing moves.
                OnBoardingActivity onBoardingActivity2 = this.activity;
                if (onBoardingActivity2 != null ? true : false) {
                    OnBoardingBinding onBoardingBinding = onBoardingActivity2.binding;
                    if (onBoardingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int currentItem = onBoardingBinding.pager.getCurrentItem();
                    List<OnBoarding> items = onBoardingActivity2.items;
                    if (items == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("items");
                        throw null;
                    }
                    if (currentItem <= items.size() - 1) {
                        OnBoardingBinding onBoardingBinding2 = onBoardingActivity2.binding;
                        if (onBoardingBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewPager2 viewPager2 = onBoardingBinding2.pager;
                        viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                        return;
                    }
                    return;
                }
                return;
            }
            // Right image: goes back one page, but only from page 1 or later, so page 0 stays put.
            OnBoardingActivity onBoardingActivity3 = this.activity;
            if (onBoardingActivity3 != null ? true : false) {
                OnBoardingBinding onBoardingBinding3 = onBoardingActivity3.binding;
                if (onBoardingBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (onBoardingBinding3.pager.getCurrentItem() > 0) {
                    OnBoardingBinding onBoardingBinding4 = onBoardingActivity3.binding;
                    if (onBoardingBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPager2 viewPager22 = onBoardingBinding4.pager;
                    viewPager22.setCurrentItem(viewPager22.getCurrentItem() - 1);
                    return;
                }
                return;
            }
            return;
        }
        // Next button: writes the onboarding preference as true, then finishes the activity.
        OnBoardingActivity onBoardingActivity4 = this.activity;
        if (onBoardingActivity4 != null ? true : false) {
            AppPreferences appPreferences2 = AppPreferences.INSTANCE;
            String key2 = PreferencesEnums.ONBOARDING.getKey();
            Boolean bool2 = Boolean.TRUE;
            appPreferences2.putValue(onBoardingActivity4, key2, bool2);
            onBoardingActivity4.finish();
        }
    }

    /**
     * Snapshots and clears the flags under the lock, so an invalidation that arrives while binding
     * runs sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2 triggers work. A bit-1 change from setActivity needs no rebinding because the
        // listeners look up the activity when clicked.
        if ((dirtyFlags & 2) != 0) {
            this.leftImage.setOnClickListener(this.mCallback3);
            this.rightImage.setOnClickListener(this.mCallback2);
            this.nextButton.setOnClickListener(this.mCallback1);
            this.skipButton.setOnClickListener(this.mCallback4);
        }
    }

    /**
     * True while any flag bit is set, including before the first executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Sets exactly bit 2, so the next executeBindings reattaches all four listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so nothing here ever requests a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Stores the activity before marking bit 1 and notifying variable id 1, so listeners that fire
     * afterward see the new value.
     */
    @Override
    public final void setActivity(OnBoardingActivity onBoardingActivity) {
        this.activity = onBoardingActivity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only variable id 1, the activity, is accepted; any other id returns false to tell the caller
     * it was not handled. An object of the wrong type throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (1 != variableId) {
            return false;
        }
        setActivity((OnBoardingActivity) obj);
        return true;
    }
}
