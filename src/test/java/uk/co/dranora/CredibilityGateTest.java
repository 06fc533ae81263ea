package uk.co.dranora;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravirel.module.MainActivity;
import com.dravirel.module.pojos.BusinessInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The credibility check after sign-in: the business information form. */
@RunWith(AppTestRunner.class)
public class CredibilityGateTest {

    /** The intent of the next activity {@code activity} started, skipping the splash's own starts. */
    private static Intent nextScreen(Activity activity) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }

    /** A view of the business form: on the auth screen (a destination of its graph). */
    private static TextView field(Activity auth, int id) {
        TextView view = auth.findViewById(id);
        assertNotNull(AppHost.dump(AppHost.screen(auth)), view);
        return view;
    }

    @Test
    public void businessInformationIsAskedSavedLoadedOrSkipped() throws Exception {
        AppHost.admin("businessInformation/1");
        try {
            // a new user with no business on record gets the form
            Activity auth = AppHost.signIn("+447700900151");
            assertNull(nextScreen(auth));
            // its fields, type choices and agreement read as what they are
            assertEquals(auth.getString(R.string.hint_business_id), field(auth, R.id.businessIdText).getHint().toString());
            assertEquals(auth.getString(R.string.hint_business_name), field(auth, R.id.businessNameText).getHint().toString());
            assertEquals(auth.getString(R.string.lbl_business), field(auth, R.id.businessId).getText().toString());
            assertEquals(auth.getString(R.string.lbl_person), field(auth, R.id.personalId).getText().toString());
            assertEquals(auth.getString(R.string.lbl_business_agreement), field(auth, R.id.checkBoxAgreement).getText().toString());
            auth.findViewById(R.id.businessId).performClick();
            field(auth, R.id.businessIdText).setText("GB123456");
            field(auth, R.id.businessNameText).setText("Corner Shop Ltd");
            auth.findViewById(R.id.confirmButton).performClick();
            AppHost.settle(1000);
            // the terms must be accepted at sign-up
            assertNull(nextScreen(auth));
            auth.findViewById(R.id.checkBoxAgreement).performClick();
            auth.findViewById(R.id.confirmButton).performClick();
            AppHost.settle(2000);
            Intent main = nextScreen(auth);
            assertNotNull(main);

            // edited from the settings: the saved business fills the form
            Activity shell = Robolectric.buildActivity(MainActivity.class, main).setup().get();
            AppHost.settle(1500);
            shell.findViewById(R.id.profileButton).performClick();
            AppHost.settle(1500);
            shell.findViewById(R.id.settingsLayout).performClick();
            AppHost.settle(1500);
            assertTrue(AppHost.dump(shell.findViewById(R.id.businessInfo)).contains(shell.getString(R.string.lbl_business_information)));
            shell.findViewById(R.id.businessInfo).performClick();
            AppHost.settle(1000);
            Dialog form = ShadowDialog.getLatestDialog();
            assertEquals("GB123456", ((TextView) form.findViewById(R.id.businessIdText)).getText().toString());
            // the saved type shows chosen and goes back unchanged
            assertTrue(((android.widget.RadioButton) form.findViewById(R.id.businessId)).isChecked());
            assertEquals(View.GONE, form.findViewById(R.id.skipForNowButton).getVisibility());
            ((TextView) form.findViewById(R.id.businessNameText)).setText("Corner Shop Group");
            form.findViewById(R.id.confirmButton).performClick();
            AppHost.settle(1500);
            assertFalse(form.isShowing());
            assertEquals("Corner Shop Group", BusinessInfo.INSTANCE.getBusinessName());
            assertEquals("Business", BusinessInfo.INSTANCE.getBusinessIdType());

            // signing in again, the saved business is loaded and the main screen opens
            auth = AppHost.signIn("+447700900151");
            assertNull(auth.findViewById(R.id.businessIdText));
            assertNotNull(nextScreen(auth));

            // another new user skips the form
            auth = AppHost.signIn("+447700900152");
            auth.findViewById(R.id.skipForNowButton).performClick();
            AppHost.settle(1000);
            assertNotNull(nextScreen(auth));
        } finally {
            AppHost.admin("businessInformation/0");
        }
    }
}
