/*
 * Represents one push category used three ways: Ada stores it in the categories table through the
 * TableField columns, Gson fills it from JSON keys, and Parcelable carries it between components.
 * CategoriesObjectSet merges server copies into stored ones through modificar, which copies the
 * values and flags the row as modified, and orders its reads with DEFAULT_ORDER.
 */
package com.alletia.spushnotifications.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mobandme.ada.Entity;
import com.mobandme.ada.annotations.Table;
import com.mobandme.ada.annotations.TableField;

@Table(name = "categories")
public class SModPushCategory extends Entity implements Parcelable {

    /**
     * Sort clause passed to fill; it names the strTitle column.
     */
    public static String DEFAULT_ORDER = "strTitle ASC";

    @SerializedName("id")
    @TableField(name = "nid", datatype = 2)
    public int id;

    @SerializedName("strTitle")
    @TableField(name = "strTitle", datatype = 6)
    public String strTitle;

    @SerializedName("enabled")
    @TableField(name = "enabled", datatype = 1)
    public Boolean enabled;

    /**
     * Has no annotations, so it is neither stored nor parcelled, and neither the constructors nor
     * modificar copy it.
     */
    public boolean thinking = false;

    public SModPushCategory() {
        super();
        this.id = -1;
        this.strTitle = "";
        this.enabled = false;
    }

    public SModPushCategory(int id, String strTitle, Boolean enabled) {
        this.id = id;
        this.strTitle = strTitle;
        this.enabled = enabled;
    }

    private SModPushCategory(Parcel in) {
        this.id = in.readInt();
        this.strTitle = in.readString();
        // Reverses the byte from writeToParcel: 1 becomes true, any other value false.
        this.enabled = (in.readByte() == 1);
    }

    /**
     * Copies only the three data fields; entity status and thinking keep their defaults.
     */
    public SModPushCategory(SModPushCategory modPushCategory) {
        this.id = modPushCategory.id;
        this.strTitle = modPushCategory.strTitle;
        this.enabled = modPushCategory.enabled;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void modificar(SModPushCategory modPushCategory) {
        // id is overwritten as well; the callers in CategoriesObjectSet pass only a source whose
        // id already matches.
        this.id = modPushCategory.id;
        this.strTitle = modPushCategory.strTitle;
        this.enabled = modPushCategory.enabled;
        // status 2 marks the entity as modified for the next save
        this.setStatus(2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(strTitle);
        // enabled must be non-null here, since the ternary unboxes it; toggleEnabled has the same
        // need.
        parcel.writeByte((byte) (enabled ? 1 : 0));
    }

    public static final Parcelable.Creator<SModPushCategory> CREATOR
            = new Parcelable.Creator<SModPushCategory>() {
        public SModPushCategory createFromParcel(Parcel in) {
            return new SModPushCategory(in);
        }

        public SModPushCategory[] newArray(int size) {
            return new SModPushCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SModPushCategory [id=" + id + ", strTitle=" + strTitle
                + ", enabled=" + enabled + "]";
    }

    public void toggleEnabled() {
        this.enabled = !this.enabled;
    }

}
