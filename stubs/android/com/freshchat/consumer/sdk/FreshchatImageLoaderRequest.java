// Stand-in for the Freshchat SDK (com.freshchat:freshchat-sdk): the registry does not serve it and
// its chat servers cannot be reached here. Conversations are kept in memory on this device.
package com.freshchat.consumer.sdk;

/** One image to load: its URL and target size. */
public class FreshchatImageLoaderRequest {
    private final String uri;
    private final int targetWidth;
    private final int targetHeight;

    public FreshchatImageLoaderRequest(String uri, int targetWidth, int targetHeight) {
        this.uri = uri; this.targetWidth = targetWidth; this.targetHeight = targetHeight;
    }

    public String getUri() { return uri; }
    public int getTargetWidth() { return targetWidth; }
    public int getTargetHeight() { return targetHeight; }
}
