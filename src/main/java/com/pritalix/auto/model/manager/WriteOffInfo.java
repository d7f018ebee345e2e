/*
 * Holds one record of ten string fields and lets Android pass it between components as a
 * Parcelable. The Parcel constructor, used by CREATOR, reads the fields back in the same order
 * writeToParcel writes them, so the two lists must change together. Every getter turns a null or
 * empty field into an empty string, while setters and toString work on the raw values.
 */
package com.pritalix.auto.model.manager;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class WriteOffInfo implements Parcelable {

    /**
     * All ten fields are read and written as strings, including user_id, car_id and id; none is
     * parsed as a number here.
     */
    private String user_id;
    private String customer_id;
    private String car_id;
    private String usetime;
    private String isfirmpublish;
    private String headimg;
    private String id;
    private String name;
    /**
     * Read by getLevel and written by setLevel, whose names differ from this field's; toString
     * labels it level.
     */
    private String levelname;
    private String title;

    /**
     * Reads one string per field in writeToParcel's order, user_id first and title last; reading
     * one out of place would shift every later field, for example name would receive levelname's
     * text.
     */
    public WriteOffInfo(Parcel in) {
        this.user_id = in.readString();
        this.customer_id = in.readString();
        this.car_id = in.readString();
        this.usetime = in.readString();
        this.isfirmpublish = in.readString();
        this.headimg = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.levelname = in.readString();
        this.title = in.readString();
    }

    /**
     * Null and empty both come back as empty text, so callers can use the result without a null
     * check; the stored value is left unchanged.
     */
    public String getCar_id() {
        return TextUtils.isEmpty(car_id) ? "" : car_id;
    }

    public String getCustomer_id() {
        return TextUtils.isEmpty(customer_id) ? "" : customer_id;
    }

    public String getHeadimg() {
        return TextUtils.isEmpty(headimg) ? "" : headimg;
    }

    public String getId() {
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public String getIsfirmpublish() {
        return TextUtils.isEmpty(isfirmpublish) ? "" : isfirmpublish;
    }

    public String getLevel() {
        return TextUtils.isEmpty(levelname) ? "" : levelname;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getUser_id() {
        return TextUtils.isEmpty(user_id) ? "" : user_id;
    }

    public String getUsetime() {
        return TextUtils.isEmpty(usetime) ? "" : usetime;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsfirmpublish(String isfirmpublish) {
        this.isfirmpublish = isfirmpublish;
    }

    public void setLevel(String levelname) {
        this.levelname = levelname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }


    /**
     * Prints the raw fields, so a null field shows as the text null even though its getter would
     * return an empty string.
     */
    @Override
    public String toString() {
        return "WriteOffInfo{" +
                "user_id='" + user_id + '\'' +
                ", customer_id='" + customer_id + '\'' +
                ", car_id='" + car_id + '\'' +
                ", usetime='" + usetime + '\'' +
                ", isfirmpublish='" + isfirmpublish + '\'' +
                ", headimg='" + headimg + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", level='" + levelname + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * Zero means the parceled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Parcel.writeString accepts null and readString gives null back, so an unset field
        // survives the round trip as null.
        parcel.writeString(this.user_id);
        parcel.writeString(this.customer_id);
        parcel.writeString(this.car_id);
        parcel.writeString(this.usetime);
        parcel.writeString(this.isfirmpublish);
        parcel.writeString(this.headimg);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.levelname);
        parcel.writeString(this.title);

    }

    /**
     * Android looks up this static field by name to rebuild objects from a Parcel and to allocate
     * typed arrays.
     */
    public static final Parcelable.Creator<WriteOffInfo> CREATOR = new Parcelable.Creator<WriteOffInfo>() {
        //重写方法实现接口
        @Override
        public WriteOffInfo createFromParcel(Parcel in) {
            return new WriteOffInfo(in);
        }

        @Override
        public WriteOffInfo[] newArray(int size) {
            return new WriteOffInfo[size];
        }
    };
}
