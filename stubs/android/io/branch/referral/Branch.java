// Stand-in for the Branch deep-link SDK: the served SDK needs a Branch key and Branch's servers to
// resolve links, which can't be had here. A session reads the link the app was opened with (or
// that a tapped push carries in its "branch" extra): its query parameters become the referring
// parameters; a start without a link, or with a link that carries none, has none. As the SDK
// does, an activity opened from a push with "branch_force_new_session" starts a new session for
// the last session's listener.
package io.branch.referral;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/** The Branch entry point, with the members the app calls. */
public final class Branch {

    private static Branch instance;

    private String identity;

    private Branch() {
    }

    /** The listener of the last session started, told of sessions that pushes start. */
    private static BranchReferralInitListener lastCallback;

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
            if (context instanceof Application) {
                ((Application) context).registerActivityLifecycleCallbacks(new PushSessions());
            }
        }
        return instance;
    }

    /** Starts a session for an activity that a tapped push with a link opens. */
    private static final class PushSessions implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Intent intent = activity.getIntent();
            if (intent != null && intent.getBooleanExtra("branch_force_new_session", false)
                    && intent.getStringExtra("branch") != null && lastCallback != null) {
                new InitSessionBuilder(activity).withCallback(lastCallback).init();
            }
        }

        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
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
            Intent intent = activity.getIntent();
            Uri link = data != null ? data : intent == null ? null : intent.getData();
            if (link == null && intent != null && intent.getStringExtra("branch") != null) {
                link = Uri.parse(intent.getStringExtra("branch"));
            }
            if (callback == null) {
                return;
            }
            lastCallback = callback;
            if (link == null || !link.isHierarchical() || link.getQueryParameterNames().isEmpty()) {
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
