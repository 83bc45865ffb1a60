/*
 * Carries a title, a description and the name of a drawable resource for one step, and can be
 * flattened into a Parcel and rebuilt from it. In the code here the fields are filled only from a
 * Parcel, and the no-argument constructor leaves them null.
 */
package com.alletia.bievents.objects.localmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Step implements Parcelable {
    // region Attributes
    private String title;
    private String desc;
    private String img;     // name of a drawable resource
    // endregion

    // region Methods
    public Step() {
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }
    // endregion

    // region Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes must stay in the same order as the reads in Step(Parcel): title, then desc,
        // then img.
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.img);
    }

    protected Step(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        this.img = in.readString();
    }

    public static final Creator<Step> CREATOR = new Creator<Step>() {
        @Override
        public Step createFromParcel(Parcel source) {
            return new Step(source);
        }

        @Override
        public Step[] newArray(int size) {
            return new Step[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }
    // endregion

}
