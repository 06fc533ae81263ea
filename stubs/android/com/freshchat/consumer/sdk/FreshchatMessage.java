// Stand-in for the Freshchat SDK (com.freshchat:freshchat-sdk): the registry does not serve it and
// its chat servers cannot be reached here. Conversations are kept in memory on this device.
package com.freshchat.consumer.sdk;

/** A message the user sends, optionally tagged to pick a channel. */
public class FreshchatMessage {
    private String message;
    private String tag;

    public String getMessage() { return message; }
    public FreshchatMessage setMessage(String message) { this.message = message; return this; }
    public String getTag() { return tag; }
    public FreshchatMessage setTag(String tag) { this.tag = tag; return this; }
}
