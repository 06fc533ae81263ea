// Stand-in for Google Maps (play-services-maps): the served map needs Google Play services and its
// remote map module, which Robolectric has not; this map keeps its markers, shapes and camera so the
// screens holding a map run.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move: gives the new camera from the current one and the map's view. */
public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current, View view);
}
