/*
 * Holds a user's three privacy switches for an event: whether they appear in the attendee list,
 * whether their presence is shown, and whether they accept messages. Instances are built empty,
 * from the three flags, or from a Parcel. writeToParcel and the Parcel constructor must keep the
 * same byte order.
 */
package com.alletia.bievents.datamanager.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

public class Privacy extends BasicMedEventsResult implements Parcelable
{

    /**
     * Key names for the three flags, spelled the same as the matching fields.
     */
    public static final String FIELD_ISINATTENDEELIST = "isInAttendeeList";
    public static final String FIELD_SHOWSPRESENCE = "showsPresence";
    public static final String FIELD_ALLOWSMESSAGES = "allowsMessages";

    private boolean isInAttendeeList;
    private boolean showsPresence;
    private boolean allowsMessages;

    public Privacy( )
    {
    }

    public Privacy( final boolean isInAttendeeList, final boolean showsPresence, final boolean allowsMessages )
    {
        this.isInAttendeeList = isInAttendeeList;
        this.showsPresence = showsPresence;
        this.allowsMessages = allowsMessages;
    }

    public boolean isInAttendeeList()
    {
        return isInAttendeeList;
    }

    public void setInAttendeeList( final boolean inAttendeeList )
    {
        isInAttendeeList = inAttendeeList;
    }

    public boolean isShowsPresence()
    {
        return showsPresence;
    }

    public void setShowsPresence( final boolean showsPresence )
    {
        this.showsPresence = showsPresence;
    }

    public boolean isAllowsMessages()
    {
        return allowsMessages;
    }

    public void setAllowsMessages( final boolean allowsMessages )
    {
        this.allowsMessages = allowsMessages;
    }

    @Override
    public int describeContents( )
    {
        return 0;
    }

    /**
     * Each flag is written as one byte, 1 or 0, in the order attendee list, presence, messages.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeByte( (byte) ( this.isInAttendeeList ? 1 : 0 ) );
        dest.writeByte( (byte) ( this.showsPresence ? 1 : 0 ) );
        dest.writeByte( (byte) ( this.allowsMessages ? 1 : 0 ) );
    }

    /**
     * Reads the three bytes in the order writeToParcel wrote them; any non-zero byte counts as
     * true.
     */
    protected Privacy( Parcel in )
    {
        this.isInAttendeeList = in.readByte() != 0;
        this.showsPresence = in.readByte() != 0;
        this.allowsMessages = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Privacy> CREATOR = new Parcelable.Creator<Privacy>()
    {
        @Override
        public Privacy createFromParcel( Parcel source )
        {
            return new Privacy( source );
        }

        @Override
        public Privacy[] newArray( int size )
        {
            return new Privacy[ size ];
        }
    };
}
