// Stand-in for Google Maps (play-services-maps): the served map needs Google Play services and its
// remote map module, which Robolectric has not; this map keeps its markers, shapes and camera so the
// screens holding a map run.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** A fragment holding one map; callers get it once its view exists. */
public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        map = new GoogleMap(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : waiting) {
            getMapAsync(callback);
        }
        waiting.clear();
    }

    /** Hands the map to {@code callback} on the main thread, once the view is there. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            waiting.add(callback);
            return;
        }
        GoogleMap ready = map;
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(ready));
    }
}
