/*
 * Fills a provider details dialog from a ServiceObject in its constructor: the logo from the item
 * image URL, the name, the description, the opening hours and an optional special note. The ETA
 * icon is tinted with the buttonColor resource when the layout has one.
 */
package app.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.utils.AppUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class ProviderPopup extends BaseAlertDialog<ProviderPopup> {
    public ImageView etaImage;
    public TextView descriptionText;
    public TextView openingHoursText;
    public TextView specialNotesText;
    public TextView titleText;
    public ProviderPopup(FragmentActivity context, ServiceObject object) {
        super(context);

        SimpleDraweeView logo = (SimpleDraweeView) findViewById(R.id.image);
        this.etaImage = (ImageView) findViewById(R.id.etaImage);

        titleText = ((TextView) findViewById(R.id.title));
        descriptionText = (TextView) findViewById(R.id.description);
        specialNotesText = (TextView) findViewById(R.id.specialNotes);
        openingHoursText = (TextView) findViewById(R.id.openingHours);

        // Only the ETA image is null-checked here; the other views are dereferenced directly, so
        // the provider_popup layout must contain them.
        if (etaImage != null) {
            etaImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.buttonColor));
        }

        logo.setImageURI(object.getItemImageUrl());
        descriptionText.setText(object.getServiceDescription());
        titleText.setText(object.getServiceName());
        Intrinsics.checkNotNull(openingHoursText);
        openingHoursText.setText(object.getOpeningHours());
        // When AppUtils.isEmpty reports the note as empty, its view is hidden with GONE, so it
        // takes no space instead of leaving a blank line.
        if (!AppUtils.isEmpty(object.getSpecialNote())) {
            specialNotesText.setText(object.getSpecialNote());
        } else {
           specialNotesText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.provider_popup;
    }
}
