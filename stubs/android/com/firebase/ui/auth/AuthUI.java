// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth): it is served, but it cannot be
// used without firebase-auth, which the registry does not serve. Its sign-in screen here asks
// for what the chosen provider needs and answers as a user signed in with what was typed, with
// no real checks (see the Firebase Auth stand-in).
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

/** Entry point of the sign-in flow: builds the intent of the sign-in screen. */
public final class AuthUI {
    public static final String EMAIL_LINK_PROVIDER = "emailLink";
    public static final String PHONE_PROVIDER = "phone";
    public static final String EMAIL_PROVIDER = "password";
    public static final String GOOGLE_PROVIDER = "google.com";
    public static final String FACEBOOK_PROVIDER = "facebook.com";

    static final String EXTRA_PROVIDERS = "extra_flow_providers";
    static final String EXTRA_DEFAULT_COUNTRY = "extra_flow_default_country";
    static final String EXTRA_LOGO = "extra_flow_logo";
    static final String EXTRA_THEME = "extra_flow_theme";

    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() { }

    public static AuthUI getInstance() { return INSTANCE; }

    /** True when [intent] carries an e-mail sign-in link (mode=signIn with an oobCode). */
    public static boolean canHandleIntent(Intent intent) {
        if (intent == null || intent.getData() == null) return false;
        Uri link = intent.getData();
        String deep = link.getQueryParameter("link");
        if (deep != null) link = Uri.parse(deep);
        return link.isHierarchical() && "signIn".equals(link.getQueryParameter("mode")) && link.getQueryParameter("oobCode") != null;
    }

    public SignInIntentBuilder createSignInIntentBuilder() { return new SignInIntentBuilder(); }

    /** Signs the current user out. */
    public com.google.android.gms.tasks.Task<Void> signOut(Context context) {
        // Only Firebase Auth is signed out, and an already completed task is returned;
        // FirebaseUI's signOut also signs out of the Google and Facebook providers and Smart Lock
        // before its task completes.
        FirebaseAuth.getInstance().signOut();
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    /** Builds the intent that opens the sign-in screen. */
    public final class SignInIntentBuilder {
        private final List<IdpConfig> providers = new ArrayList<>();
        private boolean smartLockEnabled = true;
        private int theme;
        private int logo = -1;

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            // Providers are taken as given, so one listed twice passes here, while FirebaseUI's
            // builder rejects a provider set twice with an IllegalArgumentException.
            providers.clear();
            providers.addAll(idpConfigs);
            return this;
        }
        /**
         * The flag is stored but never put in the intent, so it changes nothing here; FirebaseUI
         * carries it into the sign-in flow's parameters.
         */
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) { this.smartLockEnabled = enabled; return this; }
        public SignInIntentBuilder setTheme(int theme) { this.theme = theme; return this; }
        public SignInIntentBuilder setLogo(int logo) { this.logo = logo; return this; }

        public Intent build() {
            if (providers.isEmpty()) providers.add(new IdpConfig.EmailBuilder().build());
            ArrayList<String> ids = new ArrayList<>();
            String country = null;
            for (IdpConfig c : providers) {
                ids.add(c.getProviderId());
                if (c.defaultCountryIso != null) country = c.defaultCountryIso;
            }
            Intent intent = new Intent();
            intent.setClassName(packageName(), KickoffActivity.class.getName());
            intent.putStringArrayListExtra(EXTRA_PROVIDERS, ids);
            intent.putExtra(EXTRA_DEFAULT_COUNTRY, country);
            intent.putExtra(EXTRA_LOGO, logo);
            intent.putExtra(EXTRA_THEME, theme);
            return intent;
        }
    }

    private static String packageName() {
        try {
            return ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)).getPackageName();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application", e);
        }
    }

    /** One sign-in provider offered on the sign-in screen. */
    public static final class IdpConfig {
        private final String providerId;
        final String defaultCountryIso;
        final ActionCodeSettings actionCodeSettings;

        IdpConfig(String providerId, String defaultCountryIso, ActionCodeSettings actionCodeSettings) {
            this.providerId = providerId;
            this.defaultCountryIso = defaultCountryIso;
            this.actionCodeSettings = actionCodeSettings;
        }

        public String getProviderId() { return providerId; }

        /** Base of the provider builders. */
        public static class Builder {
            final String providerId;
            String defaultCountryIso;
            ActionCodeSettings actionCodeSettings;

            Builder(String providerId) { this.providerId = providerId; }

            public IdpConfig build() { return new IdpConfig(providerId, defaultCountryIso, actionCodeSettings); }
        }

        /** Phone-number sign-in. */
        public static final class PhoneBuilder extends Builder {
            public PhoneBuilder() { super(PHONE_PROVIDER); }
            public PhoneBuilder setDefaultCountryIso(String iso) { this.defaultCountryIso = iso; return this; }
        }

        /** E-mail sign-in, by password or by link. */
        public static final class EmailBuilder extends Builder {
            private boolean emailLink;
            public EmailBuilder() { super(EMAIL_PROVIDER); }
            public EmailBuilder enableEmailLinkSignIn() { this.emailLink = true; return this; }
            public EmailBuilder setActionCodeSettings(ActionCodeSettings settings) { this.actionCodeSettings = settings; return this; }
            @Override public IdpConfig build() {
                // Only missing settings are checked; FirebaseUI also throws when those settings do
                // not allow handling the code in the app.
                if (emailLink && actionCodeSettings == null) throw new IllegalStateException("You must set ActionCodeSettings with email link sign-in.");
                return new IdpConfig(emailLink ? EMAIL_LINK_PROVIDER : EMAIL_PROVIDER, null, actionCodeSettings);
            }
        }

        /** Google account sign-in. */
        public static final class GoogleBuilder extends Builder {
            public GoogleBuilder() { super(GOOGLE_PROVIDER); }
        }

        /** Facebook account sign-in. */
        public static final class FacebookBuilder extends Builder {
            public FacebookBuilder() { super(FACEBOOK_PROVIDER); }
        }
    }
}
