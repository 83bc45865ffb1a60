/*
 * Static accessors over the "medEventsPreferences" store hold the session token, the signed-in
 * user and the app config as JSON, along with one-time hint flags, global privacy flags, feedback,
 * Q&A filters, a chat timestamp and the web-service base URL. Each value sits under a fixed string
 * key, and each getter returns a fixed default when its key is absent. Login state needs both the
 * token and the user, and logout calls removeAll before writing back the push username.
 */
package com.alletia.bievents.global;

import android.content.Context;
import android.text.TextUtils;

import com.alletia.bievents.datamanager.database.model.Config;
import com.alletia.bievents.datamanager.database.model.User;
import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.sbaseobjects.tools.Preferences;
import com.alletia.spushnotifications.classes.PreferencesSPush;
import com.alletia.sutils.classes.SDateUtils;

import java.util.Date;

public class MEPreferences extends Preferences {
    private static final String TOKEN = "token";
    private static final String CONFIG = "config";
    private static final String USER = "user";
    /**
     * This is the same key string as USER, so getUsername reads the value that logout writes
     * there.
     */
    private static final String USERNAME = "user";

    @Override
    protected String getPreferencesName() {
        return "medEventsPreferences";
    }

    private static final String WALKTHROUGH_SHOWN = "walkthroughShown";

    public static void setToken(Context context, String token) {
        put(context, TOKEN, token);
    }

    public static String getToken(Context context) {
        return getString(context, TOKEN, null);
    }

    public static boolean isLoggedIn(Context context) {
        // Requires both a non-empty token and a non-null user, so either one missing reports the
        // user as logged out.
        return !TextUtils.isEmpty(getToken(context)) && getUser(context) != null;
    }

    public static void setWalkthroughShown(Context context, boolean shown) {
        put(context, WALKTHROUGH_SHOWN, shown);
    }

    public static boolean isWalkthroughShown(Context context) {
        return getBool(context, WALKTHROUGH_SHOWN, false);
    }

    public static void setConfig(Context context, Config config) {
        Preferences.putJson(context, CONFIG, config);
    }

    public static Config getConfig(Context context) {
        return Preferences.getJson(context, CONFIG, Config.class);
    }

    public static void setUser(Context context, User user) {
        Preferences.putJson(context, USER, user);
    }

    public static User getUser(Context context) {
        return Preferences.getJson(context, USER, User.class);
    }

    public static void logout(Context context) {
        // The username is read first and then written back under the USER key after removeAll, so
        // this one value is put back after the wipe.
        String username = PreferencesSPush.getUsername(context);
        removeAll(context);
        put(context, USER, username);
    }

    //////////////////////
    // Privacy settings //
    //////////////////////
    private static final String PRIVACY_ISINATTENDEELIST = "isInAttendeeList";
    private static final String PRIVACY_SHOWSPRESENCE = "showsPresence";
    private static final String PRIVACY_ALLOWSMESSAGES = "allowsMessages";

    public static void setIsInAttendeeList(Context context, boolean isInAttendeeList) {
        Preferences.put(context, PRIVACY_ISINATTENDEELIST, isInAttendeeList);
    }

    public static boolean isInAttendeeList(Context context) {
        return getBool(context, PRIVACY_ISINATTENDEELIST, false);
    }

    public static void setShowsPresence(Context context, boolean isShowsPresence) {
        Preferences.put(context, PRIVACY_SHOWSPRESENCE, isShowsPresence);
    }

    public static boolean isShowsPresence(Context context) {
        return getBool(context, PRIVACY_SHOWSPRESENCE, false);
    }

    public static void setAllowsMessages(Context context, boolean isAllowsMessages) {
        Preferences.put(context, PRIVACY_ALLOWSMESSAGES, isAllowsMessages);
    }

    public static boolean isAllowsMessages(Context context) {
        // Unlike the other two privacy flags, messages default to allowed when the flag was never
        // set.
        return getBool(context, PRIVACY_ALLOWSMESSAGES, true);
    }

    private static final String FEEDBACK_RATE = "feedbackRate";
    private static final String FEEDBACK_COMMENT = "feedbackComment";

    public static int getFeedbackRate(Context context) {
        return getInt(context, FEEDBACK_RATE, 0);
    }

