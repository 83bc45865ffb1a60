// Stand-in for the Google Maps SDK (see com.google.android.gms.maps.MapFragment): a pin on the map, its view an
// ImageView of its icon that GoogleMap places, tagged with the marker.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.widget.ImageView;

public final class Marker {

    private final LatLng position;
    private final String snippet;
    private final ImageView view;

    /** Made by GoogleMap.addMarker. */
    public Marker(Context context, MarkerOptions options) {
        position = options.position;
        snippet = options.snippet;
        view = new ImageView(context);
        view.setTag(this); // the start command finds the pins by it
        if (options.icon != null) {
            setIcon(options.icon);
        }
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        view.setImageResource(icon.resourceId);
    }

    /** The pin's view, for GoogleMap. */
    public ImageView getView() {
        return view;
    }
}
