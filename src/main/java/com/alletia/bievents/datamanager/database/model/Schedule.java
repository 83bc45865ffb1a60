/*
 * Models one time slot of an event: a date plus start and end times, filled by Gson or from an
 * SQLite cursor and written back through the column and value helpers. Dates are kept as yyyyMMdd
 * strings and times as four-digit HHmm strings. The formatting getters and getEndDateObject cut
 * those times apart by position. getDateObject and getEndDateObject wrap the slot in ScheduleDate,
 * a DataUtils subclass that uses the yyyyMMdd pattern.
 */
package com.alletia.bievents.datamanager.database.model;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sbaseobjects.tools.DataUtils;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

public class Schedule extends BasicMedEventsResult
{
    public static final String FIELD_ID          = "id";
    public static final String FIELD_EVENT_ID    = "eventId";
    /**
     * The column is named strDate, the same as the JSON key on date, unlike the other columns
     * here.
     */
    public static final String FIELD_DATE        = "strDate";
    public static final String FIELD_HOUR_START  = "hourStart";
    public static final String FIELD_HOUR_END    = "hourEnd";

    public static final String TABLE_FIELDS      = BaseModelHelper.getFields( FIELD_ID, FIELD_EVENT_ID, FIELD_DATE, FIELD_HOUR_START, FIELD_HOUR_END );
    /**
     * Leaves out id so SQLite's AUTOINCREMENT assigns it; must be paired with getValuesInsert.
     */
    public static final String TABLE_FIELDS_INSERT      = BaseModelHelper.getFields( FIELD_EVENT_ID, FIELD_DATE, FIELD_HOUR_START, FIELD_HOUR_END );

    public static final String CREATE_FIELDS = String.format( "%s INTEGER PRIMARY KEY AUTOINCREMENT, %s INTEGER, %s TEXT, %s TEXT, %s TEXT",
                                                             FIELD_ID,
                                                             FIELD_EVENT_ID,
                                                             FIELD_DATE,
                                                             FIELD_HOUR_START,
                                                             FIELD_HOUR_END );

    public String getValues()
    {
        // The argument order must match TABLE_FIELDS: id, eventId, date, hourStart, hourEnd.
        return BaseModelHelper.getEscapedValues( getId(), getEventId(), getDate(), getHourStart(), getHourEnd() );
    }

    public String getValuesInsert()
    {
        return BaseModelHelper.getEscapedValues( getEventId(), getDate(), getHourStart(), getHourEnd() );
    }

    private int id;

    private int eventId;

    @SerializedName( "strDate" )
    private String date;

    @SerializedName( "strHourStart" )
    private String hourStart;

    @SerializedName( "strHourEnd" )
    private String hourEnd;

    public Schedule()
    {
    }

    /**
     * Matches columns by name, so order and subset are free; absent columns leave the field as 0
     * or null.
     */
    public Schedule( Cursor cursor )
    {
        final String[] names = cursor.getColumnNames();
        for ( int column = 0; column < names.length; column++ )
        {
            switch ( names[ column ] )
            {
                case FIELD_EVENT_ID:
                    setEventId( cursor.getInt( column ) );
                    break;

                case FIELD_ID:
                    setId( cursor.getInt( column ) );
                    break;

                case FIELD_DATE:
                    setDate( cursor.getString( column ) );
                    break;

                case FIELD_HOUR_START:
                    setHourStart( cursor.getString( column ) );
                    break;

                case FIELD_HOUR_END:
                    setHourEnd( cursor.getString( column ) );
                    break;
            }
        }
    }

    public int getEventId()
    {
        return eventId;
    }

    public void setEventId( int eventId )
    {
        this.eventId = eventId;
    }

    public int getId()
    {
        return id;
    }

    public void setId( int id )
    {
        this.id = id;
    }

    public String getDate()
    {
        return date;
    }

    public void setDate( String date )
    {
        this.date = date;
    }

    public String getHourStart()
    {
        return hourStart;
    }

    /**
     * Inserts a colon after the first two characters, so "0930" becomes "09:30". A null hourStart
     * throws NullPointerException, and one shorter than two characters throws
     * StringIndexOutOfBoundsException.
     */
    public String getFormattedHourStart()
    {
        return hourStart.substring( 0, 2 ) + ':' + hourStart.substring( 2 );
    }

    public void setHourStart( String hourStart )
    {
        this.hourStart = hourStart;
    }

    public String getHourEnd()
    {
        return hourEnd;
    }

    public String getFormattedHourEnd()
    {
        // Same split as getFormattedHourStart, e.g. "1745" becomes "17:45".
        return hourEnd.substring( 0, 2 ) + ':' + hourEnd.substring( 2 );
    }

    public void setHourEnd( String hourEnd )
    {
        this.hourEnd = hourEnd;
    }

    public ScheduleDate getDateObject()
    {
        return new ScheduleDate(this);
    }

    /**
     * Starts from a new date-only ScheduleDate and applies the end time to it. The start time is
     * not applied by any method shown here.
     */
    public ScheduleDate getEndDateObject()
    {
        final ScheduleDate calendar = getDateObject();
        // Example: "1745" gives hour "17" and minute "45". A non-numeric part makes parseInt throw
        // NumberFormatException.
        final String hour   = getHourEnd().substring( 0, 2 );
        final String minute = getHourEnd().substring( 2 );

        calendar.setHora( Integer.parseInt( hour ), Integer.parseInt( minute ) );

        return calendar;
    }

    /**
     * Omits id; the time range is shown as hourStart >> hourEnd in the stored HHmm form.
     */
    @Override
    public String toString() {
        return "Schedule{" +
                "eventId=" + eventId +
                ", date='" + date + '\'' +
                ", " + hourStart + " >> " + hourEnd +
                '}';
    }

    /**
     * A static nested class, so it keeps no link to its Schedule after construction; the date is
     * copied in through setData.
     */
    public static class ScheduleDate extends DataUtils
    {
        public ScheduleDate( ) {  }

        public ScheduleDate( final Schedule schedule ) {
            setData( schedule.getDate() );
        }

        @Override
        protected String getDataFormatting( ) {
            // Date-only pattern that matches the stored date string; the time of day is set
            // separately through setHora.
            return "yyyyMMdd";
        }
    }
}
