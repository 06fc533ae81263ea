/*
 * Keeps the caret of the expiry field at the end of its text. On every key event from the view it
 * is attached to, it puts the selection at the text's length and returns false, so the key is not
 * consumed.
 */
package app.image;

import android.view.KeyEvent;
import android.view.View;

import com.dravirel.module.activities.AddCreditCardActivity;
import com.dravirel.module.databinding.ActivityAddCardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ExpiryFieldKeyListener implements View.OnKeyListener {
    public final AddCreditCardActivity activity;

    public ExpiryFieldKeyListener(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        AddCreditCardActivity this$0 = this.activity;
        int flag = AddCreditCardActivity.INITIAL_FLAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityAddCardBinding activityAddCardBinding = this$0.binding;
        // A null binding means the late-initialized property was read too early, and the Kotlin
        // helper below throws a named uninitialized-property exception.
        if (activityAddCardBinding != null) {
            activityAddCardBinding.expiryField.setSelection(activityAddCardBinding.expiryField.getText().toString().length());
            return false;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // The helper always throws, so this line only satisfies the compiler.
        throw null;
    }
}
