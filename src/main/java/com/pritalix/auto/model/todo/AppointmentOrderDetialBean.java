/*
 * Carries the details of one appointment order, including its original and changed date and time,
 * status, customer, contact and vehicle data, between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor, reached through CREATOR, must handle the same fields
 * in the same order with the same types. Most getters return the stored value unchanged; getBrand,
 * getSerie and getServeItem replace a missing value with fallback text. toString reports only part
 * of the fields.
 */
package com.pritalix.auto.model.todo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AppointmentOrderDetialBean implements Parcelable {

    // 取消原因
    private String cancelCase;
    // 客户电话
    private String pactMobile;
    private String headimg;
    /**
     * level and appointmentStatus are the only int fields; both travel as ints in the fourth and
     * fifth parcel slots, between headimg and mobile.
     */
    private int level;
    private int appointmentStatus;
    private String mobile;
    private String confirmTime;
    private String serveItem;
    private String customerName;
    private String carNumber;
    // 车辆型号
    private String carType;
    private String submitTime;
    // 预约日期
    private String appointmentTime;
    private String createTime;
    private String cancelTime;
    private String customerPactName;
    // 预约时间
    private String timeSection;
    private String vin;
    /**
     * timeUpdateAfter and timeUpdateBefore are only stored, returned and parceled here; nothing in
     * this class compares or orders them.
     */
    private String timeUpdateAfter;
    private String timeUpdateBefore;
    private String timeSectionAfter;
    // #修改后 预约日期
    private String appointmentTimeAfter;
    private String brand;
    private String serie;

    /**
     * Reads in writeToParcel's order, which is not the declaration order: appointmentTimeAfter
     * follows appointmentTime and timeSectionAfter follows timeSection. Following the declarations
     * instead would misalign every field after appointmentTime.
     */
    public AppointmentOrderDetialBean(Parcel in) {
        this.cancelCase = in.readString();
        this.pactMobile = in.readString();
        this.headimg = in.readString();
        // Two readInt calls in a row; an int slot and a string slot are encoded differently on a
        // Parcel, so these must stay ints to keep every later field aligned.
        this.level = in.readInt();
        this.appointmentStatus = in.readInt();
        this.mobile = in.readString();
        this.confirmTime = in.readString();
        this.serveItem = in.readString();
        this.customerName = in.readString();
        this.carNumber = in.readString();
        this.carType = in.readString();
        this.submitTime = in.readString();
        this.appointmentTime = in.readString();
        // Comes right after appointmentTime, matching the write side rather than the field order
        // above.
        this.appointmentTimeAfter = in.readString();
        this.createTime = in.readString();
        this.cancelTime = in.readString();
        this.customerPactName = in.readString();
        this.timeSection = in.readString();
        // Same pairing as above: the changed time section directly follows the original one.
        this.timeSectionAfter = in.readString();
        this.vin = in.readString();
        this.timeUpdateAfter = in.readString();
        this.timeUpdateBefore = in.readString();
        this.brand = in.readString();
        this.serie = in.readString();
    }

    /**
     * Status is an int code whose values are not interpreted in this class; callers decide what
     * each number means.
     */
    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getAppointmentTimeAfter() {
        return appointmentTimeAfter;
    }

    /**
     * Null or empty brand becomes empty text so it can be shown or joined without a null check;
     * serie is handled the same way in getSerie.
     */
    public String getBrand() {
        return TextUtils.isEmpty(brand) ? "":brand;
    }

    public String getCancelCase() {
        return cancelCase;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarType() {
        return carType;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPactName() {
        return customerPactName;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPactMobile() {
        return pactMobile;
    }

    public String getSerie() {
        return TextUtils.isEmpty(serie) ? "":serie;
    }

    /**
     * Only null triggers the fallback text 其他; an empty string is returned as is, unlike getBrand
     * and getSerie which treat empty as missing.
     */
    public String getServeItem() {
        return serveItem==null ? "其他" : serveItem;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    /**
     * Returned without a fallback, so null is possible, as with most getters here.
     */
    public String getTimeSection() {
        return timeSection;
    }

    public String getTimeSectionAfter() {
        return timeSectionAfter;
    }

    public String getTimeUpdateAfter() {
        return timeUpdateAfter;
    }

    public String getTimeUpdateBefore() {
        return timeUpdateBefore;
    }

    public String getVin() {
        return vin;
    }

    public void setAppointmentStatus(int appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setAppointmentTimeAfter(String appointmentTimeAfter) {
        this.appointmentTimeAfter = appointmentTimeAfter;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCancelCase(String cancelCase) {
        this.cancelCase = cancelCase;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPactName(String customerPactName) {
        this.customerPactName = customerPactName;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPactMobile(String pactMobile) {
        this.pactMobile = pactMobile;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public void setServeItem(String serveItem) {
        this.serveItem = serveItem;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setTimeSection(String timeSection) {
        this.timeSection = timeSection;
    }

    public void setTimeSectionAfter(String timeSectionAfter) {
        this.timeSectionAfter = timeSectionAfter;
    }

    public void setTimeUpdateAfter(String timeUpdateAfter) {
        this.timeUpdateAfter = timeUpdateAfter;
    }

    public void setTimeUpdateBefore(String timeUpdateBefore) {
        this.timeUpdateBefore = timeUpdateBefore;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Lists fields up to timeUpdateBefore with the raw values; appointmentTimeAfter,
     * timeSectionAfter, brand and serie do not appear, and serveItem prints null rather than the
     * getter's fallback.
     */
    @Override
    public String toString() {
        return "AppointmentOrderDetialBean{" +
                "cancelCase='" + cancelCase + '\'' +
                ", pactMobile='" + pactMobile + '\'' +
                ", headimg='" + headimg + '\'' +
                ", level=" + level +
                ", appointmentStatus=" + appointmentStatus +
                ", mobile='" + mobile + '\'' +
                ", confirmTime='" + confirmTime + '\'' +
                ", serveItem='" + serveItem + '\'' +
                ", customerName='" + customerName + '\'' +
                ", carNumber='" + carNumber + '\'' +
                ", carType='" + carType + '\'' +
                ", submitTime='" + submitTime + '\'' +
                ", appointmentTime='" + appointmentTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", cancelTime='" + cancelTime + '\'' +
                ", customerPactName='" + customerPactName + '\'' +
                ", timeSection='" + timeSection + '\'' +
                ", vin='" + vin + '\'' +
                ", timeUpdateAfter='" + timeUpdateAfter + '\'' +
                ", timeUpdateBefore='" + timeUpdateBefore + '\'' +
                '}';
    }

    /**
     * Zero: no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes twenty-four values: three strings, two ints, then nineteen strings ending with
        // brand and serie. The constructor must read exactly this sequence; adding a field means
        // placing it at the same position on both sides.
        parcel.writeString(this.cancelCase);
        parcel.writeString(this.pactMobile);
        parcel.writeString(this.headimg);
        parcel.writeInt(this.level);
        parcel.writeInt(this.appointmentStatus);
        parcel.writeString(this.mobile);
        parcel.writeString(this.confirmTime);
        parcel.writeString(this.serveItem);
        parcel.writeString(this.customerName);
        parcel.writeString(this.carNumber);
        parcel.writeString(this.carType);
        parcel.writeString(this.submitTime);
        parcel.writeString(this.appointmentTime);
        parcel.writeString(this.appointmentTimeAfter);
        parcel.writeString(this.createTime);
        parcel.writeString(this.cancelTime);
        parcel.writeString(this.customerPactName);
        parcel.writeString(this.timeSection);
        parcel.writeString(this.timeSectionAfter);
        parcel.writeString(this.vin);
        parcel.writeString(this.timeUpdateAfter);
        parcel.writeString(this.timeUpdateBefore);
        parcel.writeString(this.brand);
        parcel.writeString(this.serie);
    }
    /**
     * Used by Android to rebuild instances from a Parcel and to create typed arrays of this class.
     */
    public static final Parcelable.Creator<AppointmentOrderDetialBean> CREATOR = new Parcelable.Creator<AppointmentOrderDetialBean>() {
        //重写方法实现接口
        @Override
        public AppointmentOrderDetialBean createFromParcel(Parcel in) {
            return new AppointmentOrderDetialBean(in);
        }

        @Override
        public AppointmentOrderDetialBean[] newArray(int size) {
            return new AppointmentOrderDetialBean[size];
        }
    };
}
