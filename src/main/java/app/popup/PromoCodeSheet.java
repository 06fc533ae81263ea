/*
 * Shows a promo-code dialog with a text field, a confirm button and a cancel button. Cancel clears
 * the field and dismisses the dialog. Confirm does nothing until setOnConfirmListener attaches a
 * handler that passes the field's current text to the caller.
 */
package app.popup;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.search.ViewClickListener;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class PromoCodeSheet extends BaseAlertDialog<PromoCodeSheet> {
    public View confirmButton;
    public EditText promoCodeInput;

    /**
     * The views are looked up right after super, so the base dialog's layout must already be
     * inflated at that point.
     */
    public PromoCodeSheet(FragmentActivity context) {
        super(context);
        this.confirmButton = findViewById(R.id.confirmButton);
        this.promoCodeInput = (EditText) findViewById(R.id.promoCodeText);
        findViewById(R.id.cancelButton).setOnClickListener(new ViewClickListener() {

            @Override
            public void onClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                EditText editText = PromoCodeSheet.this.promoCodeInput;
                if (editText != null) {
                    // The field is cleared before dismissing, so showing this same instance again
                    // starts with an empty field.
                    editText.setText("");
                }
                PromoCodeSheet.this.dismissDialog();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.promo_popup;
    }

    /**
     * Returns this so the call can be chained, and calling it again replaces the confirm handler.
     * The text is read at click time and passed as typed, empty string included.
     */
    public final PromoCodeSheet setOnConfirmListener(PromoCodeListener listener) {
        View view = this.confirmButton;
        Intrinsics.checkNotNull(view);
        view.setOnClickListener(new ViewClickListener() {

            @Override
            public void onClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                PromoCodeListener promoCodeListener = listener;
                EditText editText = PromoCodeSheet.this.promoCodeInput;
                Intrinsics.checkNotNull(editText);
                promoCodeListener.onPromoCodeEntered(editText.getText().toString());
            }
        });
        return this;
    }

    public interface PromoCodeListener {
        void onPromoCodeEntered(String str);
    }
}
