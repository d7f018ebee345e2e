/*
 * Carries two order counters, dfhNumAll and dthNumAll, as a Parcelable; no other data is held. The
 * Parcel constructor reads them in the same order that writeToParcel writes them.
 */
package com.pritalix.auto.model.mellelor;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudOrderNum implements Parcelable{
    private int dfhNumAll;
    private int dthNumAll;

    public int getDfhNumAll() {
        return dfhNumAll;
    }

    public void setDfhNumAll(int dfhNumAll) {
        this.dfhNumAll = dfhNumAll;
    }

    public int getDthNumAll() {
        return dthNumAll;
    }

    public void setDthNumAll(int dthNumAll) {
        this.dthNumAll = dthNumAll;
    }

    /**
     * The read order must match writeToParcel: dfhNumAll first, then dthNumAll. Swapping either
     * side would silently exchange the two counts.
     */
    public CloudOrderNum(Parcel in) {
        dfhNumAll=in.readInt();
        dthNumAll=in.readInt();
    }

    public static final Creator<CloudOrderNum> CREATOR = new Creator<CloudOrderNum>() {
        @Override
        public CloudOrderNum createFromParcel(Parcel in) {
            return new CloudOrderNum(in);
        }

        @Override
        public CloudOrderNum[] newArray(int size) {
            return new CloudOrderNum[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only ints are written, so describeContents can return 0.
        parcel.writeInt(dfhNumAll);
        parcel.writeInt(dthNumAll);


    }
}
