/*
 * Holds the session data of a signed-in user and passes it as a Parcelable: a user id, role code,
 * access token, store id, token, two payment flags kept as ints and an expiry value. The Parcel
 * constructor reads the five strings and then the three ints in the same order writeToParcel
 * writes them. The role code, store id and token getters map null or empty to "", while the user
 * id and access token are returned raw and can be null.
 */
package com.pritalix.auto.model.todo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LoginInfo implements Parcelable {
    private String userid;
    private String rolecode;
    private String accessToken;
    private String storeid;
    private String token;

    /**
     * These payment flags are stored as ints, and the code neither limits them to 0 and 1 nor
     * turns them into booleans.
     */
    private int isalipay;
    private int iswxpay;

    public LoginInfo(Parcel in) {
        userid = in.readString();
        rolecode = in.readString();
        accessToken = in.readString();
        storeid = in.readString();
        token = in.readString();

        isalipay = in.readInt();
        iswxpay = in.readInt();
        // expiresIn is declared below the constructor but is still read last, matching its last
        // position in writeToParcel.
        expiresIn = in.readInt();
    }

    private int expiresIn;

    public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel in) {
            return new LoginInfo(in);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };

    public String getAccessToken() {
        return accessToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public int getIsalipay() {
        return isalipay;
    }

    public int getIswxpay() {
        return iswxpay;
    }

    public String getRolecode() {
        return TextUtils.isEmpty(rolecode) ? "" : rolecode;
    }

    public String getStoreid() {
        return TextUtils.isEmpty(storeid) ? "" : storeid;
    }

    public String getToken() {
        return TextUtils.isEmpty(token) ? "" : token;
    }

    public String getUserid() {
        return userid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setIsalipay(int isalipay) {
        this.isalipay = isalipay;
    }

    public void setIswxpay(int iswxpay) {
        this.iswxpay = iswxpay;
    }

    public void setRolecode(String rolecode) {
        this.rolecode = rolecode;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userid);
        parcel.writeString(rolecode);
        parcel.writeString(accessToken);
        parcel.writeString(storeid);
        parcel.writeString(token);

        parcel.writeInt(isalipay);
        parcel.writeInt(iswxpay);
        parcel.writeInt(expiresIn);
    }

    /**
     * Leaves every field null or zero until setters fill it, so the object can be built without a
     * Parcel.
     */
    public LoginInfo() {
    }

    @Override
    public String toString() {
        // Built from the raw fields rather than the getters, so an unset string prints as null
        // instead of being shown as empty.
        return "LoginInfo{" +
                "userid='" + userid + '\'' +
                ", rolecode='" + rolecode + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", storeid='" + storeid + '\'' +
                ", token='" + token + '\'' +
                ", isalipay=" + isalipay +
                ", iswxpay=" + iswxpay +
                ", expiresIn=" + expiresIn +
                '}';
    }
}
