/*
 * A session record that Gson fills from JSON through the @SerializedName keys and that is also
 * stored as one database row per (id, eventId). getValues flattens the fields into escaped values
 * in TABLE_FIELDS order, writing images, place, documents and the speaker and presenter id arrays
 * as JSON text, and the Cursor constructor maps the columns back by name. The Attendee, timetable
 * and category lists are not part of that row. The timetable list drives getStartDate, isNow and
 * isLaterToday, and every list becomes empty rather than null when read through its getter.
 */
package com.alletia.bievents.datamanager.database.model;

import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Session extends BasicMedEventsResult {

    public final static String FIELD_ID = "id";
    public final static String FIELD_EVENT_ID = "eventId";
    public final static String FIELD_TITLE = "sessionTitle";
    public final static String FIELD_DESCRIPTION = "description";
    public final static String FIELD_HAS_POLL = "hasPoll";
    public final static String FIELD_HAS_TELEVOTING = "hasTelevoting";
    public final static String FIELD_STR_PLACE = "strPlace";
    public final static String FIELD_IMAGES = "images";
    public final static String FIELD_HTML_DESC = "htmlDesc";
    public final static String FIELD_PLACE = "place";
    public final static String FIELD_SPEAKERS = "speakers";
    public final static String FIELD_PRESENTERS = "presenters";
    public final static String FIELD_DOCUMENTS = "documents";
    public final static String FIELD_DETAIL_LOADED = "detailLoaded";
    public final static String FIELD_ISCONFERENCE = "isConference";
    public final static String FIELD_CAN_RATE = "canRate";

    /**
     * Column names in the exact order that getValues supplies its values. Adding a column means
     * changing TABLE_FIELDS, CREATE_FIELDS, getValues and the Cursor switch together, or values
     * land in the wrong columns.
     */
    public final static String TABLE_FIELDS = BaseModelHelper.getFields(FIELD_ID, FIELD_EVENT_ID, FIELD_TITLE,
            FIELD_DESCRIPTION, FIELD_HAS_POLL, FIELD_HAS_TELEVOTING, FIELD_STR_PLACE, FIELD_IMAGES, FIELD_HTML_DESC,
            FIELD_PLACE, FIELD_SPEAKERS, FIELD_PRESENTERS, FIELD_DOCUMENTS, FIELD_DETAIL_LOADED, FIELD_ISCONFERENCE,
            FIELD_CAN_RATE);
    /**
     * Sixteen column definitions, with flags as INTEGER and nested objects as JSON TEXT, plus
     * UNIQUE(id, eventId), so the same session id may appear once under each event. The two
     * trailing format arguments fill the UNIQUE clause.
     */
    public final static String CREATE_FIELDS = String.format("%s INTEGER, %s INTEGER, %s TEXT, %s TEXT, %s INTEGER, %s INTEGER, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s INTEGER, %s INTEGER, %s INTEGER, UNIQUE(%s, %s)",
            FIELD_ID, FIELD_EVENT_ID, FIELD_TITLE, FIELD_DESCRIPTION, FIELD_HAS_POLL, FIELD_HAS_TELEVOTING,
            FIELD_STR_PLACE, FIELD_IMAGES, FIELD_HTML_DESC, FIELD_PLACE, FIELD_SPEAKERS, FIELD_PRESENTERS,
            FIELD_DOCUMENTS, FIELD_DETAIL_LOADED, FIELD_ISCONFERENCE, FIELD_CAN_RATE, FIELD_ID, FIELD_EVENT_ID);

    private int id;
    private int eventId;
    /**
     * The JSON key strTitle differs from the sessionTitle column name, so server names and
     * database names must be kept apart when renaming.
     */
    @SerializedName("strTitle")
    private String title;
    @SerializedName("strDesc")
    private String description;
    private boolean hasPoll;
    private boolean hasTelevoting;
    private String strPlace;
    @SerializedName("arrayImg")
    private List<Image> images;
    @SerializedName("strHtmlDesc")
    private String htmlDesc;
    private Place place;
    /**
     * Persisted form of the speakers and presenters, either filled from the database or derived
     * from the Attendee lists on first read.
     */
    private int[] speakerIds;
    private int[] presenterIds;
    private List<Document> arrayDocuments;
    private boolean detailLoaded = false;
    private boolean isConference = false;
    private boolean canRate = false;

    /**
     * getValues never writes these full objects, so a Session built from a Cursor has them empty
     * until a setter is called.
     */
    private List<Attendee> arrayPresenters;
    private List<Attendee> arraySpeakers;
    private List<SessionSchedule> arrayTimetable;
    private List<Category> arrayCategory;

    /**
     * A new Gson is created for each JSON column. The list getters return empty lists rather than
     * null, so those columns hold "[]", while a null place is written as Gson's "null". When no id
     * arrays are cached yet, this call also builds and caches them from the Attendee lists.
     */
    public String getValues() {
        return BaseModelHelper.getEscapedValues(getId(), getEventId(), getTitle(), getDescription(), isHasPoll(),
                isHasTelevoting(), getStrPlace(), new Gson().toJson(getImages()), getHtmlDesc(),
                new Gson().toJson(getPlace()), new Gson().toJson(getSpeakerIds()), new Gson().toJson(getPresenterIds()),
                new Gson().toJson(getArrayDocuments()), isDetailLoaded(), isConference(), isCanRate());
    }

    public Session() {
    }

    /**
     * Walks the cursor's columns by name and ignores any it does not know, so a query may select a
     * subset, and fields for missing columns keep their defaults. Only the place column is
     * guarded: a parse error there is logged and leaves place null, while a malformed value in
     * another JSON column throws out of the constructor.
     */
    public Session(Cursor cursor) {
        String[] columnNames = cursor.getColumnNames();
        for (int c = 0, len = columnNames.length; c < len; c++) {
            String column = columnNames[c];
            switch (column) {
                case FIELD_ID:
                    setId(cursor.getInt(c));
                    break;
                case FIELD_EVENT_ID:
                    setEventId(cursor.getInt(c));
                    break;
                case FIELD_TITLE:
                    setTitle(cursor.getString(c));
                    break;
                case FIELD_DESCRIPTION:
                    setDescription(cursor.getString(c));
                    break;
                case FIELD_HAS_POLL:
                    // Only a stored 1 reads back as true; 0 or any other number gives false.
                    setHasPoll(cursor.getInt(c) == 1);
                    break;
                case FIELD_HAS_TELEVOTING:
                    setHasTelevoting(cursor.getInt(c) == 1);
                    break;
                case FIELD_STR_PLACE:
                    setStrPlace(cursor.getString(c));
                    break;
                case FIELD_IMAGES:
                    // The anonymous TypeToken keeps the List<Image> element type at runtime, so
                    // Gson builds Image objects rather than generic maps. The documents column
                    // uses the same pattern.
                    setImages(new Gson().fromJson(cursor.getString(c), new TypeToken<List<Image>>() {
                    }.getType()));
                    break;
                case FIELD_HTML_DESC:
                    setHtmlDesc(cursor.getString(c));
                    break;
                case FIELD_PLACE:
                    try {
                        setPlace(new Gson().fromJson(cursor.getString(c), Place.class));
                    } catch (Exception e) {
                        Log.e("Session", "Error: " + e.getLocalizedMessage(), e);
                    }
                    break;
                case FIELD_SPEAKERS:
                    // Assigned directly because there is no setter. A non-null array here stops
                    // getSpeakerIds from rebuilding the ids from arraySpeakers.
                    speakerIds = new Gson().fromJson(cursor.getString(c), int[].class);
                    break;
                case FIELD_PRESENTERS:
                    presenterIds = new Gson().fromJson(cursor.getString(c), int[].class);
                    break;
                case FIELD_DOCUMENTS:
                    setArrayDocuments(new Gson().fromJson(cursor.getString(c), new TypeToken<List<Document>>() {
                    }.getType()));
                    break;
                case FIELD_DETAIL_LOADED:
                    setDetailLoaded(cursor.getInt(c) == 1);
                    break;
                case FIELD_ISCONFERENCE:
                    setConference(cursor.getInt(c) == 1);
                    break;
                case FIELD_CAN_RATE:
                    setCanRate(cursor.getInt(c) == 1);
                    break;
            }
        }
    }

    /**
     * Built once from arraySpeakers when no array is cached; for example, speakers with ids 4 and
     * 9 give [4, 9]. The result stays cached even when it is empty, so speakers added afterwards
     * are not reflected in the ids.
     */
    public int[] getSpeakerIds() {
        if (speakerIds == null) {
            speakerIds = new int[getArraySpeakers().size()];
            List<Attendee> speakers = getArraySpeakers();
            Attendee speaker;
            for (int i = 0, len = speakers.size(); i < len; i++) {
                speaker = speakers.get(i);
                speakerIds[i] = speaker.getId();
            }
        }
        return speakerIds;
    }

    /**
     * Unlike getSpeakerIds, an empty cached array is also rebuilt, so an empty presenters column
     * is refilled from arrayPresenters on each call until that list has entries. A non-empty array
     * is never rebuilt.
     */
    public int[] getPresenterIds() {
        if (presenterIds == null || presenterIds.length == 0) {
            presenterIds = new int[getArrayPresenters().size()];
            List<Attendee> presenters = getArrayPresenters();
            Attendee presenter;
            for (int i = 0, len = presenters.size(); i < len; i++) {
                presenter = presenters.get(i);
                presenterIds[i] = presenter.getId();
            }
        }
        return presenterIds;
    }

    public boolean isDetailLoaded() {
        return detailLoaded;
    }

    public void setDetailLoaded(boolean detailLoaded) {
        this.detailLoaded = detailLoaded;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Creates and stores an empty list on demand, so this getter never returns null, even after
     * setArrayPresenters(null). The other list getters behave the same way.
     */
    public List<Attendee> getArrayPresenters() {
        if (arrayPresenters == null) {
            arrayPresenters = new ArrayList<>();
        }
        return arrayPresenters;
    }

    public void setArrayPresenters(List<Attendee> arrayPresenters) {
        this.arrayPresenters = arrayPresenters;
    }

    public List<SessionSchedule> getArrayTimetable() {
        if (arrayTimetable == null) {
            arrayTimetable = new ArrayList<>();
        }
        return arrayTimetable;
    }

    public void setArrayTimetable(List<SessionSchedule> arrayTimetable) {
        this.arrayTimetable = arrayTimetable;
    }

    public List<Image> getImages() {
        if (images == null) {
            images = new ArrayList<>();
        }
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public String getHtmlDesc() {
        return htmlDesc;
    }

    public void setHtmlDesc(String htmlDesc) {
        this.htmlDesc = htmlDesc;
    }

    public Place getPlace() {
        return place;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public List<Attendee> getArraySpeakers() {
        if (arraySpeakers == null) {
            arraySpeakers = new ArrayList<>();
        }
        return arraySpeakers;
    }

    public void setArraySpeakers(List<Attendee> arraySpeakers) {
        this.arraySpeakers = arraySpeakers;
    }

    public List<Document> getArrayDocuments() {
        if (arrayDocuments == null) {
            arrayDocuments = new ArrayList<>();
        }
        return arrayDocuments;
    }

    public void setArrayDocuments(List<Document> arrayDocuments) {
        this.arrayDocuments = arrayDocuments;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isHasPoll() {
        return hasPoll;
    }

    public void setHasPoll(boolean hasPoll) {
        this.hasPoll = hasPoll;
    }

    public boolean isHasTelevoting() {
        return hasTelevoting;
    }

    public void setHasTelevoting(boolean hasTelevoting) {
        this.hasTelevoting = hasTelevoting;
    }

    public List<Category> getArrayCategory() {
        if (arrayCategory == null) {
            arrayCategory = new ArrayList<>();
        }
        return arrayCategory;
    }

    public void setArrayCategory(List<Category> arrayCategory) {
        this.arrayCategory = arrayCategory;
    }

    public String getStrPlace() {
        return strPlace;
    }

    public void setStrPlace(String strPlace) {
        this.strPlace = strPlace;
    }

    /**
     * Joins the category titles with ", "; for example, titles Cardio and Neuro give "Cardio,
     * Neuro", and an empty category list gives "".
     */
    public String getCategoriesLabel() {
        StringBuilder categoriesLabel = new StringBuilder();
        for (Category category : getArrayCategory()) {
            if (categoriesLabel.length() > 0) {
                categoriesLabel.append(", ");
            }
            categoriesLabel.append(category.getTitle());
        }
        return categoriesLabel.toString();
    }

    /**
     * Keeps the earliest timetable date that falls before a default-constructed ScheduleDate,
     * comparing each slot only by its strDate day and not its hours. With an empty timetable, or
     * no date before the default, the default value itself is returned.
     */
    public SessionSchedule.ScheduleDate getStartDate() {
        SessionSchedule.ScheduleDate scheduleDate = new SessionSchedule.ScheduleDate();
        for (SessionSchedule time : getArrayTimetable()) {
            // The comparison is against the current candidate, so each accepted date tightens the
            // bound for the slots that follow.
            if (time.getDateObject().before(scheduleDate.getData())) {
                scheduleDate = time.getDateObject();
            }
        }
        return scheduleDate;
    }

    public boolean isConference() {
        return isConference;
    }

    public void setConference(boolean conference) {
        isConference = conference;
    }

    public boolean isCanRate() {
        return canRate;
    }

    public void setCanRate(boolean canRate) {
        this.canRate = canRate;
    }

    /**
     * Copies only the detail fields, so speakers, ids, title and every flag except detailLoaded
     * stay as they were. The lists are assigned by reference, so both sessions share the same list
     * objects and see each other's changes.
     */
    public void copyValues(Session session) {
        setImages(session.getImages());
        setHtmlDesc(session.getHtmlDesc());
        setPlace(session.getPlace());
        setArrayPresenters(session.getArrayPresenters());
        setArrayDocuments(session.getArrayDocuments());
        setDetailLoaded(session.isDetailLoaded());
    }

    /**
     * Compares the raw fields rather than going through the lazy getters, so a null list and an
     * empty list are unequal. detailLoaded also takes part, so a loaded copy and an unloaded copy
     * of one session differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Session session = (Session) o;

        if (id != session.id) return false;
        if (eventId != session.eventId) return false;
        if (hasPoll != session.hasPoll) return false;
        if (hasTelevoting != session.hasTelevoting) return false;
        if (detailLoaded != session.detailLoaded) return false;
        if (title != null ? !title.equals(session.title) : session.title != null) return false;
        if (arrayTimetable != null ? !arrayTimetable.equals(session.arrayTimetable) : session.arrayTimetable != null)
            return false;
        if (description != null ? !description.equals(session.description) : session.description != null)
            return false;
        if (arrayCategory != null ? !arrayCategory.equals(session.arrayCategory) : session.arrayCategory != null)
            return false;
        if (strPlace != null ? !strPlace.equals(session.strPlace) : session.strPlace != null) return false;
        if (images != null ? !images.equals(session.images) : session.images != null) return false;
        if (htmlDesc != null ? !htmlDesc.equals(session.htmlDesc) : session.htmlDesc != null) return false;
        if (place != null ? !place.equals(session.place) : session.place != null) return false;
        if (arraySpeakers != null ? !arraySpeakers.equals(session.arraySpeakers) : session.arraySpeakers != null)
            return false;
        if (arrayPresenters != null ? !arrayPresenters.equals(session.arrayPresenters) : session.arrayPresenters != null)
            return false;
        if (arrayDocuments != null ? !arrayDocuments.equals(session.arrayDocuments) : session.arrayDocuments != null)
            return false;
        if (!Arrays.equals(speakerIds, session.speakerIds)) return false;
        if (!Arrays.equals(presenterIds, session.presenterIds)) return false;
        if (isConference != session.isConference) return false;
        return canRate == session.canRate;
    }

    /**
     * Indica si la sesión se celebra ahora
     */
    public boolean isNow() {
        // Stops at the first slot that reports it is running; an empty timetable gives false.
        boolean isNow = false;
        List<SessionSchedule> sessionSchedules = this.getArrayTimetable();
        int sessionSchedulesSize = sessionSchedules.size();
        for (int i = 0; !isNow && i < sessionSchedulesSize; i++) {
            isNow = sessionSchedules.get(i).isNow();
        }
        return isNow;
    }

    /**
     * Indica si la sesion se celebra mas tarde hoy
     */
    public boolean isLaterToday() {
        // Stops at the first slot that starts later on the same day; an empty timetable gives
        // false.
        boolean isLaterToday = false;

        List<SessionSchedule> sessionSchedules = this.getArrayTimetable();
        int sessionSchedulesSize = sessionSchedules.size();
        for (int i = 0; !isLaterToday && i < sessionSchedulesSize; i++) {
            isLaterToday = sessionSchedules.get(i).isLaterToday();
        }

        return isLaterToday;
    }
}