    public static boolean isFeedbackRate(Context context) {
        // Tells whether a rating was ever saved, because getFeedbackRate returns 0 both when
        // nothing is stored and when 0 was stored.
        return contains(context, FEEDBACK_RATE);
    }

    public static String getFeedbackComment(Context context) {
        return getString(context, FEEDBACK_COMMENT, "");
    }

    public static void saveFeedback(Context context, int rate, String comment) {
        // The comment and the rate are written in the same call, so isFeedbackRate being true also
        // means a comment was saved.
        put(context, FEEDBACK_COMMENT, comment);
        put(context, FEEDBACK_RATE, rate);
    }


    private static final String DATE_LAST_OK_USER_CONFIG = "dateLastOkUserConfig";

    public static String getDateLastOkUserConfig(Context context) {
        return Preferences.getString(context, DATE_LAST_OK_USER_CONFIG, "");
    }

    public static void setDateLastOkUserConfig(Context context) {
        // Stores the current time as a formatted string rather than a number; an empty string from
        // the getter means it was never set.
        Preferences.put(context, DATE_LAST_OK_USER_CONFIG, SDateUtils.getDate(new Date().getTime(), "yyyyMMddHHmmSS"));
    }

    private static final String QA_LIST_FILTERS = "qaListFilters";

    public static void saveFilterQA(Context context, QAQuestion.QuestionFilter[] filters) {
        // Saved as a JSON array so getFilterQA can read it back as the same enum array type.
        Preferences.putJson(context, QA_LIST_FILTERS, filters);
    }

    public static QAQuestion.QuestionFilter[] getFilterQA(Context context) {
        QAQuestion.QuestionFilter[] filters = Preferences.getJson(context, QA_LIST_FILTERS, QAQuestion.QuestionFilter[].class);
        // A missing or empty saved array falls back to a single all filter, so callers always get
        // at least one filter.
        if (filters == null || filters.length <= 0)
            filters = new QAQuestion.QuestionFilter[]{QAQuestion.QuestionFilter.all};
        return filters;
    }

    private static final String CHAT_LAST_REQUEST = "chatLastRequest";

    public static long getLastChatRequestTime(Context context) {
        // Epoch milliseconds written by setChatRequested, or 0 if no chat request was ever
        // recorded.
        return Preferences.getLong(context, CHAT_LAST_REQUEST, 0);
    }

    public static void setChatRequested(Context context) {
        Preferences.put(context, CHAT_LAST_REQUEST, System.currentTimeMillis());
    }

    private static final String URL_WS = "urlWs";

    public static String getUrlWs(Context context) {
        // Returns the built-in endpoint until setUrlWs stores a different one.
        return Preferences.getString(context, URL_WS, "https://api.example/events");
    }

    public static void setUrlWs(Context context, String urlWs) {
        Preferences.put(context, URL_WS, urlWs);
    }

    private static final String CHAT_INFO_HIDE = "chatInfoHide";

    public static boolean isChatInfoHidden(Context context) {
        return Preferences.getBool(context, CHAT_INFO_HIDE, false);
    }

    public static void setChatInfoHidden(Context context) {
        // This only ever sets true; nothing in this class sets it back to false.
        Preferences.put(context, CHAT_INFO_HIDE, true);

    }

    private static final String HELP_CHAT_INFO_HIDE = "helpChatInfoHide";

    public static boolean isHelpChatInfoHidden(Context context) {
        return Preferences.getBool(context, HELP_CHAT_INFO_HIDE, false);
    }

    public static void setHelpChatInfoHidden(Context context) {
        Preferences.put(context, HELP_CHAT_INFO_HIDE, true);

    }

    private static final String WALL_ALERT_SHOWN = "wallAlertShown";

    public static boolean isWallAlertShown(Context context) {
        return getBool(context, WALL_ALERT_SHOWN, false);
    }

    public static void setWallAlertShown(Context context) {
        // A one-way flag like the chat hints: it stays true once set, because this class has no
        // method that clears it.
        put(context, WALL_ALERT_SHOWN, true);
    }

    public static String getUsername(Context context) {
        return getString(context, USERNAME, "");
    }
}
