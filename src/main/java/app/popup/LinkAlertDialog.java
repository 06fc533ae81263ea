/*
 * AlertDialogBuilder on nok_referral_layout with an extra link view, which setLink either fills
 * with a clickable anchor or hides.
 */
package app.popup;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dravirel.injection.ClickHandler;

import kotlin.Unit;

import uk.co.dranora.R;

public final class LinkAlertDialog extends AlertDialogBuilder {
    public TextView linkView;

    public LinkAlertDialog(FragmentActivity fragmentActivity, int selectedIndex) {
        super(fragmentActivity, selectedIndex);
        View viewFindViewById = findViewById(R.id.link);
        // R.id.link must exist in the layout, or the next line throws NullPointerException.
        this.linkView = (TextView) viewFindViewById;
        this.linkView.setOnClickListener(new ClickHandler(this, 2));
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.nok_referral_layout;
    }

    /**
     * The first argument is the visible text and the second is the target. A null target leaves
     * unit null, so the view is hidden. Any other target is wrapped in an anchor tag, and
     * LinkMovementMethod makes it clickable.
     */
    public final void setLink(String str, String str2) {
        Unit unit;
        if (str2 == null) {
            unit = null;
        } else {
            this.linkView.setVisibility(View.VISIBLE);
            this.linkView.setText(Html.fromHtml("<a href='" + str2 + "'>" + str + "</a>"));
            this.linkView.setMovementMethod(LinkMovementMethod.getInstance());
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            this.linkView.setVisibility(View.GONE);
        }
    }
}
