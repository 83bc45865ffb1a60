/*
 * One push notification, used three ways: Gson fills it from the server's JSON by the
 * SerializedName keys, Ada stores it in the notifications table through the TableField columns,
 * and Parcelable carries it between Android components. The field order in writeToParcel must
 * match the private Parcel constructor one for one. The no-argument constructor's defaults (id -1,
 * empty strings) stay in place when a key is missing from the JSON.
 */
package com.alletia.spushnotifications.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mobandme.ada.Entity;
import com.mobandme.ada.annotations.Table;
import com.mobandme.ada.annotations.TableField;

@Table(name = "notifications")
public class SModPushNotification extends Entity implements Parcelable {

    // newest first (dates come as yyyyMMddHHmmss, so they sort as text)
    public static String DEFAULT_ORDER = "strDate DESC";

    /**
     * The JSON key is "id" but the table column is "nid".
     */
    @SerializedName("id")
    @TableField(name = "nid", datatype = 2)
    public int id;

    @SerializedName("strMessage")
    @TableField(name = "strMessage", datatype = 6)
    public String strMessage;

    @SerializedName("strCode")
    @TableField(name = "strCode", datatype = 6)
    public String strCode;

    @SerializedName("strValue")
    @TableField(name = "strValue", datatype = 6)
    public String strValue;

    @SerializedName("strDate")
    @TableField(name = "strDate", datatype = 6)
    public String strDate;

    public SModPushNotification() {
        super();
        this.id = -1;
        this.strMessage = "";
        this.strCode = "";
        this.strValue = "";
        this.strDate = "";
    }

    /**
     * Reads in exactly the order writeToParcel writes: one int, then four strings; any change to
     * one side must be made to the other.
     */
    private SModPushNotification(Parcel in) {
        this.id = in.readInt();
        this.strMessage = in.readString();
        this.strCode = in.readString();
        this.strValue = in.readString();
        this.strDate = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getStrMessage() {
        return strMessage;
    }

    public String getStrCode() {
        return strCode;
    }

    public String getStrValue() {
        return strValue;
    }

    public String getStrDate() {
        return strDate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(strMessage);
        parcel.writeString(strCode);
        parcel.writeString(strValue);
        parcel.writeString(strDate);
    }

    /**
     * Used by Android to rebuild instances from a Parcel; newArray returns a typed array of nulls
     * of the given size.
     */
    public static final Parcelable.Creator<SModPushNotification> CREATOR
            = new Parcelable.Creator<SModPushNotification>() {
        public SModPushNotification createFromParcel(Parcel in) {
            return new SModPushNotification(in);
        }

        public SModPushNotification[] newArray(int size) {
            return new SModPushNotification[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }
}
