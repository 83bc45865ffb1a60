// Stand-in for the Google Maps SDK (see MapFragment): nothing to load.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /** @return 0, ConnectionResult.SUCCESS */
    public static int initialize(Context context) {
        // Always 0 here; Google's can return an error code.
        return 0;
    }
}
