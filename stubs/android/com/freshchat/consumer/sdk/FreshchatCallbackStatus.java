// Stand-in for the Freshchat SDK (com.freshchat:freshchat-sdk): the registry does not serve it and
// its chat servers cannot be reached here. Conversations are kept in memory on this device.
package com.freshchat.consumer.sdk;

/** Outcome of an asynchronous Freshchat call. */
public enum FreshchatCallbackStatus {
    STATUS_SUCCESS, STATUS_ERROR, STATUS_NOT_INITIALIZED
}
