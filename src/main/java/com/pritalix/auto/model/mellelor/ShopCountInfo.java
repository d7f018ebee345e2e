/*
 * Holds three shop statistics as strings (order money, order count and register count) and makes
 * them Parcelable. The Parcel constructor and writeToParcel use one order, orderMoney, orderCount,
 * registerCount, which must stay in step.
 */
package com.pritalix.auto.model.mellelor;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopCountInfo implements Parcelable {
    private String orderMoney;
    private String orderCount;
    private String registerCount;

    /**
     * This is the only constructor, so the class has no no-argument constructor. Because all three
     * fields are strings, an out-of-order read would swap values silently instead of failing.
     */
    public ShopCountInfo(Parcel source) {
        orderMoney = source.readString();
        orderCount = source.readString();
        registerCount = source.readString();
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getRegisterCount() {
        return registerCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setRegisterCount(String registerCount) {
        this.registerCount = registerCount;
    }

    @Override
    public int describeContents() {
        // A value of 0 declares no file descriptors in the flattened data.
        return 0;
    }

    public static final Parcelable.Creator<ShopCountInfo> CREATOR = new Parcelable.Creator<ShopCountInfo>() {
        @Override
        public ShopCountInfo createFromParcel(Parcel source) {
            return new ShopCountInfo(source);
        }

        @Override
        public ShopCountInfo[] newArray(int size) {
            return new ShopCountInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderMoney);
        dest.writeString(orderCount);
        dest.writeString(registerCount);
    }
}
