/*
 * Models a venue linked to an event, with a title, contact details, coordinates, image URLs, a
 * list of type ids and a main-place flag, filled either by Gson or from an SQLite cursor.
 * TABLE_FIELDS, CREATE_FIELDS and getValues all list the twelve columns in the same order, so a
 * row can be written by pairing the column list with the escaped values. The cursor constructor
 * reverses this by matching column names. It turns the comma-separated typeIds text back into an
 * int array, which hasType then searches.
 */
package com.alletia.bievents.datamanager.database.model;

import android.database.Cursor;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

public class Place extends BasicMedEventsResult
{
    public static final String FIELD_EVENT_ID = "eventId";
    public static final String FIELD_PLACE_ID = "placeId";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_LAT = "lat";
    public static final String FIELD_LON = "lon";
    public static final String FIELD_PHONE = "phone";
    public static final String FIELD_URL_WEB = "urlWeb";
    public static final String FIELD_URL_THUMBNAIL = "urlThumbnail";
    public static final String FIELD_URL_IMAGE = "urlImage";
    public static final String FIELD_ARRAY_ID_TYPE = "typeIds";
    public static final String FIELD_IS_MAIN = "isMain";

    /**
     * The order here must match the argument order in getValues, since each value lands in the
     * column at the same position.
     */
    public static final String TABLE_FIELDS = BaseModelHelper.getFields( FIELD_EVENT_ID,
                                                                         FIELD_PLACE_ID,
                                                                         FIELD_TITLE,
                                                                         FIELD_ADDRESS,
                                                                         FIELD_LAT,
                                                                         FIELD_LON,
                                                                         FIELD_PHONE,
                                                                         FIELD_URL_WEB,
                                                                         FIELD_URL_THUMBNAIL,
                                                                         FIELD_URL_IMAGE,
                                                                         FIELD_ARRAY_ID_TYPE,
                                                                         FIELD_IS_MAIN );

    /**
     * The table has no primary key, so one place can be stored several times, once per event row.
     * lat, lon and isMain use NUMBER columns; isMain is read back as an int and compared with 1.
     */
    public static final String CREATE_FIELDS = String.format( "%s INTEGER, %s INTEGER, %s TEXT, %s TEXT, %s NUMBER, %s NUMBER, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s NUMBER",
                                                              FIELD_EVENT_ID,
                                                              FIELD_PLACE_ID,
                                                              FIELD_TITLE,
                                                              FIELD_ADDRESS,
                                                              FIELD_LAT,
                                                              FIELD_LON,
                                                              FIELD_PHONE,
                                                              FIELD_URL_WEB,
                                                              FIELD_URL_THUMBNAIL,
                                                              FIELD_URL_IMAGE,
                                                              FIELD_ARRAY_ID_TYPE,
                                                              FIELD_IS_MAIN );

    /**
     * Passes arrayIdType as an int array and isMain as a boolean. The cursor constructor expects
     * typeIds as comma-separated integers and isMain as the int 1 for true.
     */
    public String getValues()
    {
        return BaseModelHelper.getEscapedValues( getEventId(),
                                                 getPlaceId(),
                                                 getTitle(),
                                                 getAddress(),
                                                 getLat(),
                                                 getLon(),
                                                 getTel(),
                                                 getUrlWeb(),
                                                 getUrlThumb(),
                                                 getUrlImg(),
                                                 getArrayIdType(),
                                                 isMain()
        );
    }

    /**
     * In JSON the place's own id arrives under the key id, but in the table it is stored as
     * placeId, so it is never confused with a row id.
     */
    @SerializedName( "id" )
    private int placeId;

    private int eventId;

    @SerializedName( "strTitle" )
    private String title;

    @SerializedName( "strAddress" )
    private String address;

    private double lat;

    private double lon;

    @SerializedName( "strTel" )
    private String tel;

    @SerializedName( "strUrlWeb" )
    private String urlWeb;

    @SerializedName( "strUrlThumb" )
    private String urlThumb;

    @SerializedName( "strUrlImg" )
    private String urlImg;

    private boolean isMain;

    /**
     * Type ids this place belongs to; it may be null when it comes from Gson, and hasType treats
     * null as empty.
     */
    private int[] arrayIdType;

    public Place()
    {
    }

