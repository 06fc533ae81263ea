// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): the registry does not serve it
// and its servers cannot be reached here. Sign-in is local: whatever the user typed is taken as a
// signed-in user, with no real checks.
package com.google.firebase.auth;

/** Settings of an e-mail sign-in link: where it points and which app opens it. */
public class ActionCodeSettings {
    private final String url;
    private final boolean handleCodeInApp;
    private final String androidPackageName;
    private final boolean androidInstallApp;
    private final String androidMinimumVersion;

    private ActionCodeSettings(Builder b) {
        url = b.url; handleCodeInApp = b.handleCodeInApp; androidPackageName = b.androidPackageName;
        androidInstallApp = b.androidInstallApp; androidMinimumVersion = b.androidMinimumVersion;
    }

    public static Builder newBuilder() { return new Builder(); }

    public String getUrl() { return url; }
    public boolean canHandleCodeInApp() { return handleCodeInApp; }
    public String getAndroidPackageName() { return androidPackageName; }
    public boolean getAndroidInstallApp() { return androidInstallApp; }
    public String getAndroidMinimumVersion() { return androidMinimumVersion; }

    /** Builds [ActionCodeSettings]. */
    public static class Builder {
        private String url;
        private boolean handleCodeInApp;
        private String androidPackageName;
        private boolean androidInstallApp;
        private String androidMinimumVersion;

        public Builder setUrl(String url) { this.url = url; return this; }
        public Builder setHandleCodeInApp(boolean status) { this.handleCodeInApp = status; return this; }
        public Builder setAndroidPackageName(String packageName, boolean installIfNotAvailable, String minimumVersion) {
            this.androidPackageName = packageName; this.androidInstallApp = installIfNotAvailable; this.androidMinimumVersion = minimumVersion; return this;
        }
        public ActionCodeSettings build() {
            if (url == null) throw new IllegalArgumentException("Cannot build ActionCodeSettings with null URL. Call #setUrl(String) before calling build()");
            return new ActionCodeSettings(this);
        }
    }
}
