// Stand-in for Google Maps (play-services-maps): the served map needs Google Play services and its
// remote map module, which Robolectric has not; this map keeps its markers, shapes and camera so the
// screens holding a map run.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A map that keeps what is put on it: markers, polygons, the camera, type, style and settings. A
 * camera update moves the camera at once and then tells the move-started and idle listeners, as
 * the real map does after a move it was asked for.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    /** Told when the camera starts to move, with why. */
    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    /** Told when the camera has stopped. */
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /** Told when the map is tapped. */
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private final View view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnCameraIdleListener idleListener;
    private OnMapClickListener clickListener;

    GoogleMap(View view) {
        this.view = view;
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onMapClick(cameraPosition.target);
            }
        });
    }

    /** The markers on the map, oldest first. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public void clear() {
        markers.clear();
        polygons.clear();
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition, view);
        if (moveStartedListener != null) {
            moveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (idleListener != null) {
                idleListener.onCameraIdle();
            }
        });
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean setMapStyle(MapStyleOptions style) {
        return style != null;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }
}
