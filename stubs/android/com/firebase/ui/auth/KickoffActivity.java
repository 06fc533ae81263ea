// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth): it is served, but it cannot be
// used without firebase-auth, which the registry does not serve. Its sign-in screen here asks
// for what the chosen provider needs and answers as a user signed in with what was typed, with
// no real checks (see the Firebase Auth stand-in).
// The activity must be declared in the app's manifest.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;

/**
 * The sign-in screen: one button per offered provider. The phone provider takes a phone number,
 * the others an e-mail; the name is optional. Signing in makes that the current user and
 * finishes with RESULT_OK; back cancels with no data.
 */
public class KickoffActivity extends Activity {
    private EditText phoneField;
    private EditText emailField;
    private EditText nameField;
    private TextView errorText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(AuthUI.EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        ArrayList<String> providers = getIntent().getStringArrayListExtra(AuthUI.EXTRA_PROVIDERS);
        if (providers == null || providers.isEmpty()) {
            providers = new ArrayList<>();
            providers.add(AuthUI.EMAIL_PROVIDER);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        int logo = getIntent().getIntExtra(AuthUI.EXTRA_LOGO, -1);
        if (logo != -1) {
            android.widget.ImageView logoView = new android.widget.ImageView(this);
            logoView.setImageResource(logo);
            root.addView(logoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView title = new TextView(this);
        title.setText("Sign in");
        title.setTextSize(22);
        root.addView(title);
        boolean phone = providers.contains(AuthUI.PHONE_PROVIDER);
        boolean email = providers.size() > (phone ? 1 : 0);
        if (phone) {
            String country = getIntent().getStringExtra(AuthUI.EXTRA_DEFAULT_COUNTRY);
            int code = country == null ? 0 : com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().getCountryCodeForRegion(country.toUpperCase());
            phoneField = field(root, "Phone number", InputType.TYPE_CLASS_PHONE);
            if (code != 0) phoneField.setText("+" + code);
        }
        if (email) emailField = field(root, "Email", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        nameField = field(root, "Name", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        errorText = new TextView(this);
        root.addView(errorText);
        for (String provider : providers) {
            Button button = new Button(this);
            button.setText(label(provider));
            button.setOnClickListener(v -> signIn(provider));
            root.addView(button);
        }
        setContentView(root);
    }

    private EditText field(LinearLayout root, String hint, int inputType) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(inputType);
        field.setSingleLine(true);
        root.addView(field, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return field;
    }

    private static String label(String provider) {
        switch (provider) {
            case AuthUI.PHONE_PROVIDER: return "Sign in with phone";
            case AuthUI.GOOGLE_PROVIDER: return "Sign in with Google";
            case AuthUI.FACEBOOK_PROVIDER: return "Sign in with Facebook";
            default: return "Sign in with email";
        }
    }

    private void signIn(String provider) {
        String name = text(nameField);
        String phone = null;
        String email = null;
        if (AuthUI.PHONE_PROVIDER.equals(provider)) {
            // A number that passes this format check signs in at once, whereas FirebaseUI verifies
            // the number with a code sent by SMS.
            phone = text(phoneField);
            if (phone == null || !phone.replaceAll("[\\s()-]", "").matches("\\+?\\d{7,15}")) {
                errorText.setText("Enter a valid phone number");
                return;
            }
            phone = phone.replaceAll("[\\s()-]", "");
            if (!phone.startsWith("+")) phone = "+" + phone;
        } else {
            // The Google and Facebook buttons also take this branch and sign in with the typed
            // e-mail, whereas FirebaseUI hands off to that provider's own sign-in.
            email = text(emailField);
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                errorText.setText("Enter a valid email");
                return;
            }
        }
        String providerId = AuthUI.EMAIL_LINK_PROVIDER.equals(provider) ? AuthUI.EMAIL_PROVIDER : provider;
        FirebaseAuth.getInstance().signIn(new FirebaseUser(providerId, name, email, phone));
        setResult(RESULT_OK, new IdpResponse(providerId, email, phone, null).toIntent());
        finish();
    }

    private static String text(EditText field) {
        if (field == null) return null;
        String s = field.getText().toString().trim();
        return s.isEmpty() ? null : s;
    }
}
