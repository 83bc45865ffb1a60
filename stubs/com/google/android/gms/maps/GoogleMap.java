// Stand-in for the Google Maps SDK (see MapFragment): the map in the fragment's view. Its markers are pins (their
// icons) placed on a flat projection, in the map less its padding, around the camera's target at the camera's zoom
// (256 dp make the 360 degrees at zoom 0, doubling a zoom step); bounds set the zoom once the view is laid out.
// A tap on a pin goes to the marker-click listener, a tap elsewhere to the map-click listener; the camera moves
// that the app makes go to the camera-move-started listener (REASON_DEVELOPER_ANIMATION), as on the real map.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final FrameLayout view;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private LatLngBounds bounds; // their zoom is set at the next placing, once the view has a size
    private int boundsPadding;
    private final int[] padding = new int[4];
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;

    GoogleMap(FrameLayout view) {
        this.view = view;
        view.setOnClickListener(v -> {
            if (mapClickListener != null) {
                // The SDK passes the tapped point; this stub always passes the camera target.
                mapClickListener.onMapClick(target);
            }
        });
        view.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> v.post(this::place));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(view.getContext(), options);
        ImageView pin = marker.getView();
        pin.setOnClickListener(v -> {
            if (markerClickListener != null) {
                // The return value is ignored; when it is false the SDK centres the camera and
                // opens the info window.
                markerClickListener.onMarkerClick(marker);
            }
        });
        markers.add(marker);
        view.addView(pin, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        place();
        return marker;
    }

    public void clear() {
        for (Marker marker : markers) {
            view.removeView(marker.getView());
        }
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        // The SDK throws if bounds come before the map has a size; this stub applies them at the
        // next placing.
        if (update.bounds != null) {
            bounds = update.bounds;
            boundsPadding = update.padding;
            target = bounds.getCenter();
        } else {
            target = update.target;
            if (!Float.isNaN(update.zoom)) {
                zoom = update.zoom;
                bounds = null;
            }
        }
        place();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update);
        // This moves at once and always finishes, whereas the SDK animates and may call onCancel.
        new Handler(Looper.getMainLooper()).post(callback::onFinish);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        place();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    /** The flat map has no location layer. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Places the pins (each pointing with its bottom centre at its position) once the view has a size. */
    private void place() {
        int width = view.getWidth() - padding[0] - padding[2];
        int height = view.getHeight() - padding[1] - padding[3];
        if (width <= 0 || height <= 0) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        if (bounds != null) { // the zoom that fits the bounds, their padding cut to a quarter of the map at most
            double fitWidth = width - 2 * Math.min(boundsPadding, width / 4);
            double fitHeight = height - 2 * Math.min(boundsPadding, height / 4);
            double fit = Math.min(fitWidth / Math.max(bounds.northeast.longitude - bounds.southwest.longitude, 1e-6),
                    fitHeight / Math.max(bounds.northeast.latitude - bounds.southwest.latitude, 1e-6));
            zoom = (float) Math.min(21, Math.log(fit * 360 / (256 * density)) / Math.log(2));
            bounds = null;
        }
        double pixelsPerDegree = 256 * density * Math.pow(2, zoom) / 360;
        for (Marker marker : markers) {
            ImageView pin = marker.getView();
            pin.setTranslationX((float) (padding[0] + width / 2.0 + (marker.getPosition().longitude - target.longitude) * pixelsPerDegree - pin.getWidth() / 2.0));
            pin.setTranslationY((float) (padding[1] + height / 2.0 - (marker.getPosition().latitude - target.latitude) * pixelsPerDegree - pin.getHeight()));
        }
    }
}
