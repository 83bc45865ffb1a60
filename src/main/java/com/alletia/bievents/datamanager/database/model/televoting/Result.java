/*
 * Carries one answer id and one question id with a stat number that starts at zero, and can be
 * passed through an Android Parcel.
 */
package com.alletia.bievents.datamanager.database.model.televoting;

import android.os.Parcel;
import android.os.Parcelable;

public class Result implements Parcelable {
    
    private int idAnswer;
    private int stat;
    private int idQuestion;

    public Result() {

    }

    /**
     * No shown method changes stat after construction, so a nonzero stat only arrives through the
     * Parcel constructor.
     */
    public Result(int idAnswer, int idQuestion) {
        this.idAnswer = idAnswer;
        this.idQuestion = idQuestion;
        this.stat = 0;
    }

    public int getIdQuestion() {
        return idQuestion;
    }

    public int getStat() {
        return stat;
    }

    public int getIdAnswer() {
        return idAnswer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idAnswer);
        dest.writeInt(this.idQuestion);
        dest.writeInt(this.stat);
    }

    protected Result(Parcel in) {
        this.idAnswer = in.readInt();
        this.idQuestion = in.readInt();
        this.stat = in.readInt();
    }

    public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel source) {
            return new Result(source);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
