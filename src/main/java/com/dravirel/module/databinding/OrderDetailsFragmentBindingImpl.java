/*
 * Builds the order details screen's binding from an existing view tree. The public constructor has
 * mapBindings walk the tree once and gather each view whose id appears in sViewsWithIds into a
 * 63-slot array. The private constructor passes slots 1 to 62 to the parent class as typed views
 * and keeps slot 0, the root, for itself. The class takes no variables and watches no fields, so
 * its rebinding cycle only moves mDirtyFlags. invalidateAll sets a bit and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reports whether a pass is still owed.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills OrderDetailsFragmentBinding from a order_details_fragment view tree.
 */
@SuppressWarnings("unchecked")
public class OrderDetailsFragmentBindingImpl extends OrderDetailsFragmentBinding {

    /**
     * No included layouts are bound here, so mapBindings receives null for the included-layout
     * table.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array that mapBindings fills. The slot
     * number, not the order of the put calls, decides which constructor argument a view becomes.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: barcodeText is stored at slot 1, so bindings[1] is cast to TextView and passed
        // as the first view argument of the parent constructor.
        sViewsWithIds.put(R.id.barcodeText, 1);
        sViewsWithIds.put(R.id.cancelDate, 2);
        sViewsWithIds.put(R.id.cancelImage, 3);
        sViewsWithIds.put(R.id.cancelLayout, 4);
        sViewsWithIds.put(R.id.cancelOrderButton, 5);
        sViewsWithIds.put(R.id.cancelReasonLayout, 6);
        sViewsWithIds.put(R.id.cancelReasonText, 7);
        sViewsWithIds.put(R.id.closeButton, 8);
        sViewsWithIds.put(R.id.confirmedDate, 9);
        sViewsWithIds.put(R.id.confirmedElapsed, 10);
        sViewsWithIds.put(R.id.confirmedImage, 11);
        sViewsWithIds.put(R.id.confirmedLayout, 12);
        sViewsWithIds.put(R.id.confirmedText, 13);
        sViewsWithIds.put(R.id.deliverDate, 14);
        sViewsWithIds.put(R.id.deliverElapsed, 15);
        sViewsWithIds.put(R.id.deliverImage, 16);
        sViewsWithIds.put(R.id.deliverLayout, 17);
        sViewsWithIds.put(R.id.deliverText, 18);
        sViewsWithIds.put(R.id.driverImage, 19);
        sViewsWithIds.put(R.id.driverName, 20);
        sViewsWithIds.put(R.id.driverSection, 21);
        sViewsWithIds.put(R.id.eta, 22);
        sViewsWithIds.put(R.id.etaLabel, 23);
        sViewsWithIds.put(R.id.etaLayout, 24);
        sViewsWithIds.put(R.id.feedbackLayout, 25);
        sViewsWithIds.put(R.id.headerView, 26);
        sViewsWithIds.put(R.id.layoutDirections, 27);
        sViewsWithIds.put(R.id.layoutStorePickup, 28);
        sViewsWithIds.put(R.id.layoutStoreSchedules, 29);
        sViewsWithIds.put(R.id.mapLayout, 30);
        sViewsWithIds.put(R.id.mapParent, 31);
        sViewsWithIds.put(R.id.mapView, 32);
        sViewsWithIds.put(R.id.newOrderDate, 33);
        sViewsWithIds.put(R.id.newOrderImg, 34);
        sViewsWithIds.put(R.id.newOrderText, 35);
        sViewsWithIds.put(R.id.notesLayout, 36);
        sViewsWithIds.put(R.id.notesText, 37);
        sViewsWithIds.put(R.id.orderDetailRecyclerView, 38);
        sViewsWithIds.put(R.id.pickupDate, 39);
        sViewsWithIds.put(R.id.pickupElapsed, 40);
        sViewsWithIds.put(R.id.pickupImage, 41);
        sViewsWithIds.put(R.id.pickupLayout, 42);
        sViewsWithIds.put(R.id.pickupText, 43);
        sViewsWithIds.put(R.id.recyclerView, 44);
        sViewsWithIds.put(R.id.referButton, 45);
        sViewsWithIds.put(R.id.referLayout, 46);
        sViewsWithIds.put(R.id.repeatOrder, 47);
        sViewsWithIds.put(R.id.returnDate, 48);
        sViewsWithIds.put(R.id.returnElapsed, 49);
        sViewsWithIds.put(R.id.returnImage, 50);
        sViewsWithIds.put(R.id.returnLayout, 51);
        sViewsWithIds.put(R.id.returnText, 52);
        sViewsWithIds.put(R.id.scrollView, 53);
        sViewsWithIds.put(R.id.serialNumberText, 54);
        sViewsWithIds.put(R.id.speedDial, 55);
        sViewsWithIds.put(R.id.statusLayout, 56);
        sViewsWithIds.put(R.id.storeLocationTitle, 57);
        sViewsWithIds.put(R.id.storePickupLocation, 58);
        sViewsWithIds.put(R.id.storeSchedules, 59);
        sViewsWithIds.put(R.id.titleText, 60);
        sViewsWithIds.put(R.id.toolbar, 61);
        // Slot 62 is the highest, so with root slot 0 the array needs 63 entries, the size passed
        // to mapBindings. Adding a view needs a new slot here, a larger size and a matching
        // argument in the private constructor.
        sViewsWithIds.put(R.id.voucherView, 62);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Takes the root of an order details view tree; bindingComponent may be null.
     */
    public OrderDetailsFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The bindings array must exist before any superclass constructor runs, so it is computed
        // by the static mapBindings as an argument of the delegating this(...) call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }

    private OrderDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class the layout gives that id, or construction fails with
        // a ClassCastException. The 0 is the count of observed local fields, matching
        // onFieldChange having nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (com.google.android.material.button.MaterialButton) bindings[45]
            , (android.widget.LinearLayout) bindings[46]
            , (com.google.android.material.button.MaterialButton) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (androidx.core.widget.NestedScrollView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[55]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (androidx.appcompat.widget.Toolbar) bindings[61]
            , (android.widget.LinearLayout) bindings[62]
            );
        // Slot 0 always holds the root view, which the cast requires to be a LinearLayout. It is
        // kept privately because the parent exposes only the id-mapped views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings recognise the root, since it is not needed once
        // mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same view finds this
        // instance instead of binding the view again.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It narrows the flags
        // to bit 0 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets the one flag bit this class uses and asks for executeBindings to be scheduled. Repeated
     * calls before that pass runs leave the same state.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind request is made outside the lock, so it does not hold this instance's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has zeroed the flags. Reading them
            // under the same lock keeps the result consistent with invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts no variable id: every call returns false, which tells the caller the id does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    /**
     * No fields are observed (the constructor passes 0), so a change notification never requests a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a pass only consumes the dirty bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step, so an invalidateAll arriving during
        // the pass leaves a fresh bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
