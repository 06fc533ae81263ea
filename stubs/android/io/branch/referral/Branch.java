// Stand-in for the Branch deep-link SDK: the served SDK needs a Branch key and Branch's servers to
// resolve links, which can't be had here. A session reads the link the app was opened with: its
// query parameters become the referring parameters; a start without a link has none.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/** The Branch entry point, with the members the app calls. */
public final class Branch {

    private static Branch instance;

    private String identity;

    private Branch() {
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static synchronized Branch getInstance() {
        return getAutoInstance(null);
    }

    /** The signed-in user's id, sent with later events. */
    public void setIdentity(String userId) {
        identity = userId;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        getAutoInstance(activity);
        return new InitSessionBuilder(activity);
    }

    /** Called when a session starts, with the link's parameters or an error. */
    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    /** Starts a session for an activity, from the link in its intent. */
    public static final class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri data;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void init() {
            Uri link = data != null ? data : activity.getIntent() == null ? null : activity.getIntent().getData();
            if (callback == null) {
                return;
            }
            if (link == null) {
                callback.onInitFinished(null, null);
                return;
            }
            try {
                JSONObject params = new JSONObject();
                for (String name : link.getQueryParameterNames()) {
                    params.put(name, link.getQueryParameter(name));
                }
                params.put("~referring_link", link.toString());
                params.put("+clicked_branch_link", true);
                callback.onInitFinished(params, null);
            } catch (JSONException e) {
                callback.onInitFinished(null, new BranchError(e.getMessage()));
            }
        }

        public void reInit() {
            init();
        }
    }
}
