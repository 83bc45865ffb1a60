/*
 * Carries a server reply holding a category list. Gson fills the fields from the JSON keys total,
 * result, strMsg and array, and the Parcelable methods let the reply pass between Android
 * components. The parcel constructor reads values in the exact order writeToParcel writes them (an
 * int, two strings, then the list), so both must change together.
 */
package com.alletia.spushnotifications.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mobandme.ada.annotations.Table;

import java.util.List;

@Table(name = "categories")
public class SModPushCategoriesList implements Parcelable {

    @SerializedName("total")
    private int total;

    @SerializedName("result")
    public String result;

    @SerializedName("strMsg")
    private String strMsg;

    @SerializedName("array")
    public List<SModPushCategory> array;

    /**
     * getStrResult and setStrResult read and write the field backed by the JSON key result.
     */
    public String getStrResult() {
        return result;
    }

    public void setStrResult(String strResult) {
        this.result = strResult;
    }

    public String getStrMsg() {
        return strMsg;
    }

    public void setStrMsg(String strMsg) {
        this.strMsg = strMsg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SModPushCategory> getArray() {
        return array;
    }

    public void setArray(List<SModPushCategory> array) {
        this.array = array;
    }

    /**
     * Defaults are total -1 and empty strings; array stays null until it is set or parsed.
     */
    public SModPushCategoriesList() {
        super();
        this.total = -1;
        this.result = "";
        this.strMsg = "";
    }

    private SModPushCategoriesList(Parcel in) {
        this.total = in.readInt();
        this.result = in.readString();
        this.strMsg = in.readString();
        // The category class loader lets the parcel rebuild the SModPushCategory items in the
        // list.
        this.array = in.readArrayList(SModPushCategory.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.total);
        parcel.writeString(this.result);
        parcel.writeString(this.strMsg);
        parcel.writeList(this.array);
    }

    public static final Parcelable.Creator<SModPushCategoriesList> CREATOR
            = new Parcelable.Creator<SModPushCategoriesList>() {
        public SModPushCategoriesList createFromParcel(Parcel in) {
            return new SModPushCategoriesList(in);
        }

        public SModPushCategoriesList[] newArray(int size) {
            return new SModPushCategoriesList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints only the summary fields; the array entries are not included.
        return "SModPushCategory [total=" + total + ", result=" + result
                + ", strMsg=" + strMsg+ "]";
    }

}
