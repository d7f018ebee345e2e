/*
 * Holds one order record of twelve fields, four ints and eight strings, with plain getters and
 * setters, and flattens it into an Android Parcel so it can be passed between components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, id first and
 * deliverStatus last, because a Parcel is read back by position, not by name. CREATOR rebuilds
 * instances through that constructor, and getTime is a standalone string-trimming helper.
 */
package com.pritalix.auto.model.mellelor;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 提货订单 info
 */
public class OrderDeliverBean implements Parcelable {
    private int id;
    private String customerName;
    private String headImg;
    /**
     * headerImg is a separate field from headImg, with its own getter, setter and slot in the
     * Parcel, fourth after headImg.
     */
    private String headerImg;
    private int level;
    private String goodsName;
    private String modelName;
    private int payGoodsNum;
    private String payTime;
    private String deliverTime;
    private String receiveTime;
    private int deliverStatus;

    /**
     * This is the only constructor, so the class has no no-argument constructor. Reads must mirror
     * writeToParcel exactly, because reading a string where an int was written, or skipping a
     * field, shifts every later value into the wrong field.
     */
    public OrderDeliverBean(Parcel in) {
        id = in.readInt();
        customerName = in.readString();
        headImg = in.readString();
        headerImg = in.readString();
        level = in.readInt();
        goodsName = in.readString();
        modelName = in.readString();
        payGoodsNum = in.readInt();
        payTime = in.readString();
        deliverTime = in.readString();
        receiveTime = in.readString();
        deliverStatus = in.readInt();
    }

    public String getCustomerName() {
        return customerName;
    }

    public int getDeliverStatus() {
        return deliverStatus;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getModelName() {
        return modelName;
    }

    public int getPayGoodsNum() {
        return payGoodsNum;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    /**
     * Reads no field; the caller passes the string to cut. Null or empty input returns "0".
     * Otherwise it returns the first 10 characters, so a 19-character input yields characters 0 to
     * 9. Input shorter than 10 characters is returned whole.
     */
    public String getTime(String str) {
        if (TextUtils.isEmpty(str)) {
            return "0";
        } else {
            // The length check guards substring, which would throw on a 7-character input asked
            // for characters 0 to 10.
            return str.length() > 10 ? str.substring(0, 10) : str;
        }
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDeliverStatus(int deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPayGoodsNum(int payGoodsNum) {
        this.payGoodsNum = payGoodsNum;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unmarshalling, so
     * renaming it breaks reading the class from a Parcel.
     */
    public static final Parcelable.Creator<OrderDeliverBean> CREATOR = new Parcelable.Creator<OrderDeliverBean>() {
        @Override
        public OrderDeliverBean createFromParcel(Parcel source) {
            return new OrderDeliverBean(source);
        }

        @Override
        public OrderDeliverBean[] newArray(int size) {
            // Allocates the array only, and every slot starts as null.
            return new OrderDeliverBean[size];
        }

    };

    @Override
    public int describeContents() {
        // A value of 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format, so a new field must be added both here and at the
        // same position in the Parcel constructor.
        dest.writeInt(id);
        dest.writeString(customerName);
        dest.writeString(headImg);
        dest.writeString(headerImg);
        dest.writeInt(level);
        dest.writeString(goodsName);
        dest.writeString(modelName);
        dest.writeInt(payGoodsNum);
        dest.writeString(payTime);
        dest.writeString(deliverTime);
        dest.writeString(receiveTime);
        dest.writeInt(deliverStatus);
    }
}
