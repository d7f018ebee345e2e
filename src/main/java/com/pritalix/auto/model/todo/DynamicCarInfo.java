/*
 * Carries a time string and a dynamic text string as a Parcelable, writing and reading them in the
 * order time, then dynamic.
 */
package com.pritalix.auto.model.todo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class DynamicCarInfo implements Parcelable {
    private String time;
    private String dynamic;

    public DynamicCarInfo(Parcel in) {
        time = in.readString();
        dynamic = in.readString();
    }

    /**
     * Leaves both fields null, and the getters still return "" until a setter supplies text.
     */
    public DynamicCarInfo() {
    }

    public static final Creator<DynamicCarInfo> CREATOR = new Creator<DynamicCarInfo>() {
        @Override
        public DynamicCarInfo createFromParcel(Parcel in) {
            return new DynamicCarInfo(in);
        }

        @Override
        public DynamicCarInfo[] newArray(int size) {
            return new DynamicCarInfo[size];
        }
    };

    public String getDynamic() {
        return TextUtils.isEmpty(dynamic) ? "" : dynamic;
    }

    public String getTime() {
        return TextUtils.isEmpty(time) ? "" : time;
    }

    public void setDynamic(String dynamic) {
        this.dynamic = dynamic;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order must match the Parcel constructor, time first, or the two strings swap on the
        // receiving side.
        parcel.writeString(time);
        parcel.writeString(dynamic);
    }
}
