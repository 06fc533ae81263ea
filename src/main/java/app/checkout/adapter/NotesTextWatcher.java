package app.checkout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.dravirel.module.databinding.CheckoutFragmentBinding;
import com.dravirel.module.presentation.checkout.CheckoutFragment;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPreferences;

/**
 * Persists the checkout notes to app preferences after every edit. It reads the text from the
 * fragment's binding rather than from the edited text it is handed.
 */
public final class NotesTextWatcher implements TextWatcher {
    public final CheckoutFragment fragment;

    public NotesTextWatcher(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        // Saves the delivery notes as they are typed.
        AppPreferences preferences = AppPreferences.INSTANCE;
        // The binding is read through the fragment's static accessor and may be null before the
        // fragment's view is set up.
        CheckoutFragmentBinding binding = CheckoutFragment.accessBinding(this.fragment);
        if (binding == null) {
            // This call always throws, so the following throw is never reached and only satisfies
            // the compiler's flow rules.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Stores the field's whole current text under "deliveryInstructions", overwriting the
        // previous value on each keystroke.
        preferences.put("deliveryInstructions", binding.checkoutNotes.getText().toString());
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
