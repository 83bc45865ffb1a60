/*
 * One time slot of a session: a yyyyMMdd day string plus start and end hour strings, where the
 * first two characters are the hour and the rest are the minutes. The slot is stored in its own
 * table with an idSession column, and rows move in and out through getValues and the Cursor
 * constructor. getStartDateObject and getEndDateObject join the day with the parsed hours, so
 * isNow and isLaterToday can compare the slot against a default-constructed Schedule.ScheduleDate.
 * Session calls those two checks on its timetable slots.
 */
package com.alletia.bievents.datamanager.database.model;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sbaseobjects.tools.DataUtils;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

public class SessionSchedule extends BasicMedEventsResult {

    public final static String FIELD_ID = "id";
    public final static String FIELD_ID_SESSION = "idSession";
    public final static String FIELD_DATE = "strDate";
    public final static String FIELD_HOUR_START = "hourStart";
    public final static String FIELD_HOUR_END = "hourEnd";

    /**
     * The id column is left out, so inserts let AUTOINCREMENT assign it, and getValues supplies
     * only these four values in this order.
     */
    public final static String TABLE_FIELDS = BaseModelHelper.getFields(FIELD_ID_SESSION, FIELD_DATE,
            FIELD_HOUR_START, FIELD_HOUR_END);
    /**
     * id is already the primary key, so UNIQUE(id, idSession) adds no limit beyond it.
     */
    public final static String CREATE_FIELDS = String.format("%s INTEGER PRIMARY KEY AUTOINCREMENT, %s INTEGER, %s TEXT, %s TEXT, %s TEXT, UNIQUE(%s, %s)",
            FIELD_ID, FIELD_ID_SESSION, FIELD_DATE, FIELD_HOUR_START, FIELD_HOUR_END, FIELD_ID, FIELD_ID_SESSION);

    private int id;
    private int idSession;
    /**
     * The JSON key and the database column are both strDate.
     */
    @SerializedName("strDate")
    private String date;
    @SerializedName("strHourStart")
    private String hourStart;
    @SerializedName("strHourEnd")
    private String hourEnd;

    public String getValues() {
        return BaseModelHelper.getEscapedValues(getIdSession(), getDate(), getHourStart(), getHourEnd());
    }

    public SessionSchedule() {
    }

    /**
     * Reads only the five known columns by name, so id is set only when the query selects that
     * column.
     */
    public SessionSchedule(Cursor cursor) {
        String[] columnNames = cursor.getColumnNames();
        for (int c = 0, len = columnNames.length; c < len; c++) {
            String column = columnNames[c];
            switch (column) {
                case FIELD_ID:
                    setId(cursor.getInt(c));
                    break;
                case FIELD_ID_SESSION:
                    setIdSession(cursor.getInt(c));
                    break;
                case FIELD_DATE:
                    setDate(cursor.getString(c));
                    break;
                case FIELD_HOUR_START:
                    setHourStart(cursor.getString(c));
                    break;
                case FIELD_HOUR_END:
                    setHourEnd(cursor.getString(c));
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

    public int getIdSession() {
        return idSession;
    }

    public void setIdSession(int idSession) {
        this.idSession = idSession;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHourStart() {
        return hourStart;
    }

    /**
     * Needs a non-null hourStart of at least two characters; for example, "0930" gives "09:30".
     */
    public String getFormattedHourStart() {
        return hourStart.substring(0, 2) + ":" + hourStart.substring(2);
    }

    public void setHourStart(String hourStart) {
        this.hourStart = hourStart;
    }

    public String getHourEnd() {
        return hourEnd;
    }

    public String getFormattedHourEnd() {
        return hourEnd.substring(0, 2) + ":" + hourEnd.substring(2);
    }

    public void setHourEnd(String hourEnd) {
        this.hourEnd = hourEnd;
    }

    public ScheduleDate getDateObject() {
        return new ScheduleDate(this);
    }

    /**
     * Parses the hours and minutes from hourStart; for example, "1415" gives setHora(14, 15), and
     * a non-numeric value throws NumberFormatException.
     */
    private ScheduleDate getStartDateObject() {
        ScheduleDate scheduleDate = getDateObject();
        String hour = getHourStart().substring(0, 2);
        String minute = getHourStart().substring(2);
        scheduleDate.setHora(Integer.parseInt(hour), Integer.parseInt(minute));
        return scheduleDate;
    }

    private ScheduleDate getEndDateObject() {
        ScheduleDate scheduleDate = getDateObject();
        String hour = getHourEnd().substring(0, 2);
        String minute = getHourEnd().substring(2);
        scheduleDate.setHora(Integer.parseInt(hour), Integer.parseInt(minute));
        return scheduleDate;
    }

    /**
     * Both comparisons are strict, so at exactly the start or the end time the slot is not
     * reported as running.
     */
    boolean isNow() {
        Schedule.ScheduleDate scheduleDate = new Schedule.ScheduleDate();
        return scheduleDate.after(getStartDateObject().getData()) && getEndDateObject().after(scheduleDate.getData());
    }

    /**
     * Requires a start after the reference and the same yyyyMMdd day text, so a slot that has
     * already begun, or falls on another day, gives false.
     */
    boolean isLaterToday() {
        Schedule.ScheduleDate scheduleDate = new Schedule.ScheduleDate();
        return getStartDateObject().after(scheduleDate.getData()) &&
                getDateObject().getStringData().equalsIgnoreCase(scheduleDate.getStringData());
    }

    /**
     * Only the millis constructor is public, so code outside the package builds instances from a
     * timestamp. The other constructors take the default or a schedule's strDate, using the
     * yyyyMMdd pattern.
     */
    public static class ScheduleDate extends DataUtils {
        ScheduleDate() {
        }

        public ScheduleDate(long millis) {
            super(millis);
        }

        ScheduleDate(SessionSchedule schedule) {
            setData(schedule.getDate());
        }

        @Override
        protected String getDataFormatting() {
            return "yyyyMMdd";
        }
    }

    @Override
    public String toString() {
        return "SessionSchedule{" +
                "id=" + id +
                ", idSession=" + idSession +
                ", date='" + date + '\'' +
                ", hourStart='" + hourStart + '\'' +
                ", hourEnd='" + hourEnd + '\'' +
                '}';
    }
}
