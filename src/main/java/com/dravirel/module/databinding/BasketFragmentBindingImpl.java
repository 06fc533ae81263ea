/*
 * Binds the basket layout to typed views and makes the gift-wrap option open a product collection.
 * The constructor maps 22 slots and creates one CallbackListener with this binding and source ID
 * 1; the binding implements the listener's Callback interface through _internalCallbackOnClick.
 * executeBindings attaches that listener to giftWrapOption when the 0x4 bit is set. On a tap, the
 * handler reads the current mCallback and builds a recommendation CollectionData titled from a
 * string resource. It then has the ViewRouter singleton show the fragment model's gift-wrap
 * products. mDirtyFlags uses 0x2 for a changed callback and 0x4 for a full pass, and it is always
 * read and reset under the object's lock.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.core.base.activity.MyAppCompatActivity;
import com.dravirel.module.ui.model.ViewRouter;

import callback.CallbackListener;

import uk.co.dranora.R;

public class BasketFragmentBindingImpl extends BasketFragmentBinding implements CallbackListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 21 are found by ID. Slots 0 (root), 1 (extras) and 2 (giftWrapOption) have no
     * entry here, and they are the three views whose tags the constructor resets.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.clear_basket, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.upperNote, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.basket, 9);
        sViewsWithIds.put(R.id.basketToBeUpdated, 10);
        sViewsWithIds.put(R.id.basketProducts, 11);
        sViewsWithIds.put(R.id.bottomNote, 12);
        sViewsWithIds.put(R.id.bottomBar, 13);
        sViewsWithIds.put(R.id.bottomTextLayout, 14);
        sViewsWithIds.put(R.id.totalItems, 15);
        sViewsWithIds.put(R.id.totalPrice, 16);
        sViewsWithIds.put(R.id.totalText, 17);
        sViewsWithIds.put(R.id.arrowRight, 18);
        sViewsWithIds.put(R.id.emptyBasketWrapper, 19);
        sViewsWithIds.put(R.id.addItems, 20);
        sViewsWithIds.put(R.id.suggestButton, 21);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Built once in the constructor and reused on every pass, so rebinding never allocates a new
     * listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public BasketFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover indices 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private BasketFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order; for example, addItems is slot 20,
        // arrowRight slot 18 and extras slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (com.dravirel.module.ui.components.ProductListView) bindings[9]
            , (com.dravirel.module.ui.components.ProductListView) bindings[11]
            , (com.dravirel.module.ui.components.ProductListView) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            );
        this.extras.setTag(null);
        this.giftWrapOption.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        // Assigned before invalidateAll, so the pass it schedules already has the listener to
        // attach.
        mCallback2 = new CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit executeBindings checks before installing the click listener.
                // Assigning rather than ORing drops any pending 0x2 bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 selects the model and 1 the callback. Any other ID leaves the binding unchanged and
        // returns false, so the caller learns this layout has no such variable.
        if (6 == variableId) {
            setModel((com.dravirel.module.ui.model.ServicesModel) variable);
        }
        else if (1 == variableId) {
            setCallback((com.dravirel.module.presentation.cart.BasketFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dravirel.module.ui.model.ServicesModel Model) {
        // Stores the value without setting a dirty bit or requesting a rebind; executeBindings
        // does not read mModel.
        this.mModel = Model;
    }
    @Override
    public void setCallback(@Nullable com.dravirel.module.presentation.cart.BasketFragment Callback) {
        // The field is written before the flag and the rebind request, so anything triggered by
        // them sees the new callback.
        this.mCallback = Callback;
        synchronized(this) {
            // Nothing in executeBindings acts on 0x2 itself. The click handler reads mCallback
            // when the tap happens, so a new callback takes effect on the next tap.
            mDirtyFlags |= 0x2L;
        }
        // 1 is the same ID that setVariable maps to the callback. Property-change listeners on
        // this binding are told that variable changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The constructor passes 0 local fields, so no observable reaches this switch.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a flag raised later is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor's invalidateAll the flags are 0x4, so the first pass installs the
        // listener. A later setCallback alone leaves 0x2, and 0x2 & 0x4 is 0, so the listener
        // already in place is left untouched.
        if ((dirtyFlags & 0x4L) != 0) {
            this.giftWrapOption.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.dravirel.module.presentation.cart.BasketFragment callback = mCallback;


        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            // getString and requireActivity are Fragment calls and need the fragment attached;
            // requireActivity throws IllegalStateException otherwise.
            String pageTitle = callback.getString(R.string.giftWrapPageTitle);
            String collectionTitle = pageTitle;
            String collectionId = "gift_wrap_items";
            com.dravirel.module.pojos.CollectionData collectionData = new com.dravirel.module.pojos.CollectionData(collectionId, collectionTitle, com.dravirel.module.pojos.CollectionData.Type.RECOMMENDATION);
            ViewRouter router = ViewRouter.Companion.getInstance();
            androidx.fragment.app.FragmentActivity activity = callback.requireActivity();
            // This cast throws ClassCastException if the hosting activity is not a
            // MyAppCompatActivity.
            MyAppCompatActivity appCompatActivity = (MyAppCompatActivity) activity;
            // The products come from the fragment's getModel(), not from this binding's mModel. If
            // that model is null, the call throws before the router is reached.
            router.viewProductCollection(appCompatActivity, callback.getModel().getGiftWrapProducts(),
                collectionData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
