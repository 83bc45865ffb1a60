/*
 * Models an image of an event, with thumbnail and full-size URLs, that can come from three
 * sources: Gson JSON, an SQLite cursor, or a Parcel. The static column lists and CREATE_FIELDS
 * describe the table, and getValues and getValuesInsert produce escaped value lists that line up
 * with TABLE_FIELDS and TABLE_FIELDS_INSERT respectively. Callers pair a column list with its
 * matching value list when they build an insert statement.
 */
package com.alletia.bievents.datamanager.database.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

public class Image extends BasicMedEventsResult implements Parcelable
{
    public static final String FIELD_ID = "id";
    public static final String FIELD_EVENT_ID    = "eventId";
    public static final String FIELD_URL_THUMBNAIL   = "urlThumb";
    public static final String FIELD_URL_IMAGE  = "urlImg";

    /**
     * Lists the columns in the same order getValues emits values (eventId, id, urlThumb, urlImg),
     * so the two can be combined for a full-row insert.
     */
    public static final String TABLE_FIELDS      = BaseModelHelper.getFields( FIELD_EVENT_ID, FIELD_ID, FIELD_URL_THUMBNAIL, FIELD_URL_IMAGE );
    /**
     * Leaves out id so SQLite's AUTOINCREMENT assigns it on insert; must be paired with
     * getValuesInsert, not getValues.
     */
    public static final String TABLE_FIELDS_INSERT      = BaseModelHelper.getFields( FIELD_EVENT_ID, FIELD_URL_THUMBNAIL, FIELD_URL_IMAGE );

    /**
     * id is the autoincrementing primary key, so an insert that supplies an id which already
     * exists would collide with that row.
     */
    public static final String CREATE_FIELDS = String.format( "%s INTEGER PRIMARY KEY AUTOINCREMENT, %s INTEGER, %s TEXT, %s TEXT",
                                                              FIELD_ID,
                                                              FIELD_EVENT_ID,
                                                              FIELD_URL_THUMBNAIL,
                                                              FIELD_URL_IMAGE );

    /**
     * The argument order must stay in step with TABLE_FIELDS; swapping two arguments would store
     * each value in the other's column.
     */
    public String getValues()
    {
        return BaseModelHelper.getEscapedValues( getEventId(), getId(), getUrlThumb(), getUrlImg() );
    }

    public String getValuesInsert()
    {
        return BaseModelHelper.getEscapedValues( getEventId(), getUrlThumb(), getUrlImg() );
    }

    private int id;

    private int eventId;

    @SerializedName( "strUrlThumb" )
    private String urlThumb;

    @SerializedName( "strUrlImg" )
    private String urlImg;

    public Image() {
    }

    /**
     * Matches columns by name rather than position, so a query may return any subset of columns in
     * any order. Columns that match no case are ignored, and fields whose columns are absent keep
     * their defaults of 0 or null.
     */
    public Image( Cursor cursor )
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

                case FIELD_URL_THUMBNAIL:
                    setUrlThumb( cursor.getString( column ) );
                    break;

                case FIELD_URL_IMAGE:
                    setUrlImg( cursor.getString( column ) );
                    break;
            }
        }
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrlThumb() {
        return urlThumb;
    }

    public void setUrlThumb( final String urlThumb ) {
        this.urlThumb = urlThumb;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg( final String urlImg ) {
        this.urlImg = urlImg;
    }

    @Override
    public int describeContents( )
    {
        return 0;
    }

    /**
     * Writes eventId, id, urlThumb, urlImg in the order the Parcel constructor reads them; both
     * sides must change together.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeInt( this.eventId );
        dest.writeInt( this.id );
        dest.writeString( this.urlThumb );
        dest.writeString( this.urlImg );
    }

    protected Image( Parcel in )
    {
        this.eventId = in.readInt();
        this.id = in.readInt();
        this.urlThumb = in.readString();
        this.urlImg = in.readString();
    }

    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>()
    {
        @Override
        public Image createFromParcel( Parcel source )
        {
            return new Image( source );
        }

        @Override
        public Image[] newArray( int size )
        {
            return new Image[ size ];
        }
    };
}
