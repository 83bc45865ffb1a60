/*
 * Stores three privacy flags for each event as separate boolean entries, and rebuilds a Privacy
 * object from them. Each entry's key joins the event id with a flag name. Writing and reading use
 * the same key pattern, so an event that was never saved reads back with all three flags false.
 */
package com.alletia.bievents.global;

import android.content.Context;

import com.alletia.bievents.datamanager.database.model.Privacy;
import com.alletia.sbaseobjects.tools.Preferences;

public class EventPrivacyPreferences extends Preferences {

    /**
     * The format takes the event id first and then the flag name, so event 42 with KEY_PRESENCE
     * gives "event_42_presence".
     */
    private static final String KEY = "event_%s_%s";
    private static final String KEY_ATTENDEE = "attendee";
    private static final String KEY_PRESENCE = "presence";
    private static final String KEY_MESSAGES = "messages";


    public static void setPrivacy(Context context, int eventId, Privacy privacy) {
        put(context, String.format(KEY, eventId, KEY_ATTENDEE), privacy.isInAttendeeList());
        put(context, String.format(KEY, eventId, KEY_PRESENCE), privacy.isShowsPresence());
        put(context, String.format(KEY, eventId, KEY_MESSAGES), privacy.isAllowsMessages());
    }

    public static Privacy getEventPrivacy (Context context, int eventId){
        Privacy privacy = new Privacy();
        privacy.setInAttendeeList(getBool(context, String.format(KEY, eventId, KEY_ATTENDEE), false));
        privacy.setShowsPresence(getBool(context, String.format(KEY, eventId, KEY_PRESENCE), false));
        privacy.setAllowsMessages(getBool(context, String.format(KEY, eventId, KEY_MESSAGES), false));
        return privacy;
    }
}
