/*
 * Locates the contact sheet's views by position, attaches one click listener per text view on the
 * first binding pass, and turns each click into a support action based on the current callback and
 * model. mapBindings fills a five-slot array that the constructor hands to the parent, the setters
 * record which variable changed in mDirtyFlags, and executeBindings consumes those flags. Clicks
 * go through CallbackListener instances carrying source ids 1 to 4, which _internalCallbackOnClick
 * switches on to dial, send mail, open a wa.me link or open chat. Because clicks read mCallback
 * and mModel when they happen, a new model takes effect on the next click without any view being
 * rebound.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.CallbackListener;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills ContactUsSheetBinding from a contact_us_sheet view tree and routes its bound clicks to the callback.
 */
@SuppressWarnings("unchecked")
public class ContactUsSheetBindingImpl extends ContactUsSheetBinding implements CallbackListener.Callback {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings collects only the views marked for binding in the layout.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback3;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Five slots: index 0 is the root LinearLayout, and 1 to 4 are call, emailSupport, whatsUp and
     * chat, matching the casts below.
     */
    public ContactUsSheetBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContactUsSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked; the parameter order differs
        // from slot order, so chat comes from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Once the views are located their binding tags have done their job, so they are cleared
        // before setRootTag stores this binding on the root.
        this.call.setTag(null);
        this.chat.setTag(null);
        this.emailSupport.setTag(null);
        this.whatsUp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackListener(this, 1);
        // Each listener's id is a case label in _internalCallbackOnClick; changing an id here
        // without changing its case would send that click to a different action.
        mCallback2 = new CallbackListener(this, 2);
        mCallback3 = new CallbackListener(this, 3);
        mCallback4 = new CallbackListener(this, 4);
        // Leaves only the 0x4 flag set, so the first executeBindings attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, discarding any callback or model bits, because no view
                // reads those variables.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a changed callback or model reports pending work even though
            // the pass then only clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // True for the callback and model ids, false for any other id so callers can tell the
        // variable belongs elsewhere; a value of the wrong class fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((com.dravirel.module.libs.alertdialog.ContactUsSheet) variable);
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
    public void setCallback(@androidx.annotation.Nullable com.dravirel.module.libs.alertdialog.ContactUsSheet Callback) {
        // Stores the value, sets bit 0x1 under the lock, notifies observers of BR.callback and
        // schedules a pass; that pass only clears the bit, since clicks read mCallback directly.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.dravirel.module.ui.model.ServicesModel Model) {
        // Same order with bit 0x2; because the model is read at click time, a later model changes
        // what the next click dials or mails.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is ever registered, so no field change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter running during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate bit attaches listeners. Trace: the constructor leaves 0x4, so
        // the first pass sets all four; a later setModel leaves 0x2, so the next pass skips this
        // block and the listeners stay in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.call.setOnClickListener(mCallback1);
            this.emailSupport.setOnClickListener(mCallback2);
            this.whatsUp.setOnClickListener(mCallback3);
            this.chat.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dravirel.module.libs.alertdialog.ContactUsSheet callback = mCallback;
        // Reading the field once into a local keeps a concurrent setCallback from nulling it
        // between this check and the calls below; with no callback every click is ignored.
        if (callback == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // call
                com.dravirel.module.ui.model.ServicesModel model = mModel;
                // Dials only for a non-null, non-empty number; otherwise the click does nothing,
                // and the number is appended after tel: unchanged.
                if (model != null && model.supportPhoneNumber != null && !model.supportPhoneNumber.isEmpty()) {
                    callback.startActivity(new android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + model.supportPhoneNumber)));
                }
                break;
            }
            case 2: {
                // emailSupport
                com.dravirel.module.ui.model.ServicesModel model = mModel;
                // Same guard for the address; ACTION_SENDTO with a mailto: URI is answered by mail
                // apps.
                if (model != null && model.supportEmail != null && !model.supportEmail.isEmpty()) {
                    callback.startActivity(new android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:" + model.supportEmail)));
                }
                break;
            }
            case 3: {
                // whatsUp
                com.dravirel.module.ui.model.ServicesModel model = mModel;
                if (model != null && model.supportPhoneNumber != null && !model.supportPhoneNumber.isEmpty()) {
                    callback.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://wa.me/" + model.supportPhoneNumber.replaceAll("[^0-9]", ""))));
                }
                break;
            }
            case 4: {
                // chat: the support chat, as the home chat button opens it
                com.dravirel.module.ui.model.ServicesModel model = mModel;
                // Opens Freshchat conversations through the callback's requireActivity() only when
                // a model exists and reports freshChatInitialized; a null model or a false flag
                // goes to Dranebex.getInstance().open() instead.
                if (model != null && model.freshChatInitialized) {
                    com.freshchat.consumer.sdk.Freshchat.showConversations(callback.requireActivity());
                } else {
                    com.dranebex.ui.Dranebex.getInstance().open();
                }
                break;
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
