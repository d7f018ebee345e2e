/*
 * Holds one vehicle's details with its customer's name and mobile, all as strings, and moves them
 * between Android components as a Parcelable. writeToParcel writes the eleven fields in
 * declaration order and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Every getter maps a null or empty field to empty text, so callers never see null
 * from a getter, while setters store whatever they are given.
 */
package com.pritalix.auto.model.todo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CarInfo implements Parcelable {

    private String customerName;
    private String mobile;
    private String invoicevhcname;
    /**
     * level is a string here, so it is parceled with writeString and readString and returned as
     * text.
     */
    private String level;
    private String carImg;
    private String vin;
    private String number;
    private String salesdate;
    private String authtime;
    private String serie;
    private String brand;


    /**
     * Reads eleven strings, customerName first and brand last; the sequence must stay identical to
     * writeToParcel, otherwise for example vin would receive carImg's value.
     */
    public CarInfo(Parcel in) {
        this.customerName = in.readString();
        this.mobile = in.readString();
        this.invoicevhcname = in.readString();
        this.level = in.readString();
        this.carImg = in.readString();
        this.vin = in.readString();
        this.number = in.readString();
        this.salesdate = in.readString();
        this.authtime = in.readString();
        this.serie = in.readString();
        this.brand = in.readString();
    }

    /**
     * Empty text replaces null or empty; the field itself keeps its original value.
     */
    public String getAuthtime() {
        return TextUtils.isEmpty(authtime) ? "" : authtime;
    }

    public String getBrand() {
        return TextUtils.isEmpty(brand) ? "" : brand;

    }

    public String getCarImg() {
        return TextUtils.isEmpty(carImg) ? "" : carImg;

    }

    public String getCustomerName() {
        return TextUtils.isEmpty(customerName) ? "" : customerName;

    }

    public String getInvoicevhcname() {
        return TextUtils.isEmpty(invoicevhcname) ? "" : invoicevhcname;

    }

    public String getLevel() {
        return TextUtils.isEmpty(level) ? "" : level;

    }

    public String getMobile() {
        return TextUtils.isEmpty(mobile) ? "" : mobile;

    }

    public String getNumber() {
        return TextUtils.isEmpty(number) ? "" : number;
    }

    public String getSalesdate() {
        return TextUtils.isEmpty(salesdate) ? "" : salesdate;

    }

    public String getSerie() {
        return TextUtils.isEmpty(serie) ? "" : serie;
    }

    public String getVin() {
        return TextUtils.isEmpty(vin) ? "" : vin;

    }

    /**
     * Setters do no normalization; a null set here still reads back as empty text through the
     * getter but is parceled as null.
     */
    public void setAuthtime(String authtime) {
        this.authtime = authtime;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setInvoicevhcname(String invoicevhcname) {
        this.invoicevhcname = invoicevhcname;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    public void setNumber(String number) {
        this.number = number;
    }

    public void setSalesdate(String salesdate) {
        this.salesdate = salesdate;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Zero: the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Unlike the getters, raw null values are written here, and readString restores them as
        // null.
        parcel.writeString(this.customerName);
        parcel.writeString(this.mobile);
        parcel.writeString(this.invoicevhcname);
        parcel.writeString(this.level);
        parcel.writeString(this.carImg);
        parcel.writeString(this.vin);
        parcel.writeString(this.number);
        parcel.writeString(this.salesdate);
        parcel.writeString(this.authtime);
        parcel.writeString(this.serie);
        parcel.writeString(this.brand);

    }

    /**
     * Static field Android looks up to rebuild CarInfo objects from a Parcel and to create arrays
     * of them.
     */
    public static final Parcelable.Creator<CarInfo> CREATOR = new Parcelable.Creator<CarInfo>() {
        //重写方法实现接口
        @Override
        public CarInfo createFromParcel(Parcel in) {
            return new CarInfo(in);
        }

        @Override
        public CarInfo[] newArray(int size) {
            return new CarInfo[size];
        }
    };

}
