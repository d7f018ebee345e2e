/*
 * Carries a msg string and a code string through a Parcel, written as msg then code and read back
 * in that order. The only constructor takes a Parcel, so instances come from CREATOR or another
 * Parcel-based call.
 */
package com.pritalix.auto.model.todo.business;

import android.os.Parcel;
import android.os.Parcelable;

public class PassPortSubmitResultBean implements Parcelable {
    private String msg;
    private String code;

    /**
     * Both values come back null if null was written.
     */
    public PassPortSubmitResultBean(Parcel in) {
        msg = in.readString();
        code = in.readString();
    }

    public static final Creator<PassPortSubmitResultBean> CREATOR = new Creator<PassPortSubmitResultBean>() {
        @Override
        public PassPortSubmitResultBean createFromParcel(Parcel in) {
            return new PassPortSubmitResultBean(in);
        }

        @Override
        public PassPortSubmitResultBean[] newArray(int size) {
            return new PassPortSubmitResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep msg before code; swapping one side only makes the constructor put each value in the
        // other field.
        dest.writeString(msg);
        dest.writeString(code);
    }
}
