/*
 * Connects the product screen's layout to a binding object. A static table gives 49 view ids their
 * slots, 1 to 49, in the array that mapBindings fills from the inflated tree, and slot 0 holds the
 * root RelativeLayout. The private constructor casts every slot and hands the views to the
 * superclass, then tags the root and marks the binding dirty. One long, mDirtyFlags, read and
 * written under the instance lock, holds the pending state: invalidateAll sets it and requests a
 * rebind, hasPendingBindings tests it, and executeBindings clears it. The only variable accepted
 * is the model under id 6, which setModel just stores.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

public class ProductFragmentBindingImpl extends ProductFragmentBinding {

    /**
     * There are no included layouts, so mapBindings finds views only by id through sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry gives a view's slot in the array that mapBindings returns. The count passed to
     * mapBindings must be 50, one more than the highest slot, 49. A slot changed here must also
     * change at the matching index in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.scroller, 2);
        sViewsWithIds.put(R.id.whiteBg, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.specialNote, 6);
        sViewsWithIds.put(R.id.priceText, 7);
        sViewsWithIds.put(R.id.strikedPrice, 8);
        sViewsWithIds.put(R.id.discount, 9);
        sViewsWithIds.put(R.id.unitType, 10);
        sViewsWithIds.put(R.id.promoTag, 11);
        sViewsWithIds.put(R.id.flow, 12);
        sViewsWithIds.put(R.id.tags, 13);
        sViewsWithIds.put(R.id.viewStoreButton, 14);
        sViewsWithIds.put(R.id.favorite_layout, 15);
        sViewsWithIds.put(R.id.favorite, 16);
        sViewsWithIds.put(R.id.notify_layout, 17);
        sViewsWithIds.put(R.id.notify, 18);
        sViewsWithIds.put(R.id.images, 19);
        sViewsWithIds.put(R.id.imagePager, 20);
        sViewsWithIds.put(R.id.indicator, 21);
        sViewsWithIds.put(R.id.description, 22);
        sViewsWithIds.put(R.id.additivesButton, 23);
        sViewsWithIds.put(R.id.customizationLayout, 24);
        sViewsWithIds.put(R.id.customizations, 25);
        sViewsWithIds.put(R.id.addButtonLayout, 26);
        sViewsWithIds.put(R.id.addItem, 27);
        sViewsWithIds.put(R.id.addRemove, 28);
        sViewsWithIds.put(R.id.remove, 29);
        sViewsWithIds.put(R.id.itemCount, 30);
        sViewsWithIds.put(R.id.add, 31);
        sViewsWithIds.put(R.id.addButtonLayout1, 32);
        sViewsWithIds.put(R.id.addItem1, 33);
        sViewsWithIds.put(R.id.addRemove1, 34);
        sViewsWithIds.put(R.id.remove1, 35);
        sViewsWithIds.put(R.id.itemCount1, 36);
        sViewsWithIds.put(R.id.add1, 37);
        sViewsWithIds.put(R.id.layout_special_instruction, 38);
        sViewsWithIds.put(R.id.special_title, 39);
        sViewsWithIds.put(R.id.specialInstructions, 40);
        sViewsWithIds.put(R.id.relatedProducts, 41);
        sViewsWithIds.put(R.id.relatedSupplier, 42);
        sViewsWithIds.put(R.id.relatedSubcategories, 43);
        sViewsWithIds.put(R.id.recommendedProducts, 44);
        sViewsWithIds.put(R.id.layoutBottomBar, 45);
        sViewsWithIds.put(R.id.addToOrderLayout, 46);
        sViewsWithIds.put(R.id.viewOrderTextView, 47);
        sViewsWithIds.put(R.id.outOfStockTextView, 48);
        sViewsWithIds.put(R.id.totalPrice, 49);
    }
    /**
     * The root taken from slot 0. The superclass gets no reference to it, so this class keeps it.
     */
    private final android.widget.RelativeLayout mboundView0;

    public ProductFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and puts each view whose id is in the table at its
        // slot. For example, R.id.title goes to slot 1 and R.id.totalPrice to slot 49.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private ProductFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order, not slot order: add from slot 31
        // comes first, and title from slot 1 comes near the end. A view of another type at a slot
        // makes its cast throw ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.abdulhakeem.seemoretextview.SeeMoreTextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.dravirel.module.ui.components.ProductListView) bindings[44]
            , (com.dravirel.module.ui.components.ProductListView) bindings[41]
            , (com.dravirel.module.ui.components.ProductListView) bindings[43]
            , (com.dravirel.module.ui.components.ProductListView) bindings[42]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.EditText) bindings[40]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clears the tag the root carried when it was inflated, before setRootTag stores this
        // binding on the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Instance field initialisers run once the superclass constructor returns. So mDirtyFlags
        // is all ones from then until this call sets it to 0x2 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. The lock keeps this write from racing the
                // reads and writes in hasPendingBindings and executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule a rebind. The flag stays set until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or from any invalidateAll, until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the "model" variable
        if (6 == variableId) {
            // A value that is not a ServicesModel makes this cast throw ClassCastException. A null
            // passes through and clears the model.
            setModel((com.dravirel.module.ui.model.ServicesModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.dravirel.module.ui.model.ServicesModel Model) {
        // Only stores the reference. No flag is set and no rebind is requested, so a new model
        // alone starts nothing.
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so no field change ever marks
        // the binding dirty here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags. No view is written here, so the views keep the values that
            // the layout or other code gave them.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
