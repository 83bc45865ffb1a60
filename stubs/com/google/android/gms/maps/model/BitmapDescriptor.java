// Stand-in for the Google Maps SDK (see com.google.android.gms.maps.MapFragment): a pin's image.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
