/*
 * Event model that connects the web service's JSON to a local SQLite table. Gson fills it through
 * the @SerializedName keys; getValues turns it into one row of escaped values, and the Cursor
 * constructor reads a row back by column name. Nested objects (user config, surveys, session
 * arrays) are kept as JSON text inside TEXT columns. The schedule, image, type and place arrays
 * have no column, so they are lost on a database round trip. The rest of the class derives display
 * text and time checks from the "yyyyMMddHHmmss" date strings and the schedule list.
 */
package com.alletia.bievents.datamanager.database.model;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.medevents.R;
import com.alletia.sbaseobjects.tools.DataUtils;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Event extends BasicMedEventsResult {
    /**
     * Pattern for the dateStart and dateEnd strings. It is given to EventDate and repeated
     * literally in the SimpleDateFormat parsers further down, so a format change must touch all of
     * them.
     */
    public static final String DATE_FORMAT = "yyyyMMddHHmmss";
    //region Fields

    public static final String FIELD_ID = "id";
    private static final String FIELD_TITLE = "title";
    private static final String FIELD_MAIN_PLACE = "mainPlace";
    private static final String FIELD_TYPE = "type";
    private static final String FIELD_HAS_NETWORKING = "hasNetworking";
    private static final String FIELD_HAS_WALLPOST = "hasWallpost";
    private static final String FIELD_HAS_ATTENDEES = "hasAttendees";
    private static final String FIELD_USERCONFIG = "userConfig";
    private static final String FIELD_HTML_DESC = "htmlDesc";
    private static final String FIELD_DATE_START = "dateStart";
    private static final String FIELD_DATE_END = "dateEnd";
    private static final String FIELD_URL_POST_EVENT = "urlPostEvent";
    private static final String FIELD_PRE_SURVEY = "preSurvey";
    private static final String FIELD_POST_SURVEY = "postSurvey";
    private static final String FIELD_CURRENT_SESSION = "currentSession";
    private static final String FIELD_NEXT_SESSION = "nextSession";
    private static final String FIELD_NUM_DOCS = "numDocs";
    private static final String FIELD_NUM_DOCS_IMPORTANT = "numDocsImportant";
    public static final String FIELD_ID_USER_HELP_CHAT = "idUserHelpChat";
    public static final String FIELD_HISTORIC = "historic";
    private static final String FIELD_URL_MAIN_IMG = "urlMainImg";
    //endregion

    public static final String TABLE_FIELDS = BaseModelHelper.getFields(FIELD_ID, FIELD_TITLE, FIELD_MAIN_PLACE, FIELD_TYPE, FIELD_HAS_NETWORKING, FIELD_HAS_WALLPOST, FIELD_HAS_ATTENDEES, FIELD_USERCONFIG, FIELD_HTML_DESC, FIELD_DATE_START, FIELD_DATE_END, FIELD_URL_POST_EVENT, FIELD_PRE_SURVEY, FIELD_POST_SURVEY,
            FIELD_CURRENT_SESSION, FIELD_NEXT_SESSION, FIELD_NUM_DOCS, FIELD_NUM_DOCS_IMPORTANT, FIELD_HISTORIC, FIELD_ID_USER_HELP_CHAT, FIELD_URL_MAIN_IMG);

    /**
     * Column definitions for CREATE TABLE. They must stay in the same order and count (21) as
     * TABLE_FIELDS and the argument list of getValues, because a row's values are matched to
     * columns by position. The three booleans are INTEGER columns, and the nested objects are TEXT
     * columns holding JSON.
     */
    public static final String CREATE_FIELDS = String.format("%s INTEGER PRIMARY KEY, %s TEXT, %s TEXT, %s TEXT, %s INTEGER, %s INTEGER, %s INTEGER, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s INTEGER, %s INTEGER, %s INTEGER, %s INTEGER, %s TEXT", FIELD_ID, FIELD_TITLE, FIELD_MAIN_PLACE, FIELD_TYPE,
            FIELD_HAS_NETWORKING, FIELD_HAS_WALLPOST, FIELD_HAS_ATTENDEES, FIELD_USERCONFIG, FIELD_HTML_DESC, FIELD_DATE_START, FIELD_DATE_END, FIELD_URL_POST_EVENT, FIELD_PRE_SURVEY, FIELD_POST_SURVEY, FIELD_CURRENT_SESSION, FIELD_NEXT_SESSION, FIELD_NUM_DOCS, FIELD_NUM_DOCS_IMPORTANT, FIELD_HISTORIC, FIELD_ID_USER_HELP_CHAT, FIELD_URL_MAIN_IMG);

    /**
     * The JSON keys carry a "str" prefix, but the database column is the plain FIELD_ name, so the
     * two namings must be kept apart.
     */
    @SerializedName("strTitle")
    private String title;
    @SerializedName("strMainPlace")
    private String mainPlace;
    /**
     * Stored by name() and restored with Type.valueOf, so the enum constant names are part of the
     * stored data.
     */
    private Type type;
    private boolean hasNetworking, hasWallpost, hasAttendees;
    private UserConfig userConfig;

    @SerializedName("strHtmlDesc")
    private String htmlDesc;

    @SerializedName("strDateStart")
    private String dateStart;

    @SerializedName("strDateEnd")
    private String dateEnd;

    @SerializedName("strUrlPostEvent")
    private String urlPostEvent;

    private EventSurvey preSurvey;
    private EventSurvey postSurvey;
    private int idUserHelpChat;
    private int numDocs;
    private int numDocsImportant;


    /**
     * These four arrays are filled only by Gson or the setters. No column exists for them, so an
     * Event built from a Cursor has them empty.
     */
    private Schedule[] arraySchedule;
    /**
     * Fully qualified because the nested enum Event.Type hides the package's own Type class inside
     * this file.
     */
    private com.alletia.bievents.datamanager.database.model.Type[] arrayType;
    private Image[] arrayImg;
    private Place[] arrayPlace;
    private Session[] arrayCurrentSession;
    private Session[] arrayNextSession;


    private int historic;

    @SerializedName("strUrlMainImg")
    private String urlMainImg;


    private int id;

    /**
     * Builds the row in the same column order as TABLE_FIELDS. getUserConfig never returns null,
     * so that column always gets JSON. The session getters turn null into empty arrays, so those
     * columns hold at least "[]". The survey getters also stamp this event's id into a survey
     * whose eventId is still zero or negative before it is serialized.
     */
    public String getValues() {
        return BaseModelHelper.getEscapedValues(
                getId(),
                getTitle(),
                getMainPlace(),
                getType().name(),
                isHasNetworking(),
                isHasWallpost(),
                isHasAttendees(),
                getUserConfig() != null ? new Gson().toJson(getUserConfig()) : "",
                getHtmlDesc(),
                getDateStart(),
                getDateEnd(),
                getUrlPostEvent(),
                getPreSurvey() != null ? new Gson().toJson(getPreSurvey()) : "",
                getPostSurvey() != null ? new Gson().toJson(getPostSurvey()) : "",
                new Gson().toJson(getArrayCurrentSession()),
                new Gson().toJson(getArrayNextSession()),
                getNumDocs(),
                getNumDocsImportant(),
                getHistoric(),
                getIdUserHelpChat(),
                getUrlMainImg()
        );
    }

    public Event() {
    }

    /**
     * Walks the cursor's columns by name rather than by position, so a projection with fewer or
     * reordered columns still works. Columns that are not selected leave their fields at the
     * defaults.
     */
    public Event(Cursor cursor) {
        String[] columnNames = cursor.getColumnNames();
        int size = columnNames.length;

        for (int i = 0; i < size; i++) {
            switch (columnNames[i]) {
                case FIELD_ID:
                    setId(cursor.getInt(i));
                    break;
                case FIELD_TITLE:
                    setTitle(cursor.getString(i));
                    break;
                case FIELD_MAIN_PLACE:
                    setMainPlace(cursor.getString(i));
                    break;
                case FIELD_TYPE:
                    // An unknown or null type name makes valueOf throw, and that exception is not
                    // caught here.
                    setType(Type.valueOf(cursor.getString(i)));
                    break;
                case FIELD_HAS_NETWORKING:
                    // Booleans are stored as integers, so only 1 reads as true. Any other value,
                    // including 0, reads as false.
                    setHasNetworking(cursor.getInt(i) == 1);
                    break;
                case FIELD_HAS_WALLPOST:
                    setHasWallpost(cursor.getInt(i) == 1);
                    break;
                case FIELD_HAS_ATTENDEES:
                    setHasAttendees(cursor.getInt(i) == 1);
                    break;
                case FIELD_HTML_DESC:
                    setHtmlDesc(cursor.getString(i));
                    break;
                case FIELD_DATE_START:
                    setDateStart(cursor.getString(i));
                    break;
                case FIELD_DATE_END:
                    setDateEnd(cursor.getString(i));
                    break;
                case FIELD_URL_POST_EVENT:
                    setUrlPostEvent(cursor.getString(i));
                    break;
                case FIELD_PRE_SURVEY:
                    // A parse failure in a JSON column is logged and leaves that field unset, so
                    // one bad column does not stop the other columns from loading.
                    try {
                        setPreSurvey(new Gson().fromJson(cursor.getString(i), EventSurvey.class));
                    } catch (Exception e) {
                        Log.e("Event", "Error: " + e.getLocalizedMessage(), e);
                    }
                    break;
                case FIELD_POST_SURVEY:
                    try {
                        setPostSurvey(new Gson().fromJson(cursor.getString(i), EventSurvey.class));
                    } catch (Exception e) {
                        Log.e("Event", "Error: " + e.getLocalizedMessage(), e);
                    }
                    break;
                case FIELD_USERCONFIG:
                    try {
                        setUserConfig(new Gson().fromJson(cursor.getString(i), UserConfig.class));
                    } catch (Exception e) {
                        Log.e("Event", "Error: " + e.getLocalizedMessage(), e);
                    }
                    break;
                case FIELD_CURRENT_SESSION:
                    try {
                        // The session columns hold arrays serialized by getValues. An empty array
                        // "[]" comes back as a zero-length array.
                        setArrayCurrentSession(new Gson().fromJson(cursor.getString(i), Session[].class));
                    } catch (Exception e) {
                        Log.e("Event", "Error: " + e.getLocalizedMessage(), e);
                    }
                    break;
                case FIELD_NEXT_SESSION:
                    try {
                        setArrayNextSession(new Gson().fromJson(cursor.getString(i), Session[].class));
                    } catch (Exception e) {
                        Log.e("Event", "Error: " + e.getLocalizedMessage(), e);
                    }
                    break;
                case FIELD_NUM_DOCS:
                    setNumDocs(cursor.getInt(i));
                    break;
                case FIELD_NUM_DOCS_IMPORTANT:
                    setNumDocsImportant(cursor.getInt(i));
                    break;
                case FIELD_HISTORIC:
                    setHistoric(cursor.getInt(i));
                    break;
                case FIELD_ID_USER_HELP_CHAT:
                    setIdUserHelpChat(cursor.getInt(i));
                    break;
                case FIELD_URL_MAIN_IMG:
                    setUrlMainImg(cursor.getString(i));
                    break;
                // Columns this class does not know, such as ones added by a join, are ignored.
                default:
                    break;
            }
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Schedule[] getArraySchedule() {
        // Replaces null with an empty array and keeps it, so callers can take .length and iterate
        // without a null check. The other array getters work the same way.
        if (arraySchedule == null) arraySchedule = new Schedule[0];
        return arraySchedule;
    }

    public int getHistoric() {
        return historic;
    }

    public void setHistoric(int historic) {
        this.historic = historic;
    }

    public void setArraySchedule(Schedule[] arraySchedule) {
        this.arraySchedule = arraySchedule;
    }

    /**
     * List overload used when building from collections. The list must not be null.
     */
    public void setArraySchedule(List<Schedule> arrSchedule) {
        this.arraySchedule = arrSchedule.toArray(new Schedule[arrSchedule.size()]);
    }

    /**
     * Returns true when at least one schedule's date is not in the future. isInPast stays true
     * only while every schedule seen so far is in the future. For example, with [future, past] it
     * goes true, then false, and the method returns true; with [future, future] it returns false.
     */
    public boolean isScheduleInPast() {

        // With no schedules the event is never treated as past.
        if (getArraySchedule().length == 0) return false;

        boolean isInPast = true;
        for (Schedule schedule : getArraySchedule()) {
            // Once a non-future schedule is found, the flag is never set back to true.
            if (isInPast) {
                isInPast = schedule.getDateObject().isFuture();
            }
        }
        return !isInPast;
    }

    public String getMainPlace() {
        return mainPlace;
    }

    public void setMainPlace(String mainPlace) {
        this.mainPlace = mainPlace;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public boolean isHasNetworking() {
        return hasNetworking;
    }

    public void setHasNetworking(boolean hasNetworking) {
        this.hasNetworking = hasNetworking;
    }

    public boolean isHasWallpost() {
        return hasWallpost;
    }

    public void setHasWallpost(boolean hasWallpost) {
        this.hasWallpost = hasWallpost;
    }

    public boolean isHasAttendees() {
        return hasAttendees;
    }

    public void setHasAttendees(boolean hasAttendees) {
        this.hasAttendees = hasAttendees;
    }

    public UserConfig getUserConfig() {
        // Never returns null. A missing config is logged and replaced with a fresh UserConfig that
        // is stored, so hasData reads the field directly to avoid triggering this.
        if (userConfig == null) {
            Log.wtf("Event", "Null userconfig");
            userConfig = new UserConfig();
        }
        return userConfig;
    }

    public void setUserConfig(UserConfig userConfig) {
        this.userConfig = userConfig;
    }

    public Image[] getArrayImg() {
        if (arrayImg == null) {
            arrayImg = new Image[0];
        }
        return arrayImg;
    }

    public void setArrayImg(Image[] arrayImg) {
        this.arrayImg = arrayImg;
    }

    public void setArrayImg(List<Image> arrImg) {
        this.arrayImg = arrImg.toArray(new Image[arrImg.size()]);
    }

    public String getHtmlDesc() {
        return htmlDesc;
    }

    public void setHtmlDesc(String htmlDesc) {
        this.htmlDesc = htmlDesc;
    }

    public String getDateStart() {
        return dateStart;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public com.alletia.bievents.datamanager.database.model.Type[] getArrayType() {
        if (arrayType == null) arrayType = new com.alletia.bievents.datamanager.database.model.Type[0];
        return arrayType;
    }

    public void setArrayType(com.alletia.bievents.datamanager.database.model.Type[] arrayType) {
        this.arrayType = arrayType;
    }

    public void setArrayType(List<com.alletia.bievents.datamanager.database.model.Type> arrType) {
        this.arrayType = arrType.toArray(new com.alletia.bievents.datamanager.database.model.Type[arrType.size()]);
    }

    public Place[] getArrayPlace() {
        if (arrayPlace == null) arrayPlace = new Place[0];
        return arrayPlace;
    }

    public void setArrayPlace(Place[] arrayPlace) {
        this.arrayPlace = arrayPlace;
    }

    public void setArrayPlace(List<Place> arrPlace) {
        this.arrayPlace = arrPlace.toArray(new Place[arrPlace.size()]);

    }

    public String getUrlPostEvent() {
        return urlPostEvent;
    }

    public void setUrlPostEvent(String urlPostEvent) {
        this.urlPostEvent = urlPostEvent;
    }

    public EventSurvey getPreSurvey() {
        // Stamps this event's id into a survey that has none (eventId zero or negative). Every
        // read through this getter, including getValues and copyData, may therefore change the
        // survey object.
        if (preSurvey != null && preSurvey.getEventId() <= 0) {
            preSurvey.setEventId(getId());
        }
        return preSurvey;
    }

    public void setPreSurvey(EventSurvey preSurvey) {
        this.preSurvey = preSurvey;
    }

    public EventSurvey getPostSurvey() {
        if (postSurvey != null && postSurvey.getEventId() <= 0) {
            postSurvey.setEventId(getId());
        }
        return postSurvey;
    }

    public void setPostSurvey(EventSurvey postSurvey) {
        this.postSurvey = postSurvey;
    }

    /**
     * Reparses the stored "yyyyMMddHHmmss" string and formats it as short weekday, day, short
     * month and year, using the device locale for the names.
     */
    public String getFormattedStartDate() {

        if (dateStart == null) {
            return "";
        }
        SimpleDateFormat infoFormatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        Date dateStartFormatted;
        try {
            dateStartFormatted = infoFormatter.parse(dateStart);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable start date gives an empty string rather than an exception, as does a
            // null one. getFormattedEndDate handles dateEnd the same way.
            return "";
        }

        SimpleDateFormat outputFormatter = new SimpleDateFormat("EE, d MMM yyyy", Locale.getDefault());

        String result = outputFormatter.format(dateStartFormatted);
        return result;
    }

    public String getFormattedEndDate() {

        if (dateEnd == null) {
            return "";
        }
        SimpleDateFormat infoFormatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        Date dateEndFormatted;
        try {
            dateEndFormatted = infoFormatter.parse(dateEnd);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        SimpleDateFormat outputFormatter = new SimpleDateFormat("EE, d MMM yyyy", Locale.getDefault());

        String result = outputFormatter.format(dateEndFormatted);
        return result;
    }

    /**
     * Builds the schedule text. No schedules gives an empty string. One schedule gives just its
     * start and end hours. Several schedules give one line each, joined with "\n"; each line
     * carries a capitalised weekday prefix only when the schedules fall on more than one date.
     */
    public String getRangDates(final Context context) {
        String result = "";
        int total = getArraySchedule().length;

        switch (total) {
            case 0: {
                result = "";
            }
            break;
            case 1: {
                Schedule event = getArraySchedule()[0];
                // With a single schedule no weekday is shown, only the hour range.
                result = context.getString(R.string.my_events_date_single, event.getFormattedHourStart(), event.getFormattedHourEnd());
            }
            break;
            default:
                StringBuilder builder = new StringBuilder();
                String lastDate = getArraySchedule()[0].getDate();
                boolean singleDate = true;

                // Compares each schedule's date string with the one before it; the first pass
                // compares element 0 with itself. For dates [A, A, B] singleDate becomes false at
                // the third element, so every line gets a day prefix.
                for (Schedule schedule : getArraySchedule()) {
                    singleDate = singleDate && lastDate.equals(schedule.getDate());
                    lastDate = schedule.getDate();
                }

                for (Schedule schedule : getArraySchedule()) {
                    if (builder.length() > 0) {
                        builder.append("\n");
                    }
                    // Drops the dot that some locales add to abbreviated day names, then
                    // upper-cases the first letter. This value is computed on every line but used
                    // only in the multi-date branch.
                    String eventDay = schedule.getDateObject().getStringData("EE").replace(".", "");
                    eventDay = eventDay.substring(0, 1).toUpperCase() + eventDay.substring(1);
                    // When all schedules share one date, the day name would repeat on every line,
                    // so only the hours are shown.
                    if (singleDate) {
                        builder.append(context.getString(R.string.my_events_date_single, schedule.getFormattedHourStart(), schedule.getFormattedHourEnd()));
                    } else {
                        builder.append(context.getString(R.string.my_events_date_multiple, eventDay, schedule.getFormattedHourStart(), schedule.getFormattedHourEnd()));
                    }
                }
                result = builder.toString();
                break;
        }

        return result;
    }


    public int getNumDocs() {
        return numDocs;
    }

    public void setNumDocs(int numDocs) {
        this.numDocs = numDocs;
    }

    public int getNumDocsImportant() {
        return numDocsImportant;
    }

    public void setNumDocsImportant(int numDocsImportant) {
        this.numDocsImportant = numDocsImportant;
    }

    /**
     * Lets DataUtils read the event's date strings with DATE_FORMAT. isRunning and isNotFinished
     * use it for their time checks.
     */
    private class EventDate extends DataUtils {

        public EventDate(String date) {
            super(date);
        }

        @Override
        protected String getDataFormatting() {
            return Event.DATE_FORMAT;
        }
    }

    /**
     * Start date as epoch milliseconds in the default time zone. Any failure, including a null
     * dateStart, is caught and returns 0. getLastDate does the same for dateEnd.
     */
    public long getFirstDate() {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            Date date = sdf.parse(dateStart);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public long getLastDate() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            Date date = sdf.parse(dateEnd);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getIdUserHelpChat() {
        return idUserHelpChat;
    }

    public void setIdUserHelpChat(int idUserHelpChat) {
        this.idUserHelpChat = idUserHelpChat;
    }

    /**
     * Reads the field, not getUserConfig, because that getter would create a config and make this
     * check always true. A config is taken as the sign that the detailed data has been loaded.
     */
    public boolean hasData() {
        return userConfig != null;
    }

    /**
     * Copies the detail fields from another Event, typically a fully loaded one, into this one.
     * id, title, mainPlace, type, dates, schedules, types and urlMainImg are left as they are. The
     * arrays and objects are shared by reference, not duplicated.
     */
    public void copyData(Event event) {
        // Reading the source through getUserConfig creates a config there if it had none, so after
        // this call hasData is true on this event.
        setUserConfig(event.getUserConfig());
        setHasNetworking(event.isHasNetworking());
        setHasWallpost(event.isHasWallpost());
        setHasAttendees(event.isHasAttendees());
        setArrayImg(event.getArrayImg());
        setHtmlDesc(event.getHtmlDesc());
        setArrayPlace(event.getArrayPlace());
        setUrlPostEvent(event.getUrlPostEvent());
        // The source's getter may first stamp the source's id into the survey, and the same survey
        // object is then shared by both events.
        setPreSurvey(event.getPreSurvey());
        setPostSurvey(event.getPostSurvey());
        setArrayCurrentSession(event.getArrayCurrentSession());
        setArrayNextSession(event.getArrayNextSession());
        setNumDocs(event.getNumDocs());
        setNumDocsImportant(event.getNumDocsImportant());
        setHistoric(event.getHistoric());
        setIdUserHelpChat((event.getIdUserHelpChat()));
    }

    /**
     * Compares the current calendar year with the year of getFirstDate. When the start date fails
     * to parse, that value is 0 (the epoch), so the result is false.
     */
    public boolean isThisYear() {
        Calendar cl1 = Calendar.getInstance();
        Calendar cl2 = Calendar.getInstance();
        cl2.setTimeInMillis(getFirstDate());
        return cl1.get(Calendar.YEAR) == cl2.get(Calendar.YEAR);
    }

    public Session[] getArrayCurrentSession() {
        if (arrayCurrentSession == null) {
            arrayCurrentSession = new Session[0];
        }

        return arrayCurrentSession;
    }

    public void setArrayCurrentSession(Session[] arrayCurrentSession) {
        this.arrayCurrentSession = arrayCurrentSession;
    }

    public Session[] getArrayNextSession() {
        if (arrayNextSession == null) {
            arrayNextSession = new Session[0];
        }

        return arrayNextSession;
    }

    public void setArrayNextSession(Session[] arrayNextSession) {
        this.arrayNextSession = arrayNextSession;
    }

    /**
     * Marks the pre-survey as completed in place. If there is no survey, nothing changes and the
     * field stays null. getPreSurvey also stamps the event id before the flag is set.
     */
    public void setPreSurveyCompleted() {
        EventSurvey eventSurvey = getPreSurvey();

        if (eventSurvey != null) {
            eventSurvey.setHasCompleted(true);
        }
        setPreSurvey(eventSurvey);
    }

    public void setPostSurveyCompleted() {
        EventSurvey eventSurvey = getPostSurvey();

        if (eventSurvey != null) {
            eventSurvey.setHasCompleted(true);
        }
        setPostSurvey(eventSurvey);
    }

    /**
     * True when the current time falls after the start and before the end, as compared through
     * EventDate.
     */
    public boolean isRunning() {
        EventDate start = new EventDate(dateStart);
        EventDate end = new EventDate(dateEnd);

        return start.before(new Date()) && end.after(new Date());
    }

    /**
     * The end date goes through setHora(0, 0) and setNextDay before the isFuture check, so it is
     * not the raw end timestamp that is tested.
     */
    public boolean isNotFinished() {
        EventDate end = new EventDate(dateEnd);
        end.setHora(0, 0);
        end.setNextDay();
        return end.isFuture();
    }

    public String getUrlMainImg() {
        return urlMainImg;
    }

    public void setUrlMainImg(String urlMainImg) {
        this.urlMainImg = urlMainImg;
    }

    /**
     * Reads the fields directly instead of the getters, so printing does not create empty arrays
     * or configs and does not stamp survey ids.
     */
    @Override
    public String toString() {
        return "Event{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", arraySchedule=" + Arrays.toString(arraySchedule) +
                ", mainPlace='" + mainPlace + '\'' +
                ", type=" + type +
                ", hasNetworking=" + hasNetworking +
                ", hasWallpost=" + hasWallpost +
                ", hasAttendees=" + hasAttendees +
                ", userConfig=" + userConfig +
                ", arrayImg=" + Arrays.toString(arrayImg) +
                ", htmlDesc='" + htmlDesc + '\'' +
                ", dateStart='" + dateStart + '\'' +
                ", dateEnd='" + dateEnd + '\'' +
                ", arrayType=" + Arrays.toString(arrayType) +
                ", arrayPlace=" + Arrays.toString(arrayPlace) +
                ", urlPostEvent='" + urlPostEvent + '\'' +
                ", preSurvey=" + preSurvey +
                ", postSurvey=" + postSurvey +
                ", arrayCurrentSession=" + Arrays.toString(arrayCurrentSession) +
                ", arrayNextSession=" + Arrays.toString(arrayNextSession) +
                ", numDocs=" + numDocs +
                ", numDocsImportant=" + numDocsImportant +
                ", idUserHelpChat=" + idUserHelpChat +
                ", historic=" + historic +
                ", urlMainImg='" + urlMainImg + '\'' +
                '}';
    }

    /**
     * Kept as a TEXT column through name() and valueOf, so renaming a constant makes rows written
     * earlier fail to load.
     */
    public enum Type {
        intern,
        extern
    }
}
