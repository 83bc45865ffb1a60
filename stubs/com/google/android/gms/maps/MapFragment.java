// Stand-in for the Google Maps SDK's MapFragment (com.google.android.gms.maps, play-services-maps). The served
// library only hands the map to the renderer inside the Google Play services app, which no package registry serves
// and which Robolectric hasn't ("won't run without Google Play services"), so the map API that InfoActivity and
// EventLocalitzacionsActivity use is this plain stand-in, written from its callers: a flat map without tiles
// showing a pin per marker where the camera puts it, which reports taps on pins and on the map.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment {

    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(0xFFE8E4DC); // the colour of land on a map
        map = new GoogleMap(view);
        for (OnMapReadyCallback callback : waiting) {
            getMapAsync(callback);
        }
        waiting.clear();
        return view;
    }

    /**
     * Hands the map to the callback on the main thread, once the fragment's view is made.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            waiting.add(callback);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
    }
}
