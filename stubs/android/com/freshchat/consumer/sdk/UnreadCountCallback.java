// Stand-in for the Freshchat SDK (com.freshchat:freshchat-sdk): the registry does not serve it and
// its chat servers cannot be reached here. Conversations are kept in memory on this device.
package com.freshchat.consumer.sdk;

/** Receives the number of unread messages. */
public interface UnreadCountCallback {
    void onResult(FreshchatCallbackStatus status, int unreadCount);
}
