package ti;

/**
 * Stand-in for the in-app messaging SDK's TestDeviceHelper (not served here): b tells a test
 * device, c a fresh install (cleared after the first fetches).
 */
public final class a1_2 {
    private static final int FRESH_INSTALL_FETCHES = 5;

    public boolean b;
    public boolean c;
    private int fetches;

    public a1_2(boolean testDevice, boolean freshInstall) {
        this.b = testDevice;
        this.c = freshInstall;
    }

    /** processCampaignFetch: a fetch with a test campaign marks a test device. */
    public void a(rj.e_2 response) {
        if (!b) {
            for (com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent content : response.getMessages()) {
                if (content.getIsTestCampaign()) {
                    b = true;
                    break;
                }
            }
        }
        if (c && ++fetches >= FRESH_INSTALL_FETCHES) {
            c = false;
        }
    }
}
