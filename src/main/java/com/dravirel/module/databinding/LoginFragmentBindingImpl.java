/*
 * Binds the login_fragment layout and turns its four sign-in buttons into calls on the
 * LoginFragment held in mCallback. Four CallbackListener objects are each built with this binding
 * and a source id from 1 to 4, and _internalCallbackOnClick switches on that id. executeBindings
 * attaches them only when the full-invalidate bit 0x2 is set. Setting the callback sets bit 0x1,
 * which executeBindings does not act on, because the handler reads mCallback afresh on every
 * click. Three buttons reset the fragment's provider list to one provider and launch its sign-in
 * intent; the phone button calls startLoginFlow.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.ActionCodeSettings;

import java.util.ArrayList;

import callback.CallbackListener;

import uk.co.dranora.R;

@SuppressWarnings("unchecked")
public class LoginFragmentBindingImpl extends LoginFragmentBinding implements CallbackListener.Callback {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.action_layout, 6);
        sViewsWithIds.put(R.id.create_account_text, 7);
        // Slots 1 to 4 hold the four buttons, which have no entry here; the constructor clears
        // their tags and maps facebookBtn to 1, googleBtn to 2, emailBtn to 3 and phoneBtn to 4.
        sViewsWithIds.put(R.id.logins_layout, 8);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback13;

    public LoginFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Nine slots: the root, the four buttons and the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.emailBtn.setTag(null);
        this.facebookBtn.setTag(null);
        this.googleBtn.setTag(null);
        this.phoneBtn.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new CallbackListener(this, 3);
        mCallback14 = new CallbackListener(this, 2);
        mCallback16 = new CallbackListener(this, 4);
        mCallback13 = new CallbackListener(this, 1);
        // Replaces the all-ones initial flags with 0x2 alone, so the first executeBindings
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the callback; any other id returns false and nothing is stored.
        if (1 == variableId) {
            setCallback((com.dravirel.module.feature_authentication.presentation.login.LoginFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@androidx.annotation.Nullable com.dravirel.module.feature_authentication.presentation.login.LoginFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id setVariable accepts; the rebind requested here changes no
        // view, since only bit 0x1 is set.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the first pass attaches all four
        // listeners. A later setCallback leaves only 0x1; 0x1 & 0x2 is 0, so the listeners stay as
        // they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.emailBtn.setOnClickListener(mCallback15);
            this.facebookBtn.setOnClickListener(mCallback13);
            this.googleBtn.setOnClickListener(mCallback14);
            this.phoneBtn.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Callback == null
        boolean CallbackJavaLangObjectNull = false;
        // Callback
        com.dravirel.module.feature_authentication.presentation.login.LoginFragment Callback = mCallback;
        // Callback != null
        boolean CallbackJavaLangObjectNotNull = false;



        // mCallback is copied into a local once, so each case works on one callback value even if
        // setCallback runs during the click; with a null callback every case does nothing.
        switch(sourceId) {
            case 3: {
                // Callback != null
                CallbackJavaLangObjectNotNull = (Callback) != (null);
                if (CallbackJavaLangObjectNotNull) {
                    // Clearing first means the list holds only the provider for the tapped button
                    // when the sign-in intent is built.
                    Callback.providers.clear();
                    ArrayList<AuthUI.IdpConfig> providers = Callback.providers;
                    AuthUI.IdpConfig config;
                    // The validateEmail resource flag chooses between e-mail link sign-in and
                    // plain e-mail sign-in.
                    if (Callback.getResources().getBoolean(R.bool.validateEmail)) {
                        // e-mail link sign-in, opened by this app
                        ActionCodeSettings.Builder builder = ActionCodeSettings.newBuilder();
                        // Passes true to install the app if it is not available, and null for the
                        // minimum version.
                        builder.setAndroidPackageName(Callback.requireActivity().getApplicationContext().getPackageName(), true, null);
                        builder.setHandleCodeInApp(true);
                        // The continue URL comes from the emailValidation string resource.
                        builder.setUrl(Callback.getResources().getString(R.string.emailValidation));
                        ActionCodeSettings settings = builder.build();
                        config = new AuthUI.IdpConfig.EmailBuilder().enableEmailLinkSignIn()
                                .setActionCodeSettings(settings).build();
                    } else {
                        config = new AuthUI.IdpConfig.EmailBuilder().build();
                    }
                    providers.add(config);
                    Callback.signInLauncher.launch(Callback.buildSignInIntent());
                }
                break;
            }
            case 2: {
                // Callback == null
                CallbackJavaLangObjectNull = (Callback) == (null);
                if (!CallbackJavaLangObjectNull) {
                    Callback.providers.clear();
                    Callback.providers.add(new AuthUI.IdpConfig.GoogleBuilder().build());
                    Callback.signInLauncher.launch(Callback.buildSignInIntent());
                }
                break;
            }
            case 4: {
                // Callback == null
                CallbackJavaLangObjectNull = (Callback) == (null);
                if (!CallbackJavaLangObjectNull) {
                    // Phone sign-in leaves the providers list untouched and is handed entirely to
                    // startLoginFlow.
                    Callback.startLoginFlow();
                }
                break;
            }
            case 1: {
                // Callback == null
                CallbackJavaLangObjectNull = (Callback) == (null);
                if (!CallbackJavaLangObjectNull) {
                    Callback.providers.clear();
                    Callback.providers.add(new AuthUI.IdpConfig.FacebookBuilder().build());
                    Callback.signInLauncher.launch(Callback.buildSignInIntent());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Callback
        flag 1 (0x2L): null
    flag mapping end*/
}
