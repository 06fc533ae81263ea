package uk.co.dranora;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.UserKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen of a signed-in user, reached from the profile tab. */
@RunWith(AppTestRunner.class)
public class SettingsTest {

    private static Activity settings(String phone) throws Exception {
        Activity main = ProfileTest.profile(phone);
        assertEquals(R.id.settingsFragment, ProfileTest.tapRow(main, R.id.settingsLayout));
        return main;
    }

    @Test
    public void settingsShowTheUserAndSaveAnEditedNameButRefuseABadEmail() throws Exception {
        Activity main = settings("+447700900311");
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || !latest.isShowing());
        TextView name = main.findViewById(R.id.nameField);
        TextView email = main.findViewById(R.id.emailField);
        assertEquals("Test User", name.getText().toString());
        assertEquals("user@example.test", email.getText().toString());
        name.setText("Edited Name");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.settle(1500);
        assertEquals("Edited Name", Preferences.getString(UserKeys.NAME.getKey()));
        email.setText("bad");
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.settle(500);
        assertEquals(main.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast());
        assertEquals("user@example.test", email.getText().toString());
    }

    @Test
    public void aNewLanguageIsAppliedAndTheAppRestarts() throws Exception {
        Activity main = settings("+447700900312");
        main.findViewById(R.id.language).performClick();
        AppHost.settle(1500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.list);
        list.getChildAt(0).performClick();
        AppHost.settle(1500);
        assertEquals("ar", ServicesModel.instance().locale.getLanguage());
        Intent next;
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && !next.hasExtra("restart"));
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
