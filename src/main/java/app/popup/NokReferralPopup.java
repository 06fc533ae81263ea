/*
 * Builds a dialog from the nok_referral_layout layout, passing 1 to the parent builder, and
 * attaches a ClickHandler holding the activity, this popup and 0 to the view with id link.
 */
package app.popup;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class NokReferralPopup extends AlertDialogBuilder {
    public TextView linkView;

    public  NokReferralPopup(final FragmentActivity context) {
        super(context, 1);
        Intrinsics.checkNotNullParameter(context, "context");

        this.linkView = (TextView) this.findViewById(R.id.link);
        linkView.setOnClickListener(new ClickHandler(context, this, 0));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.nok_referral_layout;
    }
}
