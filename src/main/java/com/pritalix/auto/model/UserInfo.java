/*
 * Holds one user record as ten string fields: userId, userName, userMobile, customerHeadimg,
 * userRole, userRoleName, userAgentCode, userAgentId, userAgentName and qrCodeImg. As a
 * Parcelable, writeToParcel writes the ten fields in one fixed order, and the Parcel constructor
 * reads them back in that order when CREATOR rebuilds an instance. It is also the row type that
 * UserInfo_Table maps to the UserInfo table. That adapter keys rows on userId, creates empty
 * instances through the no-argument constructor and fills them through the setters.
 */
package com.pritalix.auto.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.base.DbModel;

public class UserInfo extends DbModel implements Parcelable {

    /**
     * This is the primary key of the UserInfo table, so two objects with the same userId stand for
     * the same row.
     */
    private String userId;
    private String userName;
    private String userMobile;
    private String customerHeadimg;
    private String userRole;
    private String userRoleName;
    private String userAgentCode;
    private String userAgentId;
    private String userAgentName;
    private String qrCodeImg;


    /**
     * UserInfo_Table.newInstance calls this and then fills every field through loadFromCursor, so
     * it must stay public and take no arguments.
     */
    public UserInfo() {

    }

    /**
     * Reads the ten strings in exactly the order writeToParcel writes them. A field added or moved
     * in one method but not the other shifts every later field, so userName would land in
     * userMobile and so on. Null strings come back as null.
     */
    public UserInfo(Parcel parcel) {
        userId = parcel.readString();
        userName = parcel.readString();
        userMobile = parcel.readString();
        customerHeadimg = parcel.readString();
        userRole = parcel.readString();
        userRoleName = parcel.readString();
        userAgentCode = parcel.readString();
        userAgentId = parcel.readString();
        userAgentName = parcel.readString();
        qrCodeImg = parcel.readString();
    }

    /**
     * Android calls createFromParcel on this static field to rebuild a UserInfo through the Parcel
     * constructor, and newArray to allocate typed arrays.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public String getCustomerHeadimg() {
        return customerHeadimg;
    }

    public String getQrCodeImg() {
        return qrCodeImg;
    }

    public String getUserAgentCode() {
        return userAgentCode;
    }

    public String getUserAgentId() {
        return userAgentId;
    }

    public String getUserAgentName() {
        return userAgentName;
    }

    /**
     * UserInfo_Table binds this value as the WHERE key for update, delete and exists, so it is
     * what identifies the stored row.
     */
    public String getUserId() {
        return userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getUserRoleName() {
        return userRoleName;
    }

    public void setCustomerHeadimg(String customerHeadimg) {
        this.customerHeadimg = customerHeadimg;
    }

    public void setQrCodeImg(String qrCodeImg) {
        this.qrCodeImg = qrCodeImg;
    }

    public void setUserAgentCode(String userAgentCode) {
        this.userAgentCode = userAgentCode;
    }

    public void setUserAgentId(String userAgentId) {
        this.userAgentId = userAgentId;
    }

    public void setUserAgentName(String userAgentName) {
        this.userAgentName = userAgentName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setUserRoleName(String userRoleName) {
        this.userRoleName = userRoleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userId);
        parcel.writeString(userName);
        parcel.writeString(userMobile);
        parcel.writeString(customerHeadimg);
        parcel.writeString(userRole);
        parcel.writeString(userRoleName);
        parcel.writeString(userAgentCode);
        parcel.writeString(userAgentId);
        parcel.writeString(userAgentName);
        parcel.writeString(qrCodeImg);
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", customerHeadimg='" + customerHeadimg + '\'' +
                ", userRole='" + userRole + '\'' +
                ", userRoleName='" + userRoleName + '\'' +
                ", userAgentCode='" + userAgentCode + '\'' +
                ", userAgentName='" + userAgentName + '\'' +
                ", qrCodeImg='" + qrCodeImg + '\'' +
                '}';
    }
}
