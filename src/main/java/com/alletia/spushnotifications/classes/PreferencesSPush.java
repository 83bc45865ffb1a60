/*
 * Keeps the push module's registration and routing settings in a private SharedPreferences file
 * named spushnotifications, apart from the app's other preferences. Every accessor opens that file
 * through getPreferences and writes with apply, so later reads in the same process see a value at
 * once while the disk write happens in the background. Absent strings read as "", the app token
 * falls back to a string resource, and the enabled flag defaults to true. Activity classes and the
 * default intent are kept as text (a class name, an intent URI) and rebuilt on read, giving null
 * when absent or unparsable.
 */
package com.alletia.spushnotifications.classes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alletia.spushnotifications.R;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Push registration state. It has its own file, so that the app's Preferences.removeAll (at logout) doesn't clear
 * it; FirebasePushService removes the username itself when it unregisters.
 */
public class PreferencesSPush {

    private static final String PREFERENCES_NAME = "spushnotifications";

    /**
     * Keys inside the file; renaming one leaves values already stored under the old key unread.
     */
    private static final String USERNAME = "username";
    private static final String WS_BASE_URL = "wsBaseUrl";
    private static final String SDID = "sdid";
    private static final String APP_TOKEN_ID = "appTokenId";
    private static final String ENABLED = "enabled";
    private static final String APP_INSTALLATION_DATE = "appInstallationDate";
    private static final String NOTIFICATIONS_WEBVIEW_ACTIVITY = "notificationsWebviewActivity";
    private static final String NOTIFICATIONS_LIST_ACTIVITY = "notificationsListActivity";
    private static final String DEFAULT_NOTIFICATIONS_INTENT = "defaultNotificationsIntent";

    // the web services' date format
    private static final String DATE_FORMAT = "yyyyMMddHHmmss";

    /**
     * Opened by name on each call, so every accessor reads and writes the same file with no cached
     * reference held here.
     */
    private static SharedPreferences getPreferences(Context c) {
        return c.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getUsername(Context c) {
        // Empty string when nothing was stored or after removeUsername.
        return getPreferences(c).getString(USERNAME, "");
    }

    // null removes it
    public static void setUsername(Context c, String username) {
        getPreferences(c).edit().putString(USERNAME, username).apply();
    }

    public static void removeUsername(Context c) {
        getPreferences(c).edit().remove(USERNAME).apply();
    }

    public static String getWSBaseUrl(Context c) {
        return getPreferences(c).getString(WS_BASE_URL, "");
    }

    public static void setWSBaseUrl(Context c, String url) {
        getPreferences(c).edit().putString(WS_BASE_URL, url).apply();
    }

    public static String getSDID(Context c) {
        return getPreferences(c).getString(SDID, "");
    }

    public static void setSDID(Context c, String sdid) {
        getPreferences(c).edit().putString(SDID, sdid).apply();
    }

    // the app's own token (the one the registration sends) until another is set
    public static String getAppTokenID(Context c) {
        // The resource value is only a fallback and is never written back, so setAppTokenID
        // overrides it and removing the key would bring the resource value back.
        return getPreferences(c).getString(APP_TOKEN_ID, c.getString(R.string.SMODPUSHNOTIFICATIONS_APP_TOKEN_ID));
    }

    public static void setAppTokenID(Context c, String appTokenId) {
        getPreferences(c).edit().putString(APP_TOKEN_ID, appTokenId).apply();
    }

    public static boolean isEnabled(Context c) {
        // Defaults to true, so push counts as enabled until setEnabled(false) is stored.
        return getPreferences(c).getBoolean(ENABLED, true);
    }

    public static void setEnabled(Context c, boolean enabled) {
        getPreferences(c).edit().putBoolean(ENABLED, enabled).apply();
    }

    /**
     * Stores the date of the first run, once.
     */
    public static void checkInstallDate(Context c) {
        SharedPreferences preferences = getPreferences(c);
        // The contains check makes the first stored value permanent; every later call leaves it
        // untouched, even across app updates.
        if (!preferences.contains(APP_INSTALLATION_DATE)) {
            // Locale.US keeps the 14 digits (year first, seconds last) in ASCII whatever the
            // device language; the time is in the device's default time zone.
            String date = new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
            preferences.edit().putString(APP_INSTALLATION_DATE, date).apply();
        }
    }

    public static String getAppInstallationDate(Context c) {
        return getPreferences(c).getString(APP_INSTALLATION_DATE, "");
    }

    public static Class<?> getNotificationsWebviewActivity(Context c) {
        // Null when the key holds nothing or names a class that can't be loaded.
        return getClass(c, NOTIFICATIONS_WEBVIEW_ACTIVITY);
    }

    public static Class<?> getNotificationsListActivity(Context c) {
        return getClass(c, NOTIFICATIONS_LIST_ACTIVITY);
    }

    public static void setNotificationsListActivity(Context c, Class<?> activityClass) {
        // Stores only the fully qualified name; getClass reloads it by name, so a class renamed
        // later reads back as null.
        getPreferences(c).edit().putString(NOTIFICATIONS_LIST_ACTIVITY, activityClass.getName()).apply();
    }

    public static Intent getDefaultNotificationsIntent(Context c) {
        String uri = getPreferences(c).getString(DEFAULT_NOTIFICATIONS_INTENT, null);
        if (uri == null) {
            return null;
        }
        try {
            // The string is in intent: URI form; parseUri rebuilds the action, data, component and
            // the extras toUri could encode. A malformed string gives null, the same as a missing
            // one.
            return Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    public static void setDefaultNotificationsIntent(Context c, Intent intent) {
        // The intent must not be null; URI_INTENT_SCHEME produces the form that
        // getDefaultNotificationsIntent parses back.
        getPreferences(c).edit().putString(DEFAULT_NOTIFICATIONS_INTENT, intent.toUri(Intent.URI_INTENT_SCHEME)).apply();
    }

    // null when nothing was stored
    private static Class<?> getClass(Context c, String key) {
        String name = getPreferences(c).getString(key, null);
        if (name == null) {
            // A missing key and a class that no longer exists both give null, so callers can't
            // tell them apart.
            return null;
        }
        try {
            // Class.forName also initializes the class, running its static initializers.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
