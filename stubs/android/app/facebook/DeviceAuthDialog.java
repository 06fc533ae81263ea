// Stand-in for the Facebook SDK's com.facebook.login.DeviceAuthDialog as its own click listeners see it:
// the real dialog, with initializeContentView and onCancel opened to the app's listeners
// (app.image.ClickHandler, app.profile.ui.DialogClickListener) and the login request it was started
// with kept readable (the SDK keeps it private).
package app.facebook;

import android.view.View;

import com.facebook.login.LoginClient;

/** The Facebook device-login dialog, with the members the app's listeners call made public. */
public class DeviceAuthDialog extends com.facebook.login.DeviceAuthDialog {

    /** The request of the last startLogin, or null before login started. */
    public LoginClient.Request request;

    @Override
    public void startLogin(LoginClient.Request request) {
        this.request = request;
        super.startLogin(request);
    }

    @Override
    public View initializeContentView(boolean isSmartLogin) {
        return super.initializeContentView(isSmartLogin);
    }

    @Override
    public void onCancel() {
        super.onCancel();
    }
}
