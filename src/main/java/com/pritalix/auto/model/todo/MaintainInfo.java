/*
 * Holds one maintenance record and passes it as a Parcelable: a customer's name, image, id and
 * phone, a car's id and style, a protect date, a level code with its name, and a further image
 * URL. Every field is a string that the Parcel constructor reads in the same order writeToParcel
 * writes it, so CREATOR can rebuild the record field for field. Each getter maps null or empty to
 * "", so no getter returns null.
 */
package com.pritalix.auto.model.todo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class MaintainInfo implements Parcelable {
    private String customerName;
    private String customerImg;
    private String customerId;
    private String carId;
    private String protectDate;
    private String carStyle;
    private String level;
    private String levelName;
    private String phone;
    private String imgUrl;


    /**
     * The only constructor declared. Because all ten values are strings, a swapped pair here would
     * not fail at runtime; it would instead put, for example, the phone into the level name
     * without any error.
     */
    public MaintainInfo(Parcel in) {
        customerName = in.readString();
        customerImg = in.readString();
        customerId = in.readString();
        carId = in.readString();
        protectDate = in.readString();
        carStyle = in.readString();
        level = in.readString();
        levelName = in.readString();
        phone = in.readString();
        imgUrl = in.readString();

    }

    public static final Creator<MaintainInfo> CREATOR = new Creator<MaintainInfo>() {
        @Override
        public MaintainInfo createFromParcel(Parcel in) {
            return new MaintainInfo(in);
        }

        @Override
        public MaintainInfo[] newArray(int size) {
            return new MaintainInfo[size];
        }
    };

    /**
     * Returns "" for a null or empty car id, so the result can be compared or concatenated without
     * a null check.
     */
    public String getCarId() {
        return TextUtils.isEmpty(carId) ? "" : carId;
    }

    public String getCarStyle() {
        return TextUtils.isEmpty(carStyle) ? "" : carStyle;
    }

    public String getCustomerId() {
        return TextUtils.isEmpty(customerId) ? "" : customerId;
    }

    public String getCustomerImg() {
        return TextUtils.isEmpty(customerImg) ? "" : customerImg;
    }

    public String getCustomerName() {
        return TextUtils.isEmpty(customerName) ? "" : customerName;
    }

    public String getImgUrl() {
        return TextUtils.isEmpty(imgUrl) ? "" : imgUrl;
    }

    public String getLevel() {
        return TextUtils.isEmpty(level) ? "" : level;
    }

    public String getLevelName() {
        return TextUtils.isEmpty(levelName) ? "" : levelName;
    }

    public String getPhone() {
        return TextUtils.isEmpty(phone) ? "" : phone;
    }

    public String getProtectDate() {
        return TextUtils.isEmpty(protectDate) ? "" : protectDate;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarStyle(String carStyle) {
        this.carStyle = carStyle;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerImg(String customerImg) {
        this.customerImg = customerImg;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProtectDate(String protectDate) {
        this.protectDate = protectDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // These are ten writeString calls in the same order as the constructor's reads, so a new
        // field has to be added at the same position in both places.
        parcel.writeString(customerName);
        parcel.writeString(customerImg);
        parcel.writeString(customerId);
        parcel.writeString(carId);
        parcel.writeString(protectDate);
        parcel.writeString(carStyle);
        parcel.writeString(level);
        parcel.writeString(levelName);
        parcel.writeString(phone);
        parcel.writeString(imgUrl);

    }
}
