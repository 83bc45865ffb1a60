package com.alletia.spushnotifications.objects;

import android.content.Context;

/**
 * The push module's access to the app's preferences: the file of com.alletia.sbaseobjects.tools.Preferences.
 */
public class Preferences {

    /**
     * Reads the same file, keys and defaults as the app's own Preferences.
     */
    public static String getString(Context context, String key, String defaultValue) {
        return com.alletia.sbaseobjects.tools.Preferences.getString(context, key, defaultValue);
    }
}
