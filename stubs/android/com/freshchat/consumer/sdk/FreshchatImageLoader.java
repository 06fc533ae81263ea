// Stand-in for the Freshchat SDK (com.freshchat:freshchat-sdk): the registry does not serve it and
// its chat servers cannot be reached here. Conversations are kept in memory on this device.
package com.freshchat.consumer.sdk;

import android.widget.ImageView;

/** Loads the images shown in conversations. */
public interface FreshchatImageLoader {
    void load(FreshchatImageLoaderRequest request, ImageView imageView);
}
