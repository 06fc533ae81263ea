// Stand-in for the Freshchat SDK (com.freshchat:freshchat-sdk): the registry does not serve it and
// its chat servers cannot be reached here. Conversations are kept in memory on this device.
package com.freshchat.consumer.sdk;

/** The app's Freshchat credentials and the domain of its account. */
public class FreshchatConfig {
    private final String appId;
    private final String appKey;
    private String domain;

    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() { return appId; }
    public String getAppKey() { return appKey; }
    public String getDomain() { return domain; }
    public FreshchatConfig setDomain(String domain) { this.domain = domain; return this; }
}
