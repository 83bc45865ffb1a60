/*
 * A JSON-only counterpart of SessionSchedule for one slot, read by Gson through the same strDate,
 * strHourStart and strHourEnd keys, but with no database columns or cursor constructor.
 * getDateObject wraps the day string in a TimetableDate using the yyyyMMdd pattern, while the
 * hours are only reformatted for display.
 */
package com.alletia.bievents.datamanager.database.model;

import com.google.gson.annotations.SerializedName;
import com.alletia.sbaseobjects.tools.DataUtils;

public class Timetable {

    private int id;

    @SerializedName("strDate")
    private String date;

    @SerializedName("strHourStart")
    private String hourStart;

    @SerializedName("strHourEnd")
    private String hourEnd;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
     * Needs a non-null hourStart of at least two characters; for example, "0830" gives "08:30".
     * getFormattedHourEnd works the same way on hourEnd.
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

    public TimetableDate getDateObject() {
        return new TimetableDate(this);
    }

    /**
     * Unlike SessionSchedule.ScheduleDate, both constructors here are public and no millis
     * constructor is declared.
     */
    public static class TimetableDate extends DataUtils {
        public TimetableDate() {
        }

        public TimetableDate(Timetable timetable) {
            setData(timetable.getDate());
        }

        @Override
        protected String getDataFormatting() {
            return "yyyyMMdd";
        }
    }

    @Override
    public String toString() {
        return "Timetable{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", hourStart='" + hourStart + '\'' +
                ", hourEnd='" + hourEnd + '\'' +
                '}';
    }
}
