/*
 * Holds one user's profile as Gson parses it from the JSON keys given in @SerializedName, and lets
 * it travel between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must write and read the same fields in the same order, and CREATOR builds objects from a parcel.
 * The status field may stay null internally, but getStatus never returns null to callers.
 */
package com.alletia.bievents.datamanager.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

public class User extends BasicMedEventsResult implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("strName")
    private String name;

    @SerializedName("strUrlThumb")
    private String urlThumb;

    private String numPendingMessages;

    @SerializedName("strUsername")
    private String username;

    @SerializedName("strUrlImg")
    private String urlImg;

    @SerializedName("strQrCode")
    private String qrCode;

    @SerializedName("strUrlChangePwd")
    private String urlChangePwd;

    @SerializedName("strUrlEditInfo")
    private String urlEditInfo;

    private Privacy privacy;

    private Status status;

    private int idAttendee;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlThumb() {
        return urlThumb;
    }

    public void setUrlThumb(String urlThumb) {
        this.urlThumb = urlThumb;
    }

    public String getNumPendingMessages() {
        return numPendingMessages;
    }

    public void setNumPendingMessages(String numPendingMessages) {
        this.numPendingMessages = numPendingMessages;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getUrlChangePwd() {
        return urlChangePwd;
    }

    public void setUrlChangePwd(String urlChangePwd) {
        this.urlChangePwd = urlChangePwd;
    }

    public String getUrlEditInfo() {
        return urlEditInfo;
    }

    public void setUrlEditInfo(String urlEditInfo) {
        this.urlEditInfo = urlEditInfo;
    }

    public Privacy getPrivacy() {
        return privacy;
    }

    public void setPrivacy(Privacy privacy) {
        this.privacy = privacy;
    }

    public Status getStatus() {
        // A status that was never set, was absent from the JSON, or was read back as -1 from a
        // parcel is reported as unknown, so callers need not check for null.
        return status == null? Status.unknown : status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public int getIdAttendee() {
        return idAttendee;
    }

    public void setIdAttendee(int idAttendee) {
        this.idAttendee = idAttendee;
    }

    public User() {
    }

    /**
     * Sets every field directly. A null status is allowed here, and getStatus later reports it as
     * unknown.
     */
    public User(int id, String name, String urlThumb, String numPendingMessages, String username, String urlImg, String qrCode, String urlChangePwd, String urlEditInfo, Privacy privacy, Status status, int idAttendee) {

        this.id = id;
        this.name = name;
        this.urlThumb = urlThumb;
        this.numPendingMessages = numPendingMessages;
        this.username = username;
        this.urlImg = urlImg;
        this.qrCode = qrCode;
        this.urlChangePwd = urlChangePwd;
        this.urlEditInfo = urlEditInfo;
        this.privacy = privacy;
        this.status = status;
        this.idAttendee = idAttendee;
    }

    /**
     * Gson matches these constants to JSON strings by name, and writeToParcel stores them by
     * ordinal, so renaming or reordering the constants changes both mappings.
     */
    public enum Status {valid, pending, anonymous, unknown}

    //PARCELABLE INTERFACE ----------------------------------------------------------------------->
    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.urlThumb);
        dest.writeString(this.numPendingMessages);
        dest.writeString(this.username);
        dest.writeString(this.urlImg);
        dest.writeString(this.qrCode);
        dest.writeString(this.urlChangePwd);
        dest.writeString(this.urlEditInfo);
        // Privacy is written as a nested Parcelable, and the reader loads it back with Privacy's
        // class loader.
        dest.writeParcelable(this.privacy, flags);
        // Null is encoded as -1 and any other status as its ordinal; for example, pending becomes
        // 1, which the reader turns back into Status.values()[1].
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeInt(this.idAttendee);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A change to one side must be
     * made to the other, or every later field will be read from the wrong bytes.
     */
    protected User(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.urlThumb = in.readString();
        this.numPendingMessages = in.readString();
        this.username = in.readString();
        this.urlImg = in.readString();
        this.qrCode = in.readString();
        this.urlChangePwd = in.readString();
        this.urlEditInfo = in.readString();
        this.privacy = in.readParcelable(Privacy.class.getClassLoader());
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : Status.values()[tmpStatus];
        this.idAttendee = in.readInt();
    }

    /**
     * Android requires this static CREATOR to rebuild User objects and arrays from parcels.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
