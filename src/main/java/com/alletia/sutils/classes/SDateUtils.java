package com.alletia.sutils.classes;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SDateUtils {

    /**
     * Formats a date
     * @param millis date in milliseconds since the epoch
     * @param pattern SimpleDateFormat pattern
     * @return the date formatted with the pattern
     */
    public static String getDate(long millis, String pattern) {
        // Uses the device locale and time zone, so digits and names follow the user's settings.
        // PreferencesSPush's web-service dates use Locale.US instead.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
