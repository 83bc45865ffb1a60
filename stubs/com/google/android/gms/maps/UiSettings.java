// Stand-in for the Google Maps SDK (see MapFragment): the flat map has no controls.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    /**
     * Does nothing here; Google's shows or hides the my-location button.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
