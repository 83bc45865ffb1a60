/*
 * Represents one wall post of an event as a Gson-parsed object and as a row in a SQLite table. It
 * can also build a date helper from its raw date string. CREATE_FIELDS and TABLE_FIELDS describe
 * the stored columns, getValues gives one row's values in that order, and the Cursor constructor
 * reads them back by column name. The list of attendees who liked the post is held only in memory
 * and has no column. copyData refreshes an existing object from another, and equals compares every
 * field.
 */
package com.alletia.bievents.datamanager.database.model;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sbaseobjects.tools.DataUtils;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

import java.util.List;

public class Wallpost extends BasicMedEventsResult {

    //DataBase Field Names ----------------------------------------------------------------------->
    public static final String FIELD_ID = "id";
    public static final String FIELD_ID_EVENT = "idEvent";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_DESC = "desc";
    public static final String FIELD_URL_IMG = "urlImg";
    public static final String FIELD_NUM_LIKES = "numLikes";
    public static final String FIELD_DATE = "date";
    public static final String FIELD_ILIKED = "ILiked";

    public static final String TABLE_FIELDS = BaseModelHelper.getFields(FIELD_ID, FIELD_ID_EVENT, FIELD_NAME, FIELD_DESC, FIELD_URL_IMG, FIELD_NUM_LIKES, FIELD_DATE, FIELD_ILIKED);

    /**
     * id is INTEGER PRIMARY KEY, which in SQLite makes it the row id, so two posts with the same
     * id cannot both be stored. The like flag is stored as an INTEGER.
     */
    public static final String CREATE_FIELDS =
            String.format("%s INTEGER PRIMARY KEY, %s INTEGER, %s TEXT, %s TEXT, %s TEXT, %s INTEGER, %s TEXT, %s INTEGER",
                    FIELD_ID,
                    FIELD_ID_EVENT,
                    FIELD_NAME,
                    FIELD_DESC,
                    FIELD_URL_IMG,
                    FIELD_NUM_LIKES,
                    FIELD_DATE,
                    FIELD_ILIKED);

    public String getValues() {
        // The order must match TABLE_FIELDS. The raw date string is stored rather than the
        // WallpostDate wrapper, and arrayLiked is left out.
        return BaseModelHelper.getEscapedValues(getId(), getIdEvent(), getName(), getDesc(), getUrlImg(), getNumLikes(), getStrDate(), isILiked());
    }

    /**
     * Fourteen digits: four for the year, then two each for month, day, hour, minute and second.
     */
    public static final String DATE_FORMAT = "yyyyMMddHHmmss";

    /**
     * This is an inner, not static, class, so it can only be created through a Wallpost instance,
     * as getDate does. It hands the raw string to DataUtils and supplies DATE_FORMAT through
     * getDataFormatting.
     */
    public class WallpostDate extends DataUtils {

        public WallpostDate(String strDate) {
            super(strDate);
        }

        @Override
        protected String getDataFormatting() {
            return DATE_FORMAT;
        }
    }

    public Wallpost() {
    }

    /**
     * Matches columns by name, so query order does not matter. Unknown columns are skipped, and
     * missing ones leave their fields at 0, null or false. arrayLiked is never set here.
     */
    public Wallpost(Cursor cursor) {
        String[] fields = cursor.getColumnNames();
        for (int i = 0, n = fields.length; i < n; i++) {
            switch (fields[i]) {
                case FIELD_ID:
                    setId(cursor.getInt(i));
                    break;
                case FIELD_ID_EVENT:
                    setIdEvent(cursor.getInt(i));
                    break;
                case FIELD_NAME:
                    setName(cursor.getString(i));
                    break;
                case FIELD_DESC:
                    setDesc(cursor.getString(i));
                    break;
                case FIELD_URL_IMG:
                    setUrlImg(cursor.getString(i));
                    break;
                case FIELD_NUM_LIKES:
                    setNumLikes(cursor.getInt(i));
                    break;
                case FIELD_DATE:
                    setDate(cursor.getString(i));
                    break;
                case FIELD_ILIKED:
                    // Only a stored value of exactly 1 reads as liked; 0 or any other number reads
                    // as false.
                    setILiked(cursor.getInt(i) == 1 ? true : false);
                    break;
            }
        }
    }

    //Vars --------------------------------------------------------------------------------------->
    private int id;

    private int idEvent;

    @SerializedName("strName")
    private String name;

    @SerializedName("strDesc")
    private String desc;

    @SerializedName("strUrlImg")
    private String urlImg;

    private int numLikes;

    @SerializedName("strDate")
    private String date;

    private boolean iLiked;

    private List<Attendee> arrayLiked;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdEvent() {
        return idEvent;
    }

    public void setIdEvent(int idEvent) {
        this.idEvent = idEvent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public int getNumLikes() {
        return numLikes;
    }

    public void setNumLikes(int numLikes) {
        this.numLikes = numLikes;
    }

    public String getStrDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    //Extra dates structure.
    public WallpostDate getDate() {
        // Builds a new wrapper from the current raw string on each call.
        return new WallpostDate(getStrDate());
    }

    public boolean isILiked() {
        return iLiked;
    }

    public void setILiked(boolean iLiked) {
        this.iLiked = iLiked;
    }

    public List<Attendee> getArrayLiked() {
        return arrayLiked;
    }

    public void setArrayLiked(List<Attendee> arrayLiked) {
        this.arrayLiked = arrayLiked;
    }

    /**
     * Copies every field except id, so the target keeps its own identity. The liked list is shared
     * by reference rather than duplicated, so later changes to it show in both objects.
     */
    public void copyData(Wallpost item) {
        setIdEvent(item.getIdEvent());
        setName(item.getName());
        setDesc(item.getDesc());
        setUrlImg(item.getUrlImg());
        setNumLikes(item.getNumLikes());
        setDate(item.getStrDate());
        setILiked(item.isILiked());
        setArrayLiked(item.getArrayLiked());
    }

    @Override
    public String toString() {
        return "Wallpost{" +
                "id=" + id +
                ", idEvent=" + idEvent +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", urlImg='" + urlImg + '\'' +
                ", numLikes=" + numLikes +
                ", date='" + date + '\'' +
                ", arrayLiked=" + arrayLiked +
                ", iLiked=" + iLiked +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // Wallpost.
        if (o == null || getClass() != o.getClass()) return false;

        Wallpost wallpost = (Wallpost) o;

        if (id != wallpost.id) return false;
        if (idEvent != wallpost.idEvent) return false;
        if (numLikes != wallpost.numLikes) return false;
        if (iLiked != wallpost.iLiked) return false;
        if (name != null ? !name.equals(wallpost.name) : wallpost.name != null) return false;
        if (desc != null ? !desc.equals(wallpost.desc) : wallpost.desc != null) return false;
        if (urlImg != null ? !urlImg.equals(wallpost.urlImg) : wallpost.urlImg != null)
            return false;
        if (arrayLiked != null ? !arrayLiked.equals(wallpost.arrayLiked) : wallpost.arrayLiked != null)
            return false;
        return date != null ? date.equals(wallpost.date) : wallpost.date == null;

    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + idEvent;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        result = 31 * result + (urlImg != null ? urlImg.hashCode() : 0);
        result = 31 * result + numLikes;
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (iLiked ? 1 : 0);
        // Only whether the liked list is null is mixed in, not its contents. This stays consistent
        // with equals, because equal objects have lists that are both null or both non-null. For
        // example, id 1 and idEvent 2 start the hash at 31 * 1 + 2 = 33.
        result = 31 * result + (arrayLiked != null ? 1 : 0);
        return result;
    }
}
