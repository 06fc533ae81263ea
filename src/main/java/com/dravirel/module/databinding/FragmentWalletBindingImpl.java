/*
 * Concrete wallet binding. It maps five slots (root, header, toolbar, amount text and a redeem
 * view) and keeps the redeem view private. Each setter ors its own bit into a mask and requests a
 * rebind, and invalidateAll sets a third bit that both binding groups test. executeBindings takes
 * the mask under the lock. It then rewires the redeem click listener when the callback bit or the
 * full bit is set, and rewrites the amount text when the model bit or the full bit is set.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills FragmentWalletBinding from a fragment_wallet view tree.
 */
@SuppressWarnings("unchecked")
public class FragmentWalletBindingImpl extends FragmentWalletBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.walletAmount, 3);
        // The redeem view has an id but no public field, so it lands in slot 4 and is held only by
        // this class.
        sViewsWithIds.put(R.id.redeemVoucher, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.view.View redeemVoucher;

    public FragmentWalletBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Size 5 is the highest mapped index, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.redeemVoucher = (android.view.View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough for a full refresh, because both masks used below, 0x5
                // and 0x6, include it.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((com.dravirel.module.presentation.wallet.WalletFragment) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.dravirel.module.ui.model.ServicesModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@androidx.annotation.Nullable com.dravirel.module.presentation.wallet.WalletFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.dravirel.module.ui.model.ServicesModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 combines the callback bit 0x1 and the full bit 0x4. A model-only change, mask 0x2,
        // skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            com.dravirel.module.presentation.wallet.WalletFragment callback = mCallback;
            // The lambda captures the local copy, so the listener keeps calling the callback that
            // was current at this bind. A null callback removes the listener.
            this.redeemVoucher.setOnClickListener(callback == null ? null : v -> callback.redeemVoucher());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.dravirel.module.ui.model.ServicesModel model = mModel;
            if (model != null) {
                // Locale.US forces a dot as the decimal mark and two places, and trim drops the
                // trailing space when the currency is null. For example, an amount of 12.5 with
                // currency GBP shows "12.50 GBP", and with a null currency it shows "12.50".
                this.walletAmount.setText(String.format(java.util.Locale.US, "%.2f %s", model.amountInWallet, model.tenantCurrency == null ? "" : model.tenantCurrency).trim());
            } else {
                // A null model clears the text instead of leaving the previous amount on screen.
                this.walletAmount.setText(null);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