    /**
     * Matches columns by name, so both order and subset are free; unknown columns are skipped and
     * missing ones leave the field at its default.
     */
    public Place( Cursor cursor )
    {
        final String[] names = cursor.getColumnNames();
        for ( int column = 0; column < names.length; column++ )
        {
            switch ( names[ column ] )
            {
                case FIELD_EVENT_ID:
                    setEventId( cursor.getInt( column ) );
                    break;

                case FIELD_PLACE_ID:
                    setPlaceId( cursor.getInt( column ) );
                    break;

                case FIELD_TITLE:
                    setTitle( cursor.getString( column ) );
                    break;

                case FIELD_ADDRESS:
                    setAddress( cursor.getString( column ) );
                    break;

                case FIELD_LAT:
                    setLat( cursor.getDouble( column ) );
                    break;

                case FIELD_LON:
                    setLon( cursor.getDouble( column ) );
                    break;

                case FIELD_PHONE:
                    setTel( cursor.getString( column ) );
                    break;

                case FIELD_URL_WEB:
                    setUrlWeb( cursor.getString( column ) );
                    break;

                case FIELD_URL_THUMBNAIL:
                    setUrlThumb( cursor.getString( column ) );
                    break;

                case FIELD_URL_IMAGE:
                    setUrlImg( cursor.getString( column ) );
                    break;

                case FIELD_ARRAY_ID_TYPE:
                    // Set to an empty array first, so a null column, which makes split throw,
                    // still leaves a non-null empty array after the catch.
                    setArrayIdType( new int[ 0 ] );

                    try
                    {
                        // Example: "3,7" splits into {"3","7"} and becomes {3, 7}. An empty string
                        // splits into {""}, and parseInt then throws on it.
                        final String[] typeIds = cursor.getString( column ).split( "," );

                        final int[] typeIdsInt = new int[ typeIds.length ];
                        // The array is attached before it is filled, so if parsing fails partway,
                        // the slots before the bad entry hold the parsed ids and the rest stay 0.
                        // For example, "3,x,7" leaves {3, 0, 0}.
                        setArrayIdType( typeIdsInt );

                        int i = 0;
                        for ( final String typeId : typeIds )
                        {
                            typeIdsInt[ i ] = Integer.parseInt( typeId );
                            i++;
                        }
                    }
                    catch ( final Exception e )
                    {
                        // Parse failures are only logged; construction carries on with the
                        // remaining columns.
                        Log.e( "Place", "Error: " + e.getLocalizedMessage(), e );
                    }
                    break;
                case FIELD_IS_MAIN:
                    // Any stored value other than 1, including 0 or null read as 0, gives false.
                    setMain( cursor.getInt( column ) == 1 );
                    break;
            }
        }
    }

    public int getPlaceId()
    {
        return placeId;
    }

    public void setPlaceId( int placeId )
    {
        this.placeId = placeId;
    }

    public int getEventId()
    {
        return eventId;
    }

    public void setEventId( int eventId )
    {
        this.eventId = eventId;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle( String title )
    {
        this.title = title;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress( String address )
    {
        this.address = address;
    }

    public double getLat()
    {
        return lat;
    }

    public void setLat( double lat )
    {
        this.lat = lat;
    }

    public double getLon()
    {
        return lon;
    }

    public void setLon( double lon )
    {
        this.lon = lon;
    }

    public String getTel()
    {
        return tel;
    }

    public void setTel( String tel )
    {
        this.tel = tel;
    }

    public String getUrlWeb()
    {
        return urlWeb;
    }

    public void setUrlWeb( String urlWeb )
    {
        this.urlWeb = urlWeb;
    }

    public String getUrlThumb()
    {
        return urlThumb;
    }

    public void setUrlThumb( String urlThumb )
    {
        this.urlThumb = urlThumb;
    }

    public String getUrlImg()
    {
        return urlImg;
    }

    public void setUrlImg( String urlImg )
    {
        this.urlImg = urlImg;
    }

    public int[] getArrayIdType()
    {
        return arrayIdType;
    }

    public void setArrayIdType( int[] arrayIdType )
    {
        this.arrayIdType = arrayIdType;
    }

    public boolean isMain() {
        return isMain;
    }

    public void setMain( final boolean main ) {
        isMain = main;
    }

    /**
     * Linear scan of arrayIdType that stops at the first match. With a null or empty array it
     * returns false without looping.
     */
    public boolean hasType( final int idType )
    {
        boolean has = false;

        final int[] ids = getArrayIdType();
        final int size = ids == null ? 0 : ids.length;

        // The loop condition ends the scan once has becomes true. Example: ids {3, 7} and idType 7
        // give a miss at i=0 and a hit at i=1, then the loop exits and returns true.
        for ( int i = 0; ! has && i < size; i++ )
        {

            if ( ids[ i ] == idType )
            {
                has = true;
            }
            else
            {
                has = false;
            }
        }

        return has;
    }
}
