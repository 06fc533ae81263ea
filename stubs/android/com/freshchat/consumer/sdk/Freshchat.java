// Stand-in for the Freshchat SDK (com.freshchat:freshchat-sdk): the registry does not serve it and
// its chat servers cannot be reached here. Conversations are kept in memory on this device.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The chat of one app install: the configuration, the user and the conversation (the user's
 * messages, the replies that arrived by push, and events). Opening the conversation marks the
 * replies read.
 */
public class Freshchat {
    public static final String FRESHCHAT_USER_RESTORE_ID_GENERATED = "com.freshchat.consumer.sdk.UserRestoreIdGenerated";
    private static final String TAG = "Freshchat";
    private static Freshchat instance;
    private static FreshchatImageLoader imageLoader;

    private final Context context;
    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();
    private final Map<String, String> userProperties = new HashMap<>();
    private String pushToken;
    private final List<String> messages = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private int unreadCount;

    private Freshchat(Context context) { this.context = context; }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat(context.getApplicationContext());
        return instance;
    }

    public void init(FreshchatConfig config) { this.config = config; }

    public FreshchatConfig getConfig() { return config; }

    public static void setImageLoader(FreshchatImageLoader loader) { imageLoader = loader; }

    public static FreshchatImageLoader getImageLoader() { return imageLoader; }

    /** Tells the SDK the app's language changed; the conversation keeps its messages. */
    public static void notifyAppLocaleChange(Context context) {
        Log.i(TAG, "locale now " + context.getResources().getConfiguration().getLocales().get(0));
    }

    public FreshchatUser getUser() { return user; }

    /**
     * Sets the user's details. The first time a user is set it gets an external and a restore id,
     * and the restore-id event is broadcast inside the app, as the SDK does.
     */
    public Freshchat setUser(FreshchatUser user) {
        boolean fresh = user.getRestoreId() == null;
        if (fresh) user.setIds(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        this.user = user;
        if (fresh) LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(FRESHCHAT_USER_RESTORE_ID_GENERATED));
        return this;
    }

    public Freshchat setUserProperties(Map<String, String> properties) {
        userProperties.putAll(properties);
        return this;
    }

    public Map<String, String> getUserProperties() { return Collections.unmodifiableMap(userProperties); }

    public void setPushRegistrationToken(String token) { this.pushToken = token; }

    public String getPushRegistrationToken() { return pushToken; }

    /** Reports the number of replies not yet read, on the caller's thread. */
    public void getUnreadCountAsync(UnreadCountCallback callback) {
        callback.onResult(config == null ? FreshchatCallbackStatus.STATUS_NOT_INITIALIZED : FreshchatCallbackStatus.STATUS_SUCCESS, unreadCount);
    }

    public List<String> getMessages() { return Collections.unmodifiableList(messages); }

    /** Opens the conversation: every reply counts as read from now on. */
    public static void showConversations(Context context) {
        Freshchat chat = getInstance(context);
        chat.unreadCount = 0;
        Log.i(TAG, "conversation opened with " + chat.messages.size() + " messages");
    }

    /** Adds the user's [message] to the conversation, prefixed with its tag when it has one. */
    public static void sendMessage(Context context, FreshchatMessage message) {
        Freshchat chat = getInstance(context);
        String tag = message.getTag();
        chat.messages.add((tag == null || tag.isEmpty() ? "" : "[" + tag + "] ") + message.getMessage());
    }

    /** Records an event of the user with its properties. */
    public static void trackEvent(Context context, String eventName, Map<String, ?> properties) {
        getInstance(context).events.add(eventName + " " + properties);
    }

    /** True for a push sent by Freshchat (data "source" is "freshchat_user"). */
    public static boolean isFreshchatNotification(RemoteMessage message) {
        return "freshchat_user".equals(message.getData().get("source"));
    }

    /** Takes a reply that arrived by push into the conversation as unread. */
    public static void handleFcmMessage(Context context, RemoteMessage message) {
        Freshchat chat = getInstance(context);
        String body = message.getData().get("body");
        chat.messages.add(body != null ? body : String.valueOf(message.getData()));
        chat.unreadCount++;
    }
}
