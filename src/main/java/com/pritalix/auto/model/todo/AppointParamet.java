/*
 * Wraps one string so it can travel between Android components as a Parcelable; writeToParcel
 * writes that string and the Parcel constructor, called through CREATOR, reads it back.
 */
package com.pritalix.auto.model.todo;

import android.os.Parcel;
import android.os.Parcelable;

public class AppointParamet implements Parcelable {

    private String appoint_paramet;

    public AppointParamet(Parcel in) {
        this.appoint_paramet = in.readString();
    }

    /**
     * Unlike the getters in the other beans here, returns the field as is, so null is possible.
     */
    public String getAppoint_paramet() {
        return appoint_paramet;
    }

    public void setAppoint_paramet(String appoint_paramet) {
        this.appoint_paramet = appoint_paramet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.appoint_paramet);

    }

    public static final Parcelable.Creator<AppointParamet> CREATOR = new Parcelable.Creator<AppointParamet>() {
        //重写方法实现接口
        @Override
        public AppointParamet createFromParcel(Parcel in) {
            return new AppointParamet(in);
        }

        @Override
        public AppointParamet[] newArray(int size) {
            return new AppointParamet[size];
        }
    };
}
