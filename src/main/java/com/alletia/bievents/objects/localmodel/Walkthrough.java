/*
 * Wraps an array of Step objects so it can travel inside an Android Parcel. writeToParcel writes
 * the array as a typed array and the Parcel constructor reads it back through Step.CREATOR, so the
 * two must keep the same order and format.
 */
package com.alletia.bievents.objects.localmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Walkthrough implements Parcelable {
    // region Attributes
    private Step[] array;
    // endregion

    // region Methods
    public Walkthrough() {
    }

    public Step[] getArray() {
        return array;
    }

    public void setArray(Step[] array) {
        this.array = array;
    }
    // endregion

    // region Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(this.array, flags);
    }

    /**
     * Reads the array in the same typed-array form writeToParcel wrote, so the restored array
     * matches the written one.
     */
    protected Walkthrough(Parcel in) {
        this.array = in.createTypedArray(Step.CREATOR);
    }

    public static final Creator<Walkthrough> CREATOR = new Creator<Walkthrough>() {
        @Override
        public Walkthrough createFromParcel(Parcel source) {
            return new Walkthrough(source);
        }

        @Override
        public Walkthrough[] newArray(int size) {
            return new Walkthrough[size];
        }
    };

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }
    // endregion

}
