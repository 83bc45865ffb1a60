/*
 * Reports whether the device has a connected active network, using the platform
 * ConnectivityManager.
 */
package com.alletia.sutils.classes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SNetworkUtils {

    /**
     * @param context context
     * @return true if there is an active network connection
     */
    public static boolean isInternetConnectionAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no connection rather than as an error.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, so both checks must pass for true.
        return networkInfo != null && networkInfo.isConnected();
    }
}
