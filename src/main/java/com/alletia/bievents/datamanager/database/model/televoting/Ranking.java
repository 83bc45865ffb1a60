package com.alletia.bievents.datamanager.database.model.televoting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Ranking implements Parcelable {

    @SerializedName("strAlias")
    private String alias;
    private int stat;
    private Evolution evolution;

    public Ranking() {

    }

    public String getAlias() {
        return alias;
    }

    public int getStat() {
        return stat;
    }

    public Evolution getEvolution() {
        return evolution;
    }

    public enum Evolution {
        up,
        down,
        same
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.alias);
        dest.writeInt(this.stat);
        dest.writeInt(this.evolution == null ? -1 : this.evolution.ordinal());
    }

    protected Ranking(Parcel in) {
        this.alias = in.readString();
        this.stat = in.readInt();
        int tmpEvolution = in.readInt();
        this.evolution = tmpEvolution == -1 ? null : Evolution.values()[tmpEvolution];
    }

    public static final Parcelable.Creator<Ranking> CREATOR = new Parcelable.Creator<Ranking>() {
        @Override
        public Ranking createFromParcel(Parcel source) {
            return new Ranking(source);
        }

        @Override
        public Ranking[] newArray(int size) {
            return new Ranking[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
