/*
 * Models an event survey with an opening and closing timestamp, filled from JSON by Gson and
 * passed between Android components as a Parcelable. Both timestamps are kept as raw strings and
 * are only wrapped in EventSurveyDate objects when asked for. Those wrappers extend DataUtils with
 * the yyyyMMddHHmmss pattern, and isNow combines the two to decide whether the survey window is
 * open. writeToParcel and the Parcel constructor must handle the same five values in the same
 * order.
 */
package com.alletia.bievents.datamanager.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sbaseobjects.tools.DataUtils;

public class EventSurvey extends BasicMedEventsResult implements Parcelable
{
    /**
     * Pattern that EventSurveyDate returns for both stored strings, so dateFrom and dateTo are
     * expected as fourteen digits running from year down to second.
     */
    public static final String DATE_FORMAT             = "yyyyMMddHHmmss";
    /**
     * Required by Parcelable; rebuilds instances through the protected Parcel constructor, so it
     * depends on that constructor's read order.
     */
    public static final Creator<EventSurvey> CREATOR   = new Creator<EventSurvey>()
                                                       {
                                                           @Override
                                                           public EventSurvey createFromParcel( Parcel source )
                                                           {
                                                               return new EventSurvey( source );
                                                           }

                                                           @Override
                                                           public EventSurvey[] newArray( int size )
                                                           {
                                                               return new EventSurvey[ size ];
                                                           }
                                                       };

    private int        id;

    private int        eventId;

    /**
     * Gson fills this from the JSON key strDateFrom; the text is only interpreted when
     * getFromDataObject wraps it.
     */
    @SerializedName( "strDateFrom" )
    private String     dateFrom;

    @SerializedName( "strDateTo" )
    private String     dateTo;

    private boolean    hasCompleted;

    public int getEventId( ) {
        return eventId;
    }

    public void setEventId( final int eventId ) {
        this.eventId = eventId;
    }

    public int getId( ) {
        return id;
    }

    public void setId( final int id ) {
        this.id = id;
    }

    public String getDateFrom( ) {
        return dateFrom;
    }

    /**
     * Builds a fresh wrapper on every call, so changing the returned object never alters the
     * stored dateFrom string.
     */
    public EventSurveyDate getFromDataObject() {
        return new EventSurveyDate( getDateFrom() );
    }

    public void setDateFrom( final String dateFrom ) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo( ) {
        return dateTo;
    }

    public EventSurveyDate getToDataObject() {
        return new EventSurveyDate( getDateTo() );
    }

    public void setDateTo( final String dateTo ) {
        this.dateTo = dateTo;
    }

    public boolean isHasCompleted( ) {
        return hasCompleted;
    }

    public void setHasCompleted( final boolean hasCompleted ) {
        this.hasCompleted = hasCompleted;
    }

    /**
     * Writes eventId, id, dateFrom, dateTo, then the completion flag as byte 1 or 0. The Parcel
     * constructor reads them back in exactly this order, so reordering either side would put
     * values into the wrong fields.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeInt( this.eventId );
        dest.writeInt( this.id );
        dest.writeString( this.dateFrom );
        dest.writeString( this.dateTo );
        dest.writeByte( (byte) ( hasCompleted ? 1 : 0 ) );
    }

    protected EventSurvey( Parcel in )
    {
        this.eventId = in.readInt();
        this.id = in.readInt();
        this.dateFrom = in.readString();
        this.dateTo = in.readString();
        this.hasCompleted = in.readByte() != 0;
    }

    public EventSurvey( ) {
    }

    /**
     * True only when the start is not in the future and the end is, both as judged by
     * DataUtils.isFuture.
     */
    public boolean isNow( ) {
        final EventSurveyDate from = getFromDataObject();
        final EventSurveyDate to = getToDataObject();

        return ! from.isFuture() && to.isFuture();
    }

    @Override
    public int describeContents( )
    {
        return 0;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing EventSurvey;
     * its only change to DataUtils is the date pattern.
     */
    public class EventSurveyDate extends DataUtils
    {

        public EventSurveyDate( final String data ) {
            super( data );
        }

        @Override
        protected String getDataFormatting() {
            return DATE_FORMAT;
        }
    }
}
