/*
 * Holds a server reply with an id, a result string and a message, filled by Gson from the keys id,
 * result and strMsg. As a Parcelable, writeToParcel writes id, result and strMsg in that order and
 * the private Parcel constructor reads them back in the same order, so both sides must change
 * together.
 */
package com.alletia.spushnotifications.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mobandme.ada.annotations.Table;

@Table(name = "categories")
public class SModPushConfig implements Parcelable{

    @SerializedName("id")
    public int id;

    @SerializedName("result")
    public String result;

    @SerializedName("strMsg")
    private String strMsg;

    /**
     * Defaults mark an unset reply: id -1 and empty strings.
     */
    public SModPushConfig() {
        super();
        this.id = -1;
        this.result = "";
        this.strMsg = "";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * This accessor pair uses the name StrResult for the field result.
     */
    public String getStrResult() {
        return result;
    }

    public void setStrResult(String result) {
        this.result = result;
    }

    public String getStrMsg() {
        return strMsg;
    }

    public void setStrMsg(String strMsg) {
        this.strMsg = strMsg;
    }

    /**
     * Field-by-field copy; the strings are shared references, and a String cannot be changed.
     */
    public SModPushConfig(SModPushConfig modPushConfig) {
        this.id = modPushConfig.id;
        this.result = modPushConfig.result;
        this.strMsg = modPushConfig.strMsg;
    }

    private SModPushConfig(Parcel in) {
        this.id = in.readInt();
        this.result = in.readString();
        this.strMsg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(result);
        parcel.writeString(strMsg);
    }

    public static final Parcelable.Creator<SModPushConfig> CREATOR
            = new Parcelable.Creator<SModPushConfig>() {
        public SModPushConfig createFromParcel(Parcel in) {
            return new SModPushConfig(in);
        }

        public SModPushConfig[] newArray(int size) {
            return new SModPushConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SModPushCategory [id=" + id + ", result=" + result + ", strMsg=" + strMsg + "]";
    }
}
