/*
 * Carries one user's settings for a single event, made up of the event id and four flags, and
 * passes them between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the same five values in the same order, and CREATOR ties the two together.
 */
package com.alletia.bievents.datamanager.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

public class UserConfig extends BasicMedEventsResult implements Parcelable {

    private int eventId;
    private boolean isInAttendeeList;
    private boolean showsPresence;
    private boolean allowsMessages;
    private boolean isManager;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public boolean isInAttendeeList() {
        return isInAttendeeList;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier.
     */
    public void setInAttendeeList(boolean inAttendeeList) {
        isInAttendeeList = inAttendeeList;
    }

    public boolean isShowsPresence() {
        return showsPresence;
    }

    public void setShowsPresence(boolean showsPresence) {
        this.showsPresence = showsPresence;
    }

    public boolean isAllowsMessages() {
        return allowsMessages;
    }

    public void setAllowsMessages(boolean allowsMessages) {
        this.allowsMessages = allowsMessages;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public UserConfig() {
    }

    //PARCELABLE INTERFACE ----------------------------------------------------------------------->
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.eventId);
        // Each boolean takes one byte, 1 for true and 0 for false, written after the int event id.
        dest.writeByte(this.isInAttendeeList ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showsPresence ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowsMessages ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isManager ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in the same order writeToParcel writes: the event id first, then the four flag
     * bytes.
     */
    protected UserConfig(Parcel in) {
        this.eventId = in.readInt();
        // Any nonzero byte reads back as true, so the 1 written for true restores true.
        this.isInAttendeeList = in.readByte() != 0;
        this.showsPresence = in.readByte() != 0;
        this.allowsMessages = in.readByte() != 0;
        this.isManager = in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR to rebuild UserConfig objects and arrays from a parcel.
     */
    public static final Creator<UserConfig> CREATOR = new Creator<UserConfig>() {
        @Override
        public UserConfig createFromParcel(Parcel source) {
            return new UserConfig(source);
        }

        @Override
        public UserConfig[] newArray(int size) {
            return new UserConfig[size];
        }
    };
}
