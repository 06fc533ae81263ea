// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth): it is served, but it cannot be
// used without firebase-auth, which the registry does not serve. Its sign-in screen here asks
// for what the chosen provider needs and answers as a user signed in with what was typed, with
// no real checks (see the Firebase Auth stand-in).
package com.firebase.ui.auth;

import android.content.Intent;

/** The outcome of the sign-in flow, carried in its result intent. */
public class IdpResponse {
    static final String EXTRA_PROVIDER = "extra_idp_provider";
    static final String EXTRA_EMAIL = "extra_idp_email";
    static final String EXTRA_PHONE = "extra_idp_phone";
    static final String EXTRA_ERROR_CODE = "extra_idp_error_code";
    static final String EXTRA_ERROR_MESSAGE = "extra_idp_error_message";

    private final String providerType;
    private final String email;
    private final String phoneNumber;
    private final FirebaseUiException error;

    IdpResponse(String providerType, String email, String phoneNumber, FirebaseUiException error) {
        this.providerType = providerType;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.error = error;
    }

    /** The response in [resultIntent], or null when the flow was cancelled (no data). */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || (!resultIntent.hasExtra(EXTRA_PROVIDER) && !resultIntent.hasExtra(EXTRA_ERROR_CODE))) return null;
        FirebaseUiException error = resultIntent.hasExtra(EXTRA_ERROR_CODE)
                ? new FirebaseUiException(resultIntent.getIntExtra(EXTRA_ERROR_CODE, ErrorCodes.UNKNOWN_ERROR), resultIntent.getStringExtra(EXTRA_ERROR_MESSAGE))
                : null;
        return new IdpResponse(resultIntent.getStringExtra(EXTRA_PROVIDER), resultIntent.getStringExtra(EXTRA_EMAIL),
                resultIntent.getStringExtra(EXTRA_PHONE), error);
    }

    Intent toIntent() {
        Intent intent = new Intent();
        if (providerType != null) intent.putExtra(EXTRA_PROVIDER, providerType);
        if (email != null) intent.putExtra(EXTRA_EMAIL, email);
        if (phoneNumber != null) intent.putExtra(EXTRA_PHONE, phoneNumber);
        if (error != null) {
            intent.putExtra(EXTRA_ERROR_CODE, error.getErrorCode());
            intent.putExtra(EXTRA_ERROR_MESSAGE, error.getMessage());
        }
        return intent;
    }

    public boolean isSuccessful() { return error == null; }
    public String getProviderType() { return providerType; }
    public String getEmail() { return email; }
    public String getPhoneNumber() { return phoneNumber; }
    public FirebaseUiException getError() { return error; }
}
