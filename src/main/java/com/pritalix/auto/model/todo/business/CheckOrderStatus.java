/*
 * Carries an int isOrder and a string msg through a Parcel, written as int then string. The Parcel
 * constructor is the only constructor, so instances come from unparcelling through CREATOR, and
 * its reads follow the same order as writeToParcel.
 */
package com.pritalix.auto.model.todo.business;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckOrderStatus implements Parcelable {



    private int isOrder;
    /**
     * The constructor overwrites this "" with the parcel's string, which may be null.
     */
    private String msg="";


    public CheckOrderStatus(Parcel in) {
        isOrder = in.readInt();
        msg = in.readString();
    }

    public static final Creator<CheckOrderStatus> CREATOR = new Creator<CheckOrderStatus>() {
        @Override
        public CheckOrderStatus createFromParcel(Parcel in) {
            return new CheckOrderStatus(in);
        }

        @Override
        public CheckOrderStatus[] newArray(int size) {
            return new CheckOrderStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(int isOrder) {
        this.isOrder = isOrder;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Prints msg inside single quotes, so a null msg shows as 'null'.
        return "CheckOrderStatus{" +
                "isOrder=" + isOrder +
                ", msg='" + msg + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isOrder);
        dest.writeString(msg);
    }
}
