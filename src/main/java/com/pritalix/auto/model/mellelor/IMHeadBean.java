/*
 * Holds six string fields and passes them through a Parcel. writeToParcel writes them, and the
 * Parcel constructor reads them back, in the same order: customerAccountId, customerName, headimg,
 * isauth, name, mobile.
 */
package com.pritalix.auto.model.mellelor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IM聊天头像实体类
 */
public class IMHeadBean implements Parcelable {

    private String customerAccountId;
    private String customerName;
    private String headimg;
    /**
     * Held as a String rather than a boolean, so any text, including null, passes through the
     * parcel unchanged.
     */
    private String isauth;
    private String name;
    private String mobile;

    /**
     * Every field is a string, so putting two reads out of order raises no error; the two fields
     * would quietly trade values.
     */
    public IMHeadBean(Parcel in) {
        customerAccountId = in.readString();
        customerName = in.readString();
        headimg = in.readString();
        isauth = in.readString();
        name = in.readString();
        mobile = in.readString();
    }

    /**
     * Android rebuilds instances through this public static field named CREATOR.
     */
    public static final Creator<IMHeadBean> CREATOR = new Creator<IMHeadBean>() {
        @Override
        public IMHeadBean createFromParcel(Parcel in) {
            return new IMHeadBean(in);
        }

        @Override
        public IMHeadBean[] newArray(int size) {
            return new IMHeadBean[size];
        }
    };

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getIsauth() {
        return isauth;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setIsauth(String isauth) {
        this.isauth = isauth;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null fields print as the text null inside the quotes, for example headimg='null'.
     */
    @Override
    public String toString() {
        return "IMHeadBean{" +
                "customerAccountId='" + customerAccountId + '\'' +
                ", customerName='" + customerName + '\'' +
                ", headimg='" + headimg + '\'' +
                ", isauth='" + isauth + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, and readString returns null for it on the other side, so unset
     * fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerAccountId);
        dest.writeString(customerName);
        dest.writeString(headimg);
        dest.writeString(isauth);
        dest.writeString(name);
        dest.writeString(mobile);
    }
}
