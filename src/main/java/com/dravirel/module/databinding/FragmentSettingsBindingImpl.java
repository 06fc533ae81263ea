/*
 * Concrete binding for the settings layout. A static table assigns 35 view ids to slots 1 through
 * 35 of a 36-slot array that mapBindings fills, and slot 0 holds the root RelativeLayout. The
 * private constructor casts each slot into the superclass parameters in their alphabetical order.
 * No variables or expressions are bound, so the dirty flag only records that a pass is pending:
 * construction ends with invalidateAll, which sets the flag and requests a rebind, and
 * executeBindings clears it.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

@SuppressWarnings("unchecked")
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    /**
     * No included sub-layouts exist, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view's resource id to its slot in the bindings array. Slot 0 is left out of
        // the table because the root occupies it and the constructor reads it from bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.titleSettings, 2);
        sViewsWithIds.put(R.id.personalInfo, 3);
        sViewsWithIds.put(R.id.personalImage, 4);
        sViewsWithIds.put(R.id.businessInfo, 5);
        sViewsWithIds.put(R.id.businessInfoImage, 6);
        sViewsWithIds.put(R.id.paymentsLayout, 7);
        sViewsWithIds.put(R.id.paymentImage, 8);
        sViewsWithIds.put(R.id.language, 9);
        sViewsWithIds.put(R.id.languageImage, 10);
        sViewsWithIds.put(R.id.country_cell, 11);
        sViewsWithIds.put(R.id.country_image, 12);
        sViewsWithIds.put(R.id.country_text, 13);
        sViewsWithIds.put(R.id.faqCell, 14);
        sViewsWithIds.put(R.id.faqImage, 15);
        sViewsWithIds.put(R.id.helpCell, 16);
        sViewsWithIds.put(R.id.helpImage, 17);
        sViewsWithIds.put(R.id.privacyCell, 18);
        sViewsWithIds.put(R.id.privacyImage, 19);
        sViewsWithIds.put(R.id.termsCell, 20);
        sViewsWithIds.put(R.id.termsImage, 21);
        sViewsWithIds.put(R.id.billingView, 22);
        sViewsWithIds.put(R.id.billingImage, 23);
        sViewsWithIds.put(R.id.personalInfoLayout, 24);
        sViewsWithIds.put(R.id.nameField, 25);
        sViewsWithIds.put(R.id.phoneNumberField, 26);
        sViewsWithIds.put(R.id.genderField, 27);
        sViewsWithIds.put(R.id.birthdateField, 28);
        sViewsWithIds.put(R.id.emailField, 29);
        sViewsWithIds.put(R.id.deactivate, 30);
        sViewsWithIds.put(R.id.deleteAccount, 31);
        sViewsWithIds.put(R.id.version, 32);
        sViewsWithIds.put(R.id.urlLocalLayout, 33);
        sViewsWithIds.put(R.id.urlEditBox, 34);
        sViewsWithIds.put(R.id.updateLocalUrlBtn, 35);
    }

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 36 is the 35 slots in the table plus slot 0 for the root. Adding a view to
        // the table with a slot number of 36 or more without raising this count would make the
        // constructor read past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    /**
     * Clears the pending data binding updates; this layout has no bound expressions.
     */
    @Override
    public void executeBindings() {
        // A pass has no view updates to apply because nothing in this layout is bound, so
        // resetting the flag is its only effect.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is non-zero from the constructor's invalidateAll until the first
            // executeBindings, or after any later invalidateAll. That includes the initial
            // all-ones value before the constructor runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Constructor
     */
    private FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The argument order follows the superclass parameter list, not the slot numbers. For
        // example, billingImage comes first and is slot 23 in the table, while root is slot 0.
        // Passing 0 local fields fits a layout with nothing observable bound.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[23]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.TextView) bindings[28]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RelativeLayout) bindings[30]
                , (android.widget.RelativeLayout) bindings[31]
                , (android.widget.EditText) bindings[29]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[27]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.EditText) bindings[25]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.EditText) bindings[26]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
                , (android.widget.Button) bindings[35]
                , (com.google.android.material.textfield.TextInputEditText) bindings[34]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.TextView) bindings[32]
        );
        // this.root is the inherited RelativeLayout field taken from bindings[0], not the View
        // parameter of the same name. Its plain tag is cleared once mapping has used it to locate
        // the view.
        this.root.setTag(null);
        // Records this binding on the root view so that it can later be retrieved from that view.
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    /**
     * Invalidates all binding bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses, so overwriting the value instead of
            // OR-ing it in loses nothing.
            mDirtyFlags = 0x1L;
        }
        // Requests a pass instead of running executeBindings directly here.
        requestRebind();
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
        return variableSet;
    }

    /**
     * Nothing is observed, so no field change ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
