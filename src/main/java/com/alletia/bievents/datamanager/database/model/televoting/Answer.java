package com.alletia.bievents.datamanager.database.model.televoting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Answer implements Parcelable {

    private int id;
    @SerializedName("strTitle")
    private String title;
    @SerializedName("strUrlImg")
    private String urlImg;
    private boolean isCorrect;

    public Answer() {

    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.urlImg);
        dest.writeByte(this.isCorrect ? (byte) 1 : (byte) 0);
    }

    protected Answer(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.urlImg = in.readString();
        this.isCorrect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Answer> CREATOR = new Parcelable.Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel source) {
            return new Answer(source);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
