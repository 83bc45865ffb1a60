package com.alletia.sbaseobjects.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

/**
 * Static SharedPreferences helper; apps subclass it (MEPreferences, EventPrivacyPreferences) and call the static
 * methods.
 * <p>
 * Which file: a static method can't tell which subclass it was called through, so it can't ask that subclass's
 * getPreferencesName(). All static methods therefore use the one fixed file PREFERENCES_NAME, and every subclass
 * reads and writes there (removeAll clears it for all of them). An override of getPreferencesName() such as
 * MEPreferences' doesn't change the file. It is a dedicated file rather than the default shared preferences, so
 * removeAll doesn't touch what other code keeps there.
 */
public class Preferences {

    private static final String PREFERENCES_NAME = "preferences";

    protected String getPreferencesName() {
        return PREFERENCES_NAME;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return getPreferences(context).contains(key);
    }

    //region Save

    public static void put(Context context, String key, int value) {
        // apply() writes in the background. The new value can be read at once.
        getPreferences(context).edit().putInt(key, value).apply();
    }

    // Booleans are stored as ints (1 = true, 0 = false)
    public static void put(Context context, String key, boolean value) {
        put(context, key, value ? 1 : 0);
    }

    public static void put(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    //endregion
    //region Load

    public static String getString(Context context, String key, String defaultValue) {
        // A key stored with another type makes getString throw ClassCastException, and the default
        // is returned instead.
        try {
            return getPreferences(context).getString(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int getInt(Context context, String key, int defaultValue) {
        try {
            return getPreferences(context).getInt(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long getLong(Context context, String key, long defaultValue) {
        try {
            return getPreferences(context).getLong(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean getBool(Context context, String key, boolean defaultValue) {
        try {
            // Only a stored 1 reads as true; any other int reads as false. A missing key or a
            // non-int value gives the default.
            return getInt(context, key, defaultValue ? 1 : 0) == 1;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * A null object removes the key, so a later getJson returns null.
     */
    protected static void putJson(Context context, String key, Object o) {
        if (o != null) {
            String str = new Gson().toJson(o);
            put(context, key, str);
        } else {
            remove(context, key);
        }
    }

    /**
     * Returns null when the key is missing, empty, or not parsable into c. Parse errors are only
     * logged.
     */
    protected static <T> T getJson(Context context, String key, Class<T> c) {
        String text = getString(context, key, null);
        T ret = null;

        if (!TextUtils.isEmpty(text)) {
            try {
                ret = new Gson().fromJson(text, c);
            } catch (Exception e) {
                Log.e(Preferences.class.getSimpleName(), "Error: " + e.getLocalizedMessage(), e);
            }
        }

        return ret;
    }

    //endregion
    //region Helper

    private static void remove(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }

    protected static void removeAll(Context context) {
        SharedPreferences prefs = getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // One editor and a single apply() remove every key in the file, for all subclasses alike.
        for (String key : prefs.getAll().keySet()) {
            editor.remove(key);
        }
        editor.apply();
    }

    //endregion
}
