// Stand-in for Google Maps (play-services-maps): the served map needs Google Play services and its
// remote map module, which Robolectric has not; this map keeps its markers, shapes and camera so the
// screens holding a map run.
package com.google.android.gms.maps;

/** Which controls and gestures the map offers. */
public final class UiSettings {
    private boolean compass;
    private boolean indoorLevelPicker;
    private boolean mapToolbar;
    private boolean myLocationButton;
    private boolean rotateGestures;
    private boolean scrollGestures;
    private boolean tiltGestures;
    private boolean zoomControls;
    private boolean zoomGestures;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public void setIndoorLevelPickerEnabled(boolean enabled) { indoorLevelPicker = enabled; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
    public boolean isCompassEnabled() { return compass; }
    public boolean isIndoorLevelPickerEnabled() { return indoorLevelPicker; }
    public boolean isMapToolbarEnabled() { return mapToolbar; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public boolean isScrollGesturesEnabled() { return scrollGestures; }
    public boolean isTiltGesturesEnabled() { return tiltGestures; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
}
